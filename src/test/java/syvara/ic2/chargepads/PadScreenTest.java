/*
 * Server-side tests of the pad's container. A right-click on the top opens it with the pad's slots
 * first and the player's 36 after, and use ends beyond a distance. A drain-module pad opens only
 * when clicked on its underside, and the module slots accept only fitting modules, with PvP
 * modules depending on the PvP setting.
 */
package syvara.ic2.chargepads;

import static org.junit.Assert.*;

import cpw.mods.fml.relauncher.Side;

import org.junit.BeforeClass;
import org.junit.Test;

import syvara.ic2.chargepads.gui.ContainerChargePad;
import syvara.ic2.chargepads.item.modules.ItemEmitterModule.EmitterModuleType;
import syvara.ic2.chargepads.tileentity.TileEntityChargePad;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

/** The pad's screen on the server. */
public class PadScreenTest extends PadTestSupport {

	@BeforeClass
	public static void load() {
		loadMod(Side.SERVER);
	}

	private boolean click(int x, EntityPlayer player, int side) {
		// The side argument picks the clicked face; side 1 is used from above and side 0 from
		// below the pad.
		return ChargePads.blockChargePad.func_71903_a(world, x, 64, 0, player, side, 0, 0, 0);
	}

	private EntityPlayer open(int x, ChargePadType type) {
		place(x, 64, 0, type.ordinal());
		// Stands the player on the pad's centre and requires the top-face click to return true.
		EntityPlayer player = player(x + 0.5, 64.25, 0.5);
		assertTrue(click(x, player, 1));
		return player;
	}

	@Test
	public void rightClickOpensPadSlotsThenPlayerSlots() {
		for (ChargePadType type : new ChargePadType[] { ChargePadType.LV, ChargePadType.HV }) {
			int x = type.ordinal() * 20;
			EntityPlayer player = open(x, type);
			Container c = player.field_71070_bA;
			TileEntityChargePad pad = (TileEntityChargePad) world.func_72796_p(x, 64, 0);
			assertTrue(c instanceof ContainerChargePad);
			int size = pad.func_70302_i_();
			// Every pad slot plus 27 inventory and 9 hot-bar slots.
			assertEquals(size + 36, c.field_75151_b.size());
			for (int i = 0; i < size; i++) {
				assertSame(pad, c.field_75151_b.get(i).field_75224_c);
				// Pad slots keep the pad's own indices in order, so slot i of the container is
				// inventory slot i of the pad.
				assertEquals(i, c.field_75151_b.get(i).getSlotIndex());
			}
			// The last slot, at index size + 35, belongs to the player's inventory.
			assertSame(player.field_71071_by, c.field_75151_b.get(size + 35).field_75224_c);
			EntityPlayer far = player(x + 8.3, 64.5, 0.5);
			// The container stays usable for a player at x + 8.3 but not at x + 9.
			assertTrue(c.func_75145_c(far));
			far.func_70107_b(x + 9, 64.5, 0.5);
			assertFalse(c.func_75145_c(far));
			far.func_70095_a(true);
			// After func_70095_a(true), the click returns false and no container opens.
			assertFalse(click(x, far, 1));
			assertNull(far.field_71070_bA);
		}
	}

	@Test
	public void drainPadOpensOnlyFromBelow() {
		place(0, 64, 0, ChargePadType.MV.ordinal()).func_70299_a(2, EmitterModuleType.DRAIN.getItemStack(1));
		world.func_72835_b();
		// At y 63 the player is one block under the pad.
		EntityPlayer player = player(0.5, 63, 0.5);
		// A top-face click still returns true but opens nothing on a drain pad; the next click, on
		// side 0, opens the container.
		assertTrue(click(0, player, 1));
		assertNull(player.field_71070_bA);
		assertTrue(click(0, player, 0));
		assertTrue(player.field_71070_bA instanceof ContainerChargePad);
	}

	@Test
	public void moduleSlotsTakeOnlyFittingModules() {
		// Slot 1 is the projector slot on MV and HV pads; slot 2 is the emitter slot.
		Slot mv = open(0, ChargePadType.MV).field_71070_bA.field_75151_b.get(1);
		Slot hv = open(5, ChargePadType.HV).field_71070_bA.field_75151_b.get(1);
		Slot emitter = open(10, ChargePadType.HV).field_71070_bA.field_75151_b.get(2);
		ItemStack field2 = EmitterModuleType.FIELD_II.getItemStack(1);
		ItemStack drain = EmitterModuleType.DRAIN.getItemStack(1);
		ItemStack damage = EmitterModuleType.DAMAGE.getItemStack(1);
		ItemStack efficiency = new ItemStack(ChargePads.itemBasicModule);
		// FIELD_II needs more than MV's tier, so only the HV projector slot accepts it, while
		// WIDE_BAND already fits MV.
		assertFalse(mv.func_75214_a(field2));
		assertTrue(mv.func_75214_a(EmitterModuleType.WIDE_BAND.getItemStack(1)));
		assertTrue(hv.func_75214_a(field2));
		assertFalse(hv.func_75214_a(drain));
		// The basic module has a different item id from emitter modules, so no module slot accepts
		// it.
		assertFalse(hv.func_75214_a(efficiency));
		assertTrue(emitter.func_75214_a(EmitterModuleType.ARMOUR_PRIORITY.getItemStack(1)));
		assertTrue(emitter.func_75214_a(drain));
		assertTrue(emitter.func_75214_a(damage));
		// Projector modules such as FIELD_II are refused by the emitter slot, just as the
		// projector slot refuses drain.
		assertFalse(emitter.func_75214_a(field2));
		assertFalse(emitter.func_75214_a(efficiency));
		ChargePads.PVP_EMITTER_ALLOWED = false;
		// With PvP emitters off, the emitter slot rejects drain and damage but, by its code, still
		// takes other emitter modules.
		assertFalse(emitter.func_75214_a(drain));
		assertFalse(emitter.func_75214_a(damage));
	}
}
