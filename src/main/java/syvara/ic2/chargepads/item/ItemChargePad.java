/*
 * Item form of the charge pad block, turning a stack's metadata into a ChargePadType to pick the
 * item's rarity and its translation key.
 */
package syvara.ic2.chargepads.item;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import syvara.ic2.chargepads.ChargePadType;

import net.minecraft.item.EnumRarity;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;

public class ItemChargePad extends ItemBlock{

	public ItemChargePad(int id) {
		super(id);
		func_77656_e(0);
		func_77627_a(true);
		func_77625_d(4);
	}
	
	@Override
	public int func_77647_b(int damage) {
		return ChargePadType.validateMeta(damage, true);
	}

	@SideOnly(Side.CLIENT)
	@Override
	public EnumRarity func_77613_e(ItemStack itemstack)
	{
		// Only the low three bits of the metadata choose the type for rarity, while the name below
		// passes the full value to validateMeta.
		return ChargePadType.isRare(itemstack.func_77960_j() & 0x7)
				? EnumRarity.uncommon
				: EnumRarity.common;
	}
	
	@SideOnly(Side.CLIENT)
    @Override
    public String func_77667_c(ItemStack stack) {
        // The key is item.chargePad. followed by the constant's name, so LV gives
        // item.chargePad.LV.
        return "item.chargePad."
        		+ ChargePadType.values()[ChargePadType.validateMeta(stack.func_77960_j())].name();
    }
}
