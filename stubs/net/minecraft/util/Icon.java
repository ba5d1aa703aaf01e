/* Stand-in for the host (Minecraft 1.6.4): a registered texture. */
package net.minecraft.util;

public interface Icon {
    String func_94215_i();
}
