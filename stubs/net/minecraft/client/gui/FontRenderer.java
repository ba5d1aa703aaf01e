/* Stand-in for the host (Minecraft 1.6.4): text drawing prints the text. */
package net.minecraft.client.gui;

public class FontRenderer {
    public int func_78276_b(String text, int x, int y, int colour) {
        System.out.printf("Text \"%s\" at (%d, %d) colour %06x%n", text, x, y, colour);
        return text.length() * 6;
    }
}
