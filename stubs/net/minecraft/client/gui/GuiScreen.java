/* Stand-in for the host (Minecraft 1.6.4): a screen sized to the display. */
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class GuiScreen extends Gui {
    public Minecraft field_73882_e;
    public FontRenderer field_73886_k;
    public int field_73880_f, field_73881_g;

    public void func_73872_a(Minecraft mc, int width, int height) {
        field_73882_e = mc;
        field_73886_k = mc.field_71466_p;
        field_73880_f = width;
        field_73881_g = height;
        func_73866_w_();
    }

    public void func_73866_w_() {}

    /**
     * Draws nothing here, unlike Minecraft, whose screen draws its buttons.
     */
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {}
}
