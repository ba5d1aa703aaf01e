/* Stand-in for the host (Minecraft 1.6.4): the item of a block, sharing the block's id, tab and names. */
package net.minecraft.item;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.creativetab.CreativeTabs;

public class ItemBlock extends Item {
    public ItemBlock(int id) { super(id); }

    private Block block() { return Block.field_71973_m[field_77779_bT]; }

    @Override public CreativeTabs func_77640_w() { return block().func_71882_w(); }
    @Override public String func_77667_c(ItemStack stack) { return block().func_71917_a(); }
    @Override public void func_77633_a(int id, CreativeTabs tab, List list) { block().func_71879_a(id, tab, list); }
    @Override public void func_94581_a(IconRegister register) { block().func_94332_a(register); }
}
