/* Stand-in for the host (Minecraft 1.6.4): a block's step sound. */
package net.minecraft.block;

public class StepSound {
    public StepSound(String name) {}
}
