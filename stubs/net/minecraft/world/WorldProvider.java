/* Stand-in for the host (Minecraft 1.6.4): a world's dimension. */
package net.minecraft.world;

public class WorldProvider {
    public int field_76574_g;
}
