/* Stand-in for the host (Minecraft 1.6.4): a player's 36 main and 4 armour slots. */
package net.minecraft.entity.player;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class InventoryPlayer implements IInventory {
    public ItemStack[] field_70462_a = new ItemStack[36];
    public ItemStack[] field_70460_b = new ItemStack[4];
    public final EntityPlayer field_70458_d;

    public InventoryPlayer(EntityPlayer player) { field_70458_d = player; }

    private ItemStack[] part(int slot) { return slot < 36 ? field_70462_a : field_70460_b; }

    @Override public int func_70302_i_() { return 40; }
    @Override public ItemStack func_70301_a(int slot) { return part(slot)[slot % 36]; }
    @Override public void func_70299_a(int slot, ItemStack stack) { part(slot)[slot % 36] = stack; }

    @Override
    public ItemStack func_70298_a(int slot, int amount) {
        ItemStack stack = func_70301_a(slot);
        if (stack == null) return null;
        ItemStack split = stack.func_77979_a(Math.min(amount, stack.field_77994_a));
        if (stack.field_77994_a <= 0) func_70299_a(slot, null);
        return split;
    }

    @Override
    public ItemStack func_70304_b(int slot) {
        ItemStack stack = func_70301_a(slot);
        func_70299_a(slot, null);
        return stack;
    }

    @Override public String func_70303_b() { return "container.inventory"; }
    @Override public boolean func_94042_c() { return false; }
    @Override public int func_70297_j_() { return 64; }
    /**
     * Changes are not flagged here, unlike Minecraft, which marks the inventory changed.
     */
    @Override public void func_70296_d() {}
    /**
     * Only the owner can use it here, unlike Minecraft, which checks that the player is alive and
     * within eight blocks.
     */
    @Override public boolean func_70300_a(EntityPlayer player) { return player == field_70458_d; }
    @Override public void func_70295_k_() {}
    @Override public void func_70305_f() {}
    @Override public boolean func_94041_b(int slot, ItemStack stack) { return true; }
}
