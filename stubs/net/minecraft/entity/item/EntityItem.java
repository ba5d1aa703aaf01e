/* Stand-in for the host (Minecraft 1.6.4): an item stack lying in the world. */
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class EntityItem extends Entity {
    public int field_70293_c;
    private final ItemStack stack;

    public EntityItem(World world, double x, double y, double z, ItemStack stack) {
        super(world);
        this.stack = stack;
        // No random throw is given here, unlike Minecraft's dropped item.
        func_70105_a(0.25F, 0.25F);
        func_70107_b(x, y, z);
    }

    public ItemStack func_92059_d() { return stack; }

    @Override
    public String toString() { return "item " + stack; }
}
