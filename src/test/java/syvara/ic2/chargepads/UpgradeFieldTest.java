/*
 * Checks how modules and upgrades in a pad's slots change what it charges: item order within a
 * tick, the PvP drain and damage emitters, field reach, tier limits with basic modules, and the
 * emission, input and storage that upgrade counts give. Pads sit at the origin with their block at
 * y 64, and players stand with feet at 64.25 over its centre.
 */
package syvara.ic2.chargepads;

import static org.junit.Assert.*;

import cpw.mods.fml.relauncher.Side;

import ic2.api.item.ElectricItem;
import ic2.api.item.Items;

import org.junit.BeforeClass;
import org.junit.Test;

import syvara.ic2.chargepads.item.modules.ItemEmitterModule.EmitterModuleType;
import syvara.ic2.chargepads.tileentity.TileEntityChargePad;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;

/** Upgrades and modules change the charge field. */
public class UpgradeFieldTest extends PadTestSupport {

	@BeforeClass
	public static void load() {
		loadMod(Side.SERVER);
	}

	private static int charge(ItemStack stack) {
		return ElectricItem.manager.getCharge(stack);
	}

	private void tick(int n) {
		for (int i = 0; i < n; i++)
			world.func_72835_b();
	}

	/**
	 * Storage of 100,000 is high enough that it does not limit the charging these tests measure.
	 */
	private TileEntityChargePad pad(ChargePadType type) {
		TileEntityChargePad pad = place(0, 64, 0, type.ordinal());
		pad.setStorageLevel(100000);
		return pad;
	}

	@Test
	public void oneItemPerTickMainFirstUnlessArmourPriorityOrWideBand() {
		TileEntityChargePad pad = pad(ChargePadType.MV);
		EntityPlayer player = player(0.5, 64.25, 0.5);
		ItemStack main = reBattery(0), armour = reBattery(0);
		player.field_71071_by.field_70462_a[0] = main;
		player.field_71071_by.field_70460_b[0] = armour;
		// Without modules one tick charges only the main-inventory battery; armour priority in
		// slot 2 switches to the armour battery alone, and wide band in slot 1 then charges both
		// in the same tick.
		tick(2);
		assertTrue(charge(main) > 0);
		assertEquals(0, charge(armour));
		int before = charge(main);
		pad.func_70299_a(2, EmitterModuleType.ARMOUR_PRIORITY.getItemStack(1));
		tick(1);
		assertTrue(charge(armour) > 0);
		assertEquals(before, charge(main));
		int armourBefore = charge(armour);
		pad.func_70299_a(1, EmitterModuleType.WIDE_BAND.getItemStack(1));
		tick(1);
		assertTrue(charge(armour) > armourBefore);
		assertTrue(charge(main) > before);
	}

	@Test
	public void pvpEmittersDrainOrDamageOnlyWhileAllowed() {
		TileEntityChargePad pad = pad(ChargePadType.MV);
		pad.setStorageLevel(1000);
		EntityPlayer player = player(0.5, 64.25, 0.5);
		ItemStack battery = reBattery(5000);
		player.field_71071_by.field_70462_a[0] = battery;
		pad.func_70299_a(2, EmitterModuleType.DRAIN.getItemStack(1));
		// Drain moves energy from the player's battery into the pad; damage leaves the battery
		// alone, hurts the player, adds the potion effect checked below and prints the
		// chargePads.irradiate key.
		tick(2);
		assertTrue(charge(battery) < 5000);
		assertTrue(pad.getStorageLevel() > 1000);
		int level = charge(battery);
		pad.func_70299_a(2, EmitterModuleType.DAMAGE.getItemStack(1));
		String out = printed(() -> tick(1));
		assertEquals(level, charge(battery));
		assertTrue(player.func_110143_aJ() < 20);
		assertTrue(out, out.contains("chargePads.irradiate"));
		assertTrue(player.func_70644_a(Potion.field_76436_u));
		// With PvP emitters disallowed, both the damage and the drain module charge the battery
		// instead and deal no damage.
		ChargePads.PVP_EMITTER_ALLOWED = false;
		float health = player.func_110143_aJ();
		tick(1);
		assertEquals(health, player.func_110143_aJ(), 0);
		assertTrue(charge(battery) > level);
		level = charge(battery);
		pad.func_70299_a(2, EmitterModuleType.DRAIN.getItemStack(1));
		tick(1);
		assertTrue(charge(battery) > level);
	}

	@Test
	public void fieldExpansionReachesPlayerBesideThePad() {
		TileEntityChargePad pad = pad(ChargePadType.MV);
		player(0.5, 64.25, 0.5);
		ItemStack battery = reBattery(0);
		player(1.5, 64.25, 0.5).field_71071_by.field_70462_a[0] = battery;
		tick(2);
		assertEquals(0, charge(battery));
		pad.func_70299_a(1, EmitterModuleType.FIELD_I.getItemStack(1));
		tick(1);
		assertTrue(charge(battery) > 0);
	}

	@Test
	public void lvPadSkipsHigherTierItemsAndEfficiencyCutsCost() {
		TileEntityChargePad pad = pad(ChargePadType.LV);
		pad.func_70299_a(1, new ItemStack(ChargePads.itemBasicModule, 16));
		EntityPlayer player = player(0.5, 64.25, 0.5);
		ItemStack crystal = Items.getItem("lapotronCrystal"), battery = reBattery(0);
		player.field_71071_by.field_70462_a[0] = crystal;
		player.field_71071_by.field_70462_a[1] = battery;
		// The first tick is left out so the deltas cover one tick: the lapotron crystal is above
		// an LV pad and gets nothing, the battery gains 32, and with 16 basic modules the pad pays
		// only 31.
		tick(1);
		int stored = pad.getStorageLevel(), level = charge(battery);
		tick(1);
		assertEquals(0, charge(crystal));
		assertEquals(32, charge(battery) - level);
		assertEquals(1 + 30, stored - pad.getStorageLevel());
	}

	@Test
	public void upgradeCountsSetEmissionInputAndStorage() {
		TileEntityChargePad pad = place(0, 64, 0, ChargePadType.HV.ordinal());
		pad.func_70299_a(3, Items.getItem("overclockerUpgrade"));
		pad.func_70301_a(3).field_77994_a = 2;
		pad.func_70299_a(4, Items.getItem("transformerUpgrade"));
		pad.func_70301_a(4).field_77994_a = 5;
		pad.func_70299_a(5, Items.getItem("energyStorageUpgrade"));
		pad.func_70301_a(5).field_77994_a = 2;
		tick(1);
		// 2 overclockers, 5 transformers and 2 storage upgrades on an HV pad; the storage upgrades
		// add 60,000 to a 10,000,000 base, and removing them lowers the cap and cuts the stored
		// 10,060,000 back to it.
		assertEquals(607, pad.getMaximumEmission());
		assertEquals(512 * 256, pad.getMaximumInput());
		assertEquals(10060000, pad.getMaximumStorage());
		pad.setStorageLevel(10060000);
		pad.func_70299_a(5, null);
		tick(1);
		assertEquals(10000000, pad.getMaximumStorage());
		assertEquals(10000000, pad.getStorageLevel());
	}
}
