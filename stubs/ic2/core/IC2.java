/* Stand-in for IC2's core (not in its API), reached by reflection: a machine blown up by over-voltage. */
package ic2.core;

import net.minecraft.world.World;

public class IC2 {
    public static void explodeMachineAt(World world, int x, int y, int z) {
        world.func_72876_a(null, x + 0.5, y + 0.5, z + 0.5, 2.5F, true);
    }
}
