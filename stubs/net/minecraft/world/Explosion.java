/* Stand-in for the host (Minecraft 1.6.4): an explosion prints itself and destroys the block at its centre. */
package net.minecraft.world;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.util.MathHelper;

public class Explosion {
    public final World field_77287_j;
    public final double field_77284_b, field_77285_c, field_77282_d;
    public final float field_77280_f;

    public Explosion(World world, Entity exploder, double x, double y, double z, float size) {
        field_77287_j = world;
        field_77284_b = x;
        field_77285_c = y;
        field_77282_d = z;
        field_77280_f = size;
    }

    /**
     * The host only gathers blocks and hurts entities in this call and breaks blocks in a second
     * one; this stub breaks the centre block at once, drops nothing and hurts no one.
     */
    public void func_77278_a() {
        System.out.printf("Explosion of strength %.2f at (%.1f, %.1f, %.1f)%n", field_77280_f, field_77284_b, field_77285_c, field_77282_d);
        int x = MathHelper.func_76128_c(field_77284_b), y = MathHelper.func_76128_c(field_77285_c), z = MathHelper.func_76128_c(field_77282_d);
        Block block = Block.field_71973_m[field_77287_j.func_72798_a(x, y, z)];
        if (block != null) {
            field_77287_j.func_94571_i(x, y, z);
            block.func_71867_k(field_77287_j, x, y, z, this);
        }
    }
}
