package syvara.ic2.chargepads;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.relauncher.Side;

import ic2.api.item.ElectricItem;
import ic2.api.item.Items;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.After;

import syvara.ic2.chargepads.tileentity.TileEntityChargePad;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/** Loads the mod through the stand-in launcher and builds worlds, pads and players for the tests. */
public abstract class PadTestSupport {
	protected World world = new World(false);

	/** Loads the mod for the side and returns what loading printed. */
	protected static String loadMod(Side side) {
		return printed(() -> {
			try {
				Loader.load(Loader.MOD_CLASS, side, Files.createTempDirectory("chargepads").toFile());
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		});
	}

	protected static File loadModWithConfig(File configDir) throws Exception {
		Loader.load(Loader.MOD_CLASS, Side.SERVER, configDir);
		return new File(configDir, "ChargePads.cfg");
	}

	/** Puts the options a test may change back to their defaults. */
	@After
	public void restoreOptions() {
		ChargePads.FALLING_ZAP = ChargePads.DISCHARGE_ZAP = ChargePads.UPGRADE_ZAP = ChargePads.PVP_EMITTER_ALLOWED = true;
		ChargePads.UPGRADE_ANYSIDE = false;
		ChargePads.UPGRADE_ZAPMOD = 1f;
	}

	/** Places a pad of the type (metadata plus the active bit) and returns its tile entity. */
	protected TileEntityChargePad place(int x, int y, int z, int meta) {
		world.func_72832_d(x, y, z, ChargePads.blockChargePad.field_71990_ca, meta, 3);
		return (TileEntityChargePad) world.func_72796_p(x, y, z);
	}

	/** A player with feet at (x, y, z), in the world. */
	protected EntityPlayer player(double x, double y, double z) {
		EntityPlayer player = new EntityPlayer(world, "Steve");
		player.func_70107_b(x, y, z);
		world.field_72996_f.add(player);
		return player;
	}

	protected static ItemStack reBattery(int charge) {
		ItemStack battery = Items.getItem("chargedReBattery");
		ElectricItem.manager.charge(battery, charge, Integer.MAX_VALUE, true, false);
		return battery;
	}

	/** Runs the action and returns what it printed. */
	protected static String printed(Runnable action) {
		PrintStream saved = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true));
		try {
			action.run();
		} finally {
			System.setOut(saved);
		}
		return buffer.toString();
	}
}
