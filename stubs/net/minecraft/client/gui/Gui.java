/* Stand-in for the host (Minecraft 1.6.4): drawing prints what is drawn. */
package net.minecraft.client.gui;

public class Gui {
    public void func_73729_b(int x, int y, int u, int v, int width, int height) {
        System.out.printf("Draw %dx%d at (%d, %d) from texture (%d, %d)%n", width, height, x, y, u, v);
    }
}
