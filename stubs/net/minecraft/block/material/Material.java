/* Stand-in for the host (Minecraft 1.6.4): block materials. */
package net.minecraft.block.material;

public class Material {
    public static final Material field_76243_f = new Material();
}
