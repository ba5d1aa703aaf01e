/*
 * Server-side tests of how a pad switches. A player stepping on an LV pad sets its metadata to 8
 * within one tick, with a click at pitch 0.6, power 15 on every face but the bottom, and a
 * neighbour update; the pad switches back 10 ticks after the player leaves. A projector field
 * module keeps an MV pad on with nobody on it until setForceDisable turns it off.
 */
package syvara.ic2.chargepads;

import static org.junit.Assert.*;

import cpw.mods.fml.relauncher.Side;

import org.junit.BeforeClass;
import org.junit.Test;

import syvara.ic2.chargepads.item.modules.ItemEmitterModule.EmitterModuleType;
import syvara.ic2.chargepads.tileentity.TileEntityChargePad;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

/** A player stepping on and off a pad switches it and its redstone output. */
public class PadSwitchTest extends PadTestSupport {

	@BeforeClass
	public static void load() {
		loadMod(Side.SERVER);
	}

	private void ticks(int n) {
		for (int i = 0; i < n; i++)
			world.func_72835_b();
	}

	private void assertPower(int expected) {
		Block pad = ChargePads.blockChargePad;
		for (int side = 0; side < 6; side++) {
			// Side 0 must report no power in either query, while all other sides report the
			// expected level.
			int want = side == 0 ? 0 : expected;
			assertEquals(want, pad.func_71855_c(world, 0, 64, 0, side));
			assertEquals(want, pad.func_71865_a(world, 0, 64, 0, side));
		}
	}

	@Test
	public void playerSwitchesPadOnAndOff() {
		int[] notified = { 0 };
		// A custom block with id 3001, placed next to the pad at 1, 64, 0, counts the
		// neighbour-change calls it receives.
		new Block(3001, Material.field_76243_f) {
			@Override
			public void func_71863_a(World w, int x, int y, int z, int id) {
				notified[0]++;
			}
		};
		world.func_72832_d(1, 64, 0, 3001, 0, 3);
		place(0, 64, 0, 0);
		EntityPlayer player = player(0.5, 64.25, 0.5);
		// One tick with the player standing on the pad must switch it on and play the
		// higher-pitched click.
		String on = printed(() -> ticks(1));
		assertEquals(8, world.func_72805_g(0, 64, 0));
		assertTrue(on, on.contains("random.click") && on.contains("pitch 0.6"));
		assertPower(15);
		world.field_72996_f.remove(player);
		// After the player is removed, the pad stays at 8 for 9 ticks and turns off on the 10th,
		// with a click at pitch 0.5.
		ticks(9);
		assertEquals(8, world.func_72805_g(0, 64, 0));
		String off = printed(() -> ticks(1));
		assertEquals(0, world.func_72805_g(0, 64, 0));
		assertTrue(off, off.contains("random.click") && off.contains("pitch 0.5"));
		assertPower(0);
		// One notification for switching on and one for switching off.
		assertEquals("neighbour notifications", 2, notified[0]);
	}

	@Test
	public void fieldModuleKeepsPadOnUntilForceDisabled() {
		TileEntityChargePad pad = place(0, 64, 0, ChargePadType.MV.ordinal());
		// FIELD_I goes into the projector slot (slot 1) of an MV pad.
		pad.func_70299_a(1, EmitterModuleType.FIELD_I.getItemStack(1));
		EntityPlayer player = player(0.5, 64.25, 0.5);
		ticks(1);
		player.func_70107_b(1.5, 64.25, 0.5);
		ticks(20);
		// With the player moved off, the pad still has metadata 9 after 20 ticks, so the field
		// module alone holds it on.
		assertEquals(9, world.func_72805_g(0, 64, 0));
		pad.setForceDisable(true);
		String off = printed(() -> ticks(10));
		assertEquals(1, world.func_72805_g(0, 64, 0));
		// Within 10 ticks of setForceDisable(true), the metadata drops to 1 with the lower-pitched
		// click, and afterwards the flag reads false again.
		assertTrue(off, off.contains("pitch 0.5"));
		assertFalse(pad.getForceDisable());
	}
}
