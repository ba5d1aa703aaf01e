/*
 * Exercises the charge pad tile entity after one server-side load: energy accepted only from below
 * and its overflow explosion, filling storage from the item in slot 0, writing and reading its
 * tag, the fields it queues for network sync, and which sides automation may use. Each test places
 * pads with place() into the inherited world and drives them through world.func_72835_b, which
 * ticks() repeats; restoreOptions resets changed options afterwards.
 */
package syvara.ic2.chargepads;

import static org.junit.Assert.*;

import cpw.mods.fml.relauncher.Side;

import ic2.api.Direction;
import ic2.api.energy.event.EnergyTileLoadEvent;
import ic2.api.energy.event.EnergyTileUnloadEvent;
import ic2.api.item.ElectricItem;
import ic2.api.item.Items;
import ic2.api.network.NetworkHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import syvara.ic2.chargepads.tileentity.TileEntityChargePad;
import syvara.ic2.chargepads.tileentity.TileEntityChargePadLV;
import syvara.ic2.chargepads.tileentity.TileEntityChargePadMV;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.Event;
import net.minecraftforge.event.ForgeSubscribe;

/** Energy in, charging from slot 0, save/load, network sync and automation. */
public class PadTileTest extends PadTestSupport {
	/**
	 * Collects every Forge event this instance receives once registered; only
	 * energyInFromBelowOnly registers it, so the list stays empty in the other tests.
	 */
	private final List<Event> events = new ArrayList<Event>();

	@BeforeClass
	public static void load() {
		loadMod(Side.SERVER);
	}

	@ForgeSubscribe
	public void on(Event event) {
		events.add(event);
	}

	private void ticks(int n) {
		for (int i = 0; i < n; i++)
			world.func_72835_b();
	}

	@Test
	public void energyInFromBelowOnly() {
		MinecraftForge.EVENT_BUS.register(this);
		TileEntityChargePad pad = place(0, 64, 0, 0);
		// No load event is posted at placement; it must appear after the ticks, and exactly once
		// although two ticks run.
		assertTrue(events.isEmpty());
		ticks(2);
		assertEquals(1, events.size());
		assertSame(pad, ((EnergyTileLoadEvent) events.get(0)).energyTile);
		for (Direction d : Direction.values()) {
			assertEquals(d == Direction.YN, pad.acceptsEnergyFrom(null, d));
			// injectEnergy returns what it did not take: 0 of 30 from below, the whole 30 from any
			// other side.
			assertEquals(d == Direction.YN ? 0 : 30, pad.injectEnergy(d, 30));
		}
		assertEquals(30, pad.getStorageLevel());
		pad.setStorageLevel(39990);
		// Only 10 of the 32 fit under the 40,000 cap, so 22 come back and storage stops at the
		// cap.
		assertEquals(22, pad.injectEnergy(Direction.YN, 32));
		assertEquals(40000, pad.getStorageLevel());
		pad.setStorageLevel(0);
		// One transformer upgrade in slot 1 lets a 128 packet in whole; one more EU, 129, makes
		// the pad explode with strength 2.50, clear its block and post an unload event.
		pad.func_70299_a(1, Items.getItem("transformerUpgrade"));
		assertEquals(0, pad.injectEnergy(Direction.YN, 128));
		assertEquals(128, pad.getStorageLevel());
		String out = printed(() -> pad.injectEnergy(Direction.YN, 129));
		assertTrue(out, out.contains("Explosion of strength 2.50"));
		assertEquals(0, world.func_72798_a(0, 64, 0));
		assertSame(pad, ((EnergyTileUnloadEvent) events.get(1)).energyTile);
		TileEntityChargePad unloaded = place(2, 64, 0, 0);
		ticks(1);
		unloaded.onChunkUnload();
		// Events so far: load and unload of the first pad, then load and unload of the second,
		// whose unload here comes from onChunkUnload rather than an explosion.
		assertEquals(4, events.size());
		assertSame(unloaded, ((EnergyTileUnloadEvent) events.get(3)).energyTile);
	}

	@Test
	public void slotZeroChargesInactivePad() {
		TileEntityChargePad[] pads = new TileEntityChargePad[4];
		ItemStack[] items = { reBattery(10000), new ItemStack(Item.field_77767_aC, 2), Items.getItem("suBattery"), Items.getItem("overclockerUpgrade") };
		for (int i = 0; i < 4; i++) {
			pads[i] = place(2 * i, 64, 0, 0);
			pads[i].func_70299_a(0, items[i]);
		}
		ticks(1);
		// One tick moves 100 EU from the 10,000 battery; the two-item stack gives only 32 in the
		// first tick but 500 after 16 ticks with one item used, and the single-use battery ends at
		// 1,000 with slot 0 emptied.
		assertEquals(100, pads[0].getStorageLevel());
		assertEquals(9900, ElectricItem.manager.getCharge(items[0]));
		assertEquals(32, pads[1].getStorageLevel());
		ticks(15);
		assertEquals(500, pads[1].getStorageLevel());
		assertEquals(1, items[1].field_77994_a);
		ticks(20);
		assertEquals(1000, pads[2].getStorageLevel());
		assertNull(pads[2].func_70301_a(0));
		// The overclocker upgrade in slot 0 yields nothing and stays in place.
		assertEquals(0, pads[3].getStorageLevel());
		assertSame(items[3], pads[3].func_70301_a(0));
	}

	@Test
	public void saveAndLoad() {
		TileEntityChargePad pad = place(0, 64, 0, 0);
		pad.setStorageLevel(1234);
		pad.func_70299_a(1, new ItemStack(Item.field_77767_aC, 3));
		NBTTagCompound nbt = new NBTTagCompound();
		pad.func_70310_b(nbt);
		NBTTagCompound extra = new ItemStack(Item.field_77767_aC).func_77955_b(new NBTTagCompound());
		// A hand-added entry for slot 2 sits beside the saved ones; reading must still restore
		// storage and slot 1 and leave slot 0 empty.
		extra.func_74774_a("Slot", (byte) 2);
		nbt.func_74761_m("Items").func_74742_a(extra);
		TileEntityChargePad copy = new TileEntityChargePadLV();
		copy.func_70307_a(nbt);
		assertEquals(1234, copy.getStorageLevel());
		assertNull(copy.func_70301_a(0));
		assertEquals(3, copy.func_70301_a(1).field_77994_a);
		assertEquals(Item.field_77767_aC.field_77779_bT, copy.func_70301_a(1).field_77993_c);
		TileEntityChargePad mv = new TileEntityChargePadMV();
		world.func_72837_a(0, 64, 0, mv);
		mv.func_70307_a(nbt);
		ticks(1);
		// An MV tile read from an LV pad's tag rewrites the block metadata to its own type on the
		// next tick.
		assertEquals(ChargePadType.MV.ordinal(), world.func_72805_g(0, 64, 0));
	}

	@Test
	public void networkSyncAndDebugText() {
		TileEntityChargePad pad = place(0, 64, 0, 8);
		assertEquals(Arrays.asList("storage", "upgrade_damage", "upgrade_drain", "upgrade_efficiency", "upgrade_overclock", "upgrade_storage",
				"upgrade_transformer", "upgrade_proximity", "upgrade_wideband", "upgrade_armourpri", "upgrade_fieldexp"), pad.getNetworkedFields());
		pad.setStorageLevel(77);
		pad.func_70299_a(1, Items.getItem("transformerUpgrade"));
		NetworkHelper.pendingFieldUpdates.clear();
		pad.updateUpgradeStatus();
		// Clearing first leaves only what updateUpgradeStatus queued: the transformer count
		// changed, while the storage set directly is not queued by it.
		assertEquals(Arrays.asList("upgrade_transformer"), NetworkHelper.pendingFieldUpdates);
		// Meta 8 set the active bit; the lone 1 among the counts is the single transformer.
		assertEquals("ChargePad: Active=true Energy=77 DrDmg:EOTS=false,false:0,0,1,0", pad.getDebugText());
		world.func_72921_c(0, 64, 0, 0, 2);
		pad.injectEnergy(Direction.YN, 50);
		ticks(1);
		assertTrue("injected storage not synced", NetworkHelper.pendingFieldUpdates.contains("storage"));
		int[] saves = { 0 };
		// Counts func_70296_d calls, which the assertion treats as the save marker; storage 30
		// below the maximum plus 30 injected fills it exactly.
		TileEntityChargePad filled = new TileEntityChargePadLV() {
			@Override
			public void func_70296_d() {
				saves[0]++;
			}
		};
		world.func_72837_a(2, 64, 0, filled);
		filled.storage = filled.getMaximumStorage() - 30;
		filled.injectEnergy(Direction.YN, 30);
		ticks(1);
		assertTrue("filling storage not saved", saves[0] > 0);
	}

	@Test
	public void automationOnlyFromBelowIntoSlotZero() {
		TileEntityChargePad pad = place(0, 64, 0, 0);
		ItemStack coal = new ItemStack(Item.field_77767_aC);
		for (int side = 0; side < 6; side++) {
			// Of six sides only side 0 exposes slot 0, and insertion and extraction succeed only
			// for that side and slot.
			assertArrayEquals(side == 0 ? new int[] { 0 } : new int[0], pad.func_94128_d(side));
			for (int slot = 0; slot < 2; slot++) {
				assertEquals(side == 0 && slot == 0, pad.func_102007_a(slot, coal, side));
				assertEquals(side == 0 && slot == 0, pad.func_102008_b(slot, coal, side));
			}
		}
	}
}
