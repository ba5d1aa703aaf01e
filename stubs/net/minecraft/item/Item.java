/* Stand-in for the host (Minecraft 1.6.4 with Forge): the item registry (id 256 + n) and the hooks a mod overrides. */
package net.minecraft.item;

import java.util.List;

import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.Icon;
import net.minecraft.world.World;

public class Item {
    public static final Item[] field_77698_e = new Item[32000];
    public static final Item field_77767_aC = new Item(7).func_77655_b("coal");
    public static final Item field_77751_aT = new Item(92).func_77655_b("field_77751_aT");
    public static final Item field_77730_bn = new Item(125).func_77655_b("field_77730_bn");

    public final int field_77779_bT;
    protected Icon field_77791_bV;
    private CreativeTabs creativeTab;
    private String unlocalizedName;

    public Item(int id) {
        field_77779_bT = 256 + id;
        field_77698_e[field_77779_bT] = this;
    }

    /**
     * The requested stack size is ignored and the item itself is returned, whereas the host stores
     * it as the item's maximum stack size.
     */
    public Item func_77625_d(int size) { return this; }
    /**
     * The maximum damage is ignored here, whereas the host stores it, which lets the item take
     * damage.
     */
    public Item func_77656_e(int damage) { return this; }
    /**
     * The subtypes flag is ignored here, whereas the host stores it on the item.
     */
    public Item func_77627_a(boolean subtypes) { return this; }
    public Item func_77637_a(CreativeTabs tab) { creativeTab = tab; return this; }
    public CreativeTabs func_77640_w() { return creativeTab; }
    public Item func_77655_b(String name) { unlocalizedName = name; return this; }
    public String func_77667_c(ItemStack stack) { return "item." + unlocalizedName; }
    public int func_77647_b(int damage) { return 0; }
    public EnumRarity func_77613_e(ItemStack stack) { return EnumRarity.common; }
    public Icon func_77617_a(int damage) { return field_77791_bV; }
    public void func_77624_a(ItemStack stack, EntityPlayer player, List lines, boolean advanced) {}
    public void func_77633_a(int id, CreativeTabs tab, List list) { list.add(new ItemStack(id, 1, 0)); }
    public void func_94581_a(IconRegister register) { field_77791_bV = register.func_94245_a(unlocalizedName); }

    public boolean onItemUseFirst(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
        return false;
    }
}
