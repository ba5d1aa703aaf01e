/*
 * Server-side tests of what a pad does to its surroundings. They break a charged MV pad as a
 * survival or creative player, with and without discharge zaps, and break an EV pad and blow up an
 * LV one. They also fall on each tier just past its threshold, and check when a wrench may remove
 * a pad holding an emitter module.
 */
package syvara.ic2.chargepads;

import static org.junit.Assert.*;

import cpw.mods.fml.relauncher.Side;

import java.util.Random;

import org.junit.BeforeClass;
import org.junit.Test;

import syvara.ic2.chargepads.item.modules.ItemEmitterModule.EmitterModuleType;
import syvara.ic2.chargepads.tileentity.TileEntityChargePad;

import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/** Breaking, falling on and wrenching a pad. */
public class PadHazardTest extends PadTestSupport {
	/**
	 * JUnit makes a new instance for each test, so both players start afresh. p stands on the pad
	 * at the origin and other stands 5 blocks away along z.
	 */
	EntityPlayer p = player(0.5, 64.25, 0.5), other = player(0, 64, 5);

	@BeforeClass
	public static void load() {
		loadMod(Side.SERVER);
	}

	/**
	 * Fills an MV pad with 600000 energy and 16 items in slot 0, then breaks it as p and returns
	 * how many items were dropped.
	 */
	private int breakMV(boolean creative) {
		TileEntityChargePad pad = place(0, 64, 0, 1);
		pad.setStorageLevel(600000);
		pad.func_70299_a(0, new ItemStack(Item.field_77767_aC, 16));
		// nextInt always returns half its bound, so drop counts and damage come out the same on
		// every run.
		world.field_73012_v = new Random() {
			public int nextInt(int n) { return n / 2; }
		};
		p.field_71075_bZ.field_75098_d = creative;
		ChargePads.blockChargePad.removeBlockByPlayer(world, p, 0, 64, 0);
		// Breaking must clear both the block and its tile entity.
		assertEquals(0, world.func_72798_a(0, 64, 0));
		assertNull(world.func_72796_p(0, 64, 0));
		int dropped = 0;
		// Adds up stack sizes over all item entities in the world, including every stack the break
		// dropped.
		for (Entity e : world.field_72996_f)
			if (e instanceof EntityItem)
				dropped += ((EntityItem) e).func_92059_d().field_77994_a;
		return dropped;
	}

	private void unhurt() {
		assertEquals(20, p.func_110143_aJ(), 0.01);
		assertEquals(20, other.func_110143_aJ(), 0.01);
	}

	@Test
	public void survivalBreakBlastsZapsAndDamagesInventory() {
		// A survival break drops 8 of the 16 items. p is expected at 20 - 12 - 2 = 6 health and
		// other at 20 - 12 + 5 = 13.
		assertEquals(8, breakMV(false));
		assertEquals(20 - 12 - 2, p.func_110143_aJ(), 0.01);
		assertEquals(20 - 12 + 5, other.func_110143_aJ(), 0.01);
	}

	@Test
	public void creativeBreakHarmsNothing() {
		// A creative break drops all 16 items and leaves both players at full health.
		assertEquals(16, breakMV(true));
		unhurt();
	}

	@Test
	public void noDischargeZapHurtsNobody() {
		ChargePads.DISCHARGE_ZAP = false;
		breakMV(false);
		unhurt();
	}

	@Test
	public void evBreakIsNuclearAndExplosionRemovesPad() {
		place(0, 64, 0, 3).setStorageLevel(1000);
		// Breaking an EV pad must print a "Nuclear explosion:" line and remove the tile entity.
		assertTrue(printed(() -> ChargePads.blockChargePad.removeBlockByPlayer(world, p, 0, 64, 0)).contains("Nuclear explosion:"));
		assertNull(world.func_72796_p(0, 64, 0));
		place(0, 64, 0, 0);
		// An explosion of strength 2 at the centre of an LV pad must remove the block and its tile
		// entity.
		world.func_72876_a(null, 0.5, 64.5, 0.5, 2f, true);
		assertEquals(0, world.func_72798_a(0, 64, 0));
		assertNull(world.func_72796_p(0, 64, 0));
	}

	@Test
	public void fallAboveThresholdElectrocutes() {
		// Fall threshold for each tier, indexed by metadata. Falling exactly that far does no
		// harm. Falling 0.01 further leaves 17 - 3 * t health, e.g. 17 at tier 0 and 8 at tier 3.
		float[] limit = { 3.5f, 2.5f, 1.5f, 1.5f };
		for (int t = 0; t < 4; t++) {
			place(t, 64, 0, t);
			EntityPlayer q = player(t, 65, 0);
			ChargePads.blockChargePad.func_71866_a(world, t, 64, 0, q, limit[t]);
			assertEquals(20, q.func_110143_aJ(), 0.01);
			ChargePads.blockChargePad.func_71866_a(world, t, 64, 0, q, limit[t] + 0.01f);
			assertEquals(17 - 3 * t, q.func_110143_aJ(), 0.01);
		}
		// The call on a fresh client world must leave p unharmed; the final assertion checks this
		// together with the fall when FALLING_ZAP is off.
		ChargePads.blockChargePad.func_71866_a(new World(true), 0, 64, 0, p, 9);
		ChargePads.FALLING_ZAP = false;
		ChargePads.blockChargePad.func_71866_a(world, 0, 64, 0, p, 9);
		assertEquals(20, p.func_110143_aJ(), 0.01);
	}

	@Test
	public void emitterPadsWrenchOffOnlyFromBelow() {
		// A pad with no module can be wrenched off by p.
		assertTrue(place(4, 64, 0, 0).wrenchCanRemove(p));
		TileEntityChargePad pad = place(0, 64, 0, 1);
		pad.func_70299_a(2, EmitterModuleType.DRAIN.getItemStack(1));
		// One world tick runs after the drain module goes into slot 2 and before the wrench
		// checks.
		world.func_72835_b();
		EntityPlayer below = player(0.5, 62, 0.5);
		below.field_70125_A = -90;
		p.field_70125_A = 90;
		// With pitches of -90 and 90, the player below the pad may remove it but p on top may not.
		assertTrue(pad.wrenchCanRemove(below));
		assertFalse(pad.wrenchCanRemove(p));
		ItemStack drop = pad.getWrenchDrop(p);
		assertEquals(ChargePads.blockChargePad.field_71990_ca, drop.field_77993_c);
		// The wrench drop is the pad block with damage 1, the MV metadata it was placed with.
		assertEquals(1, drop.func_77960_j());
	}
}
