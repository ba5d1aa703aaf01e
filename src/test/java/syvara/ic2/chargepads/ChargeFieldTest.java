/*
 * Loads the mod as a server and places a charged LV pad. A player stands on it holding
 * reBattery(0) in inventory slot 0, and the world ticks twice. The test then checks that the pad's
 * metadata counts as active, the battery gained charge and the pad's storage fell.
 */
package syvara.ic2.chargepads;

import static org.junit.Assert.*;

import cpw.mods.fml.relauncher.Side;

import ic2.api.item.ElectricItem;

import org.junit.BeforeClass;
import org.junit.Test;

import syvara.ic2.chargepads.tileentity.TileEntityChargePad;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

/** An active pad charges the electric items of the players in its field. */
public class ChargeFieldTest extends PadTestSupport {

	@BeforeClass
	public static void load() {
		loadMod(Side.SERVER);
	}

	@Test
	public void playerSteppingOnPadGetsBatteryCharged() {
		TileEntityChargePad pad = place(0, 64, 0, ChargePadType.LV.ordinal());
		pad.setStorageLevel(10000);
		// A height of 64.25 puts the player's feet inside the pad block at y 64, centred on it.
		EntityPlayer player = player(0.5, 64.25, 0.5);
		ItemStack battery = reBattery(0);
		player.field_71071_by.field_70462_a[0] = battery;
		world.func_72835_b();
		world.func_72835_b();
		assertTrue(ChargePadType.isActive(world.func_72805_g(0, 64, 0)));
		assertTrue(ElectricItem.manager.getCharge(battery) > 0);
		// Storage must drop below the 10000 it started with, because the battery's charge is paid
		// for out of the pad.
		assertTrue(pad.getStorageLevel() < 10000);
	}
}
