/* Stand-in for the host (Minecraft 1.6.4): a screen over a container, centred, background then foreground. */
package net.minecraft.client.gui.inventory;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.inventory.Container;

public abstract class GuiContainer extends GuiScreen {
    public final Container field_74193_d;
    protected int field_74194_b = 176, field_74195_c = 166;
    protected int field_74198_m, field_74197_n;

    public GuiContainer(Container container) { field_74193_d = container; }

    @Override
    public void func_73866_w_() {
        field_74198_m = (field_73880_f - field_74194_b) / 2;
        field_74197_n = (field_73881_g - field_74195_c) / 2;
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        // Only the two layers are drawn; the game also draws slots, items and tooltips.
        func_74185_a(partialTicks, mouseX, mouseY);
        func_74189_g(mouseX, mouseY);
    }

    protected abstract void func_74185_a(float partialTicks, int mouseX, int mouseY);

    protected void func_74189_g(int mouseX, int mouseY) {}
}
