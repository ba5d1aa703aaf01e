/* Stand-in for the host (Minecraft 1.6.4): a stack of items with damage and NBT. */
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.StatCollector;

public final class ItemStack {
    public int field_77994_a;
    public int field_77993_c;
    private int itemDamage;
    private NBTTagCompound tag;

    public ItemStack(Block block) { this(block, 1, 0); }
    public ItemStack(Block block, int size, int damage) { this(block.field_71990_ca, size, damage); }
    public ItemStack(Item item) { this(item, 1, 0); }
    public ItemStack(Item item, int size) { this(item, size, 0); }
    public ItemStack(Item item, int size, int damage) { this(item.field_77779_bT, size, damage); }

    public ItemStack(int id, int size, int damage) {
        field_77993_c = id;
        field_77994_a = size;
        itemDamage = damage;
    }

    public Item func_77973_b() { return Item.field_77698_e[field_77993_c]; }
    public int func_77960_j() { return itemDamage; }

    public boolean func_77969_a(ItemStack other) {
        return other != null && field_77993_c == other.field_77993_c && itemDamage == other.itemDamage;
    }

    public ItemStack func_77979_a(int amount) {
        ItemStack split = new ItemStack(field_77993_c, amount, itemDamage);
        if (tag != null) split.tag = (NBTTagCompound) tag.func_74737_b();
        field_77994_a -= amount;
        return split;
    }

    public boolean func_77942_o() { return tag != null; }
    public NBTTagCompound func_77978_p() { return tag; }
    public void func_77982_d(NBTTagCompound tag) { this.tag = tag; }

    public NBTTagCompound func_77955_b(NBTTagCompound nbt) {
        nbt.func_74777_a("id", (short) field_77993_c);
        nbt.func_74774_a("Count", (byte) field_77994_a);
        nbt.func_74777_a("Damage", (short) itemDamage);
        if (tag != null) nbt.func_74782_a("tag", tag.func_74737_b());
        return nbt;
    }

    public static ItemStack func_77949_a(NBTTagCompound nbt) {
        ItemStack stack = new ItemStack(nbt.func_74765_d("id"), nbt.func_74771_c("Count"), nbt.func_74765_d("Damage"));
        if (nbt.func_74764_b("tag")) stack.tag = (NBTTagCompound) nbt.func_74775_l("tag").func_74737_b();
        return stack.func_77973_b() == null ? null : stack;
    }

    /**
     * Gives the count, " x " and the translated name, or the raw id for an unknown item; the host
     * gives the count, "x", the unlocalized name, "@" and the damage.
     */
    @Override
    public String toString() {
        Item item = func_77973_b();
        return field_77994_a + " x " + (item == null ? "id " + field_77993_c : StatCollector.func_74838_a(item.func_77667_c(this) + ".name"));
    }
}
