/*
 * Checks upgrade kits used on the pad at the origin: each raises it one tier, keeping stored
 * energy and items; the wrong kit for a tier does nothing; the top side is refused unless
 * UPGRADE_ANYSIDE is set; and upgrading an active pad hurts the user unless UPGRADE_ZAP is off.
 */
package syvara.ic2.chargepads;

import static org.junit.Assert.*;

import cpw.mods.fml.relauncher.Side;

import org.junit.BeforeClass;
import org.junit.Test;

import syvara.ic2.chargepads.item.ItemUpgradeKit.UpgradeKitType;
import syvara.ic2.chargepads.tileentity.*;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/** Upgrade kits raise a pad one tier from below. */
public class UpgradeKitTest extends PadTestSupport {
	/**
	 * Built in a field initializer, after the superclass has made world, so each test's player
	 * stands two blocks under the pad.
	 */
	EntityPlayer p = player(0.5, 62, 0.5);

	@BeforeClass
	public static void load() {
		loadMod(Side.SERVER);
	}

	/**
	 * Side 0 is the pad's bottom face and side 1 its top.
	 */
	private boolean use(ItemStack kit, World w, int side) {
		return ChargePads.itemUpgradeKit.onItemUseFirst(kit, p, w, 0, 64, 0, side, 0, 0, 0);
	}

	@Test
	public void kitsRaiseOneTierKeepingEnergyAndItems() {
		TileEntityChargePad pad = place(0, 64, 0, 0);
		pad.setStorageLevel(5000);
		ItemStack bat = reBattery(0), mod = new ItemStack(ChargePads.itemBasicModule);
		pad.func_70299_a(0, bat);
		pad.func_70299_a(1, mod);
		ItemStack kit = UpgradeKitType.CRYSTALIZOR.getItemStack(2);
		assertTrue(use(kit, world, 0));
		pad = (TileEntityChargePad) world.func_72796_p(0, 64, 0);
		assertTrue(pad instanceof TileEntityChargePadMV);
		assertEquals(1, world.func_72805_g(0, 64, 0));
		assertEquals(5000, pad.getStorageLevel());
		assertSame(bat, pad.func_70301_a(0));
		// The module moves from slot 1 to slot 3 of the MV pad, and a kit is spent only while
		// field_75098_d is unset.
		assertSame(mod, pad.func_70301_a(3));
		assertEquals(1, kit.field_77994_a);
		p.field_71075_bZ.field_75098_d = true;
		kit = UpgradeKitType.LAPOTRONIC.getItemStack(1);
		use(kit, world, 0);
		assertTrue(world.func_72796_p(0, 64, 0) instanceof TileEntityChargePadHV);
		assertEquals(1, kit.field_77994_a);
		use(UpgradeKitType.FISSION.getItemStack(1), world, 0);
		assertTrue(world.func_72796_p(0, 64, 0) instanceof TileEntityChargePadEV);
		assertEquals(3, world.func_72805_g(0, 64, 0));
	}

	@Test
	public void wrongTierAndMfsKitChangeNothing() {
		TileEntityChargePad pad = place(0, 64, 0, 0);
		ItemStack kit = UpgradeKitType.LAPOTRONIC.getItemStack(1);
		// A Lapotronic kit on an LV pad still returns true but changes nothing and is not spent;
		// the MFS kit returns false.
		assertTrue(use(kit, world, 0));
		assertFalse(use(UpgradeKitType.MFS.getItemStack(1), world, 0));
		assertSame(pad, world.func_72796_p(0, 64, 0));
		assertEquals(0, world.func_72805_g(0, 64, 0));
		assertEquals(1, kit.field_77994_a);
	}

	@Test
	public void topSideRefusedWithChatOnClientUnlessAnySide() {
		place(0, 64, 0, 0);
		ItemStack kit = UpgradeKitType.CRYSTALIZOR.getItemStack(1);
		assertEquals("", printed(() -> assertTrue(use(kit, world, 1))));
		assertEquals(0, world.func_72805_g(0, 64, 0));
		assertEquals(1, kit.field_77994_a);
		World client = new World(true);
		client.func_72832_d(0, 64, 0, Block.field_72044_aK.field_71990_ca, 0, 3);
		// Only on a client does the top-side refusal print a chat line, and only for a charge pad.
		assertEquals("other blocks are left to their own use", "", printed(() -> assertFalse(use(kit, client, 1))));
		client.func_72832_d(0, 64, 0, ChargePads.blockChargePad.field_71990_ca, 0, 3);
		assertTrue(printed(() -> use(kit, client, 1)).contains(
				"[chat to Steve] Upgrade kits must be applied to the bottom of the charge pad."));
		ChargePads.UPGRADE_ANYSIDE = true;
		use(kit, world, 1);
		assertEquals(1, world.func_72805_g(0, 64, 0));
	}

	@Test
	public void activePadZapsUnlessDisabled() {
		place(0, 64, 0, 9);
		use(UpgradeKitType.LAPOTRONIC.getItemStack(1), world, 0);
		// Metadata 9 is an active MV pad; the kit's zap leaves the player at 16 health, and with
		// zaps off the health stays there while the pad still becomes HV, metadata 2.
		assertEquals(16, p.func_110143_aJ(), 0.01);
		place(0, 64, 0, 9);
		ChargePads.UPGRADE_ZAP = false;
		use(UpgradeKitType.LAPOTRONIC.getItemStack(1), world, 0);
		assertEquals(16, p.func_110143_aJ(), 0.01);
		assertEquals(2, world.func_72805_g(0, 64, 0));
	}
}
