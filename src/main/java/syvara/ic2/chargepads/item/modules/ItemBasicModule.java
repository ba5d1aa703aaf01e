/*
 * Defines the single-variant basic upgrade module item, whose name key, rarity, creative listing
 * and icon are the same for every stack. It also supplies one shaped crafting recipe, which the
 * shared recipe pass in ItemUpgradeModule adds to the game.
 */
package syvara.ic2.chargepads.item.modules;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ic2.api.item.ElectricItem;
import ic2.api.item.Items;

import java.util.List;

import syvara.ic2.chargepads.ChargePads;
import syvara.ic2.chargepads.util.Util;

import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.ItemStack;

public class ItemBasicModule extends ItemUpgradeModule {

	public ItemBasicModule(int itemId) {
		super(itemId);
		this.func_77625_d(64);
		this.func_77637_a(ChargePads.creativeTab);
		this.func_77655_b("upgradeBasicModule");
	}
	
	@Override
	public String func_77667_c(ItemStack istack) {
		// Every stack gets this one key whatever its damage value, because the item has no
		// variants.
		return "item.chargePads.upgBasic.efficiency";
	}
	
	@Override
    @SideOnly(Side.CLIENT)
	public EnumRarity func_77613_e(ItemStack istack) {
		return EnumRarity.common;
    }

	@Override
    @SideOnly(Side.CLIENT)
    public void func_77633_a(int itemId, CreativeTabs tabs, List istacks) {
		// Only a single stack of size 1 is listed, since there is just one variant to show.
		istacks.add(new ItemStack(this, 1));
    }
    
	@Override
    @SideOnly(Side.CLIENT)
    public void func_94581_a(IconRegister ireg) {
		this.field_77791_bV = ireg.func_94245_a(Util.getTextureNameQ("efficiency"));
	}

	@Override
	protected void registerRecipes() {
		// The registered stack is charged before it becomes an ingredient, so the recipe asks for
		// a charged battery. The amount and tier are both MAX_VALUE so they never cap the charge,
		// the transfer limit is ignored, and the charge is real rather than simulated.
		ItemStack chargedBattery = Items.getItem("chargedReBattery");
		ElectricItem.manager.charge(chargedBattery, Integer.MAX_VALUE, Integer.MAX_VALUE, true, false);
		
		// Two-row pattern: batteries sit in the top corners with glass fibre cable between them,
		// and the bottom row is gold cable, advanced circuit, gold cable.
		GameRegistry.addShapedRecipe(
			new ItemStack(ChargePads.itemBasicModule),
			new Object[] {
				"BfB",
				"g#g",
				'B', chargedBattery,
				'f', Items.getItem("glassFiberCableItem"),
				'g', Items.getItem("doubleInsulatedGoldCableItem"),
				'#', Items.getItem("advancedCircuit"),
			}
		);
	}
}
