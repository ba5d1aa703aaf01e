/* Stand-in for the host (Minecraft 1.6.4): rounding helpers. */
package net.minecraft.util;

public class MathHelper {
    public static int func_76123_f(float value) { return (int) Math.ceil(value); }
    public static int func_76143_f(double value) { return (int) Math.ceil(value); }
    public static int func_76128_c(double value) { return (int) Math.floor(value); }
}
