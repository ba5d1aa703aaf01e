/* Stand-in for the host (Minecraft 1.6.4): a particle with motion, colour and lifetime. */
package net.minecraft.client.particle;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class EntityFX extends Entity {
    public int field_70547_e;
    public float field_70552_h = 1, field_70553_i = 1, field_70551_j = 1;

    public EntityFX(World world, double x, double y, double z, double motionX, double motionY, double motionZ) {
        super(world);
        func_70105_a(0.2F, 0.2F);
        func_70107_b(x, y, z);
        // Motion and lifetime are fixed here, unlike Minecraft, which randomises both.
        field_70159_w = motionX;
        field_70181_x = motionY;
        field_70179_y = motionZ;
        field_70547_e = 20;
    }
}
