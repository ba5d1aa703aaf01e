/*
 * Checks, after one server-side load, that pad metadata selects the tile entity class, that the
 * pad item keeps damage values of known types and gives each type its name and rarity, and that
 * the creative tab lists every pad, module and kit, hiding the two PvP modules when they are not
 * allowed.
 */
package syvara.ic2.chargepads;

import static org.junit.Assert.*;

import cpw.mods.fml.relauncher.Side;

import java.util.*;

import org.junit.*;

import syvara.ic2.chargepads.tileentity.*;

import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.StatCollector;

/** Placing pads by metadata, the pad item's damage, names and rarity, and the creative tab. */
public class PlaceTest extends PadTestSupport {
	@BeforeClass
	public static void load() {
		loadMod(Side.SERVER);
	}

	@Test
	public void metadataPicksTheTileEntity() {
		Class<?>[] classes = { TileEntityChargePadLV.class, TileEntityChargePadMV.class, TileEntityChargePadHV.class, TileEntityChargePadEV.class };
		for (int meta = 0; meta < 4; meta++)
			assertEquals(classes[meta], place(meta, 64, 0, meta).getClass());
		// Metadata 5 names no type and falls back to the LV tile.
		assertEquals(TileEntityChargePadLV.class, place(4, 64, 0, 5).getClass());
	}

	@Test
	public void padItemKeepsActiveBitAndNamesItsType() {
		Item item = Item.field_77698_e[ChargePads.blockChargePad.field_71990_ca];
		// 10 is type 2 with the active bit 8 and comes back unchanged; 13 is 5 plus 8, no type,
		// and comes back as 0.
		assertEquals(10, item.func_77647_b(10));
		assertEquals(0, item.func_77647_b(13));
		String[] names = { "Static", "Crystalizor", "Lapotronic", "Fission" };
		for (int type = 0; type < 4; type++) {
			ItemStack stack = new ItemStack(item, 1, type | 8);
			assertEquals(names[type] + " Charge Pad", StatCollector.func_74838_a(item.func_77667_c(stack) + ".name"));
			assertEquals(type < 2 ? EnumRarity.common : EnumRarity.uncommon, item.func_77613_e(stack));
		}
	}

	private static String tab() {
		List<ItemStack> list = new ArrayList<ItemStack>();
		// Fills a fresh list from the tab and compares its toString text, so order and stack sizes
		// both count.
		ChargePads.creativeTab.func_78018_a(list);
		return list.toString();
	}

	@Test
	public void creativeTabListsEveryKnownVariant() {
		String pvp = "1 x Drain Conversion Module, 1 x Damage Conversion Module, ";
		String all = "[1 x Static Charge Pad, 1 x Crystalizor Charge Pad, 1 x Lapotronic Charge Pad, 1 x Fission Charge Pad, "
				+ "1 x Efficiency Module, " + pvp + "1 x Armour Priority Module, 1 x Proximity Booster Module, "
				+ "1 x Wide-Band Booster Module, 1 x Field Expansion Module I, 1 x Field Expansion Module II, "
				+ "1 x Field Expansion Module III, 1 x Crystalizor Upgrade Kit, 1 x MFS Unit Upgrade, "
				+ "1 x Lapotronic Upgrade Kit, 1 x Fission Upgrade Kit]";
		assertEquals(all, tab());
		ChargePads.PVP_EMITTER_ALLOWED = false;
		assertEquals(all.replace(pvp, ""), tab());
	}
}
