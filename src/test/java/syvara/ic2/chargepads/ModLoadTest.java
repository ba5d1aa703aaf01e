/*
 * Loads the mod once as a server, then makes many checks in one test. They cover the proxy class,
 * the block and its item sharing an id, and each pad type's tile entity mapping and advanced
 * recipe. They also check that every kit and module type but UNKNOWN has a recipe, that the basic
 * module's recipe takes a charged input, and that the load message is printed.
 */
package syvara.ic2.chargepads;

import static org.junit.Assert.*;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;

import ic2.api.item.ElectricItem;
import ic2.api.recipe.Recipes;

import java.util.*;

import org.junit.*;

import syvara.ic2.chargepads.item.ItemChargePad;
import syvara.ic2.chargepads.item.ItemUpgradeKit.UpgradeKitType;
import syvara.ic2.chargepads.item.modules.ItemEmitterModule.EmitterModuleType;
import syvara.ic2.chargepads.proxy.CommonProxy;
import syvara.ic2.chargepads.tileentity.*;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;

/** Loading on the server registers the proxy, block, items, tile entities, recipes and version. */
public class ModLoadTest extends PadTestSupport {
	/**
	 * Console output of the load, kept for the final message check.
	 */
	private static String out;

	@BeforeClass
	public static void load() {
		out = loadMod(Side.SERVER);
	}

	private static boolean has(List<ItemStack> list, ItemStack stack) {
		// Looks for a matching stack with func_77969_a among a recipe list's outputs.
		return list.stream().anyMatch(stack::func_77969_a);
	}

	@Test
	public void loadRegistersEverything() {
		assertNotNull(ChargePads.instance());
		assertEquals(CommonProxy.class, ChargePads.proxy.getClass());
		int id = ChargePads.blockChargePad.field_71990_ca;
		assertSame(ChargePads.blockChargePad, Block.field_71973_m[id]);
		// The block's item must sit at the same id in the item array.
		assertTrue(Item.field_77698_e[id] instanceof ItemChargePad);
		Class<?>[] classes = { TileEntityChargePadLV.class, TileEntityChargePadMV.class, TileEntityChargePadHV.class, TileEntityChargePadEV.class };
		List<ItemStack> adv = Recipes.advRecipes.outputs;
		for (ChargePadType type : ChargePadType.values()) {
			// Tile entities are registered under "ChargePadType." plus the type's name, and the
			// class array is indexed by ordinal in LV, MV, HV, EV order.
			assertEquals(classes[type.ordinal()], TileEntity.nameToClass.get("ChargePadType." + type.name()));
			assertTrue(type.name(), has(adv, new ItemStack(ChargePads.blockChargePad, 1, type.ordinal())));
		}
		for (UpgradeKitType kit : UpgradeKitType.values())
			assertEquals(kit.name(), kit != UpgradeKitType.UNKNOWN, has(adv, kit.getItemStack(1)));
		for (EmitterModuleType module : EmitterModuleType.values())
			assertEquals(module.name(), module != EmitterModuleType.UNKNOWN, has(adv, module.getItemStack(1)));
		int recipe = 0;
		// Walks the shaped recipes until one outputs the basic module; if none does, get() runs
		// past the end and throws.
		while (!GameRegistry.shapedOutputs.get(recipe).func_77969_a(new ItemStack(ChargePads.itemBasicModule)))
			recipe++;
		List<Object> inputs = Arrays.asList(GameRegistry.shapedInputs.get(recipe));
		// The inputs list pattern keys, each followed by its ingredient, so the item right after
		// 'B' is that key's stack; it must carry 10000 charge.
		assertEquals(10000, ElectricItem.manager.getCharge((ItemStack) inputs.get(inputs.indexOf('B') + 1)));
		assertTrue(out, out.contains("Loaded Charge Pads 2.8.0 on the server side"));
	}
}
