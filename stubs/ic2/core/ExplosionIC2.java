/* Stand-in for IC2's core (not in its API), reached by reflection: IC2's explosion, nuclear or not. */
package ic2.core;

import net.minecraft.entity.Entity;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;

public class ExplosionIC2 extends Explosion {
    private final boolean nuclear;

    public ExplosionIC2(World world, Entity exploder, double x, double y, double z, float power, float drop, float entityDamage, boolean nuclear) {
        super(world, exploder, x, y, z, power);
        this.nuclear = nuclear;
    }

    public void doExplosion() {
        if (nuclear)
            System.out.println("Nuclear explosion:");
        func_77278_a();
    }
}
