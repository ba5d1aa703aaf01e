/* Stand-in for the host (Minecraft 1.6.4): the client, with its effect renderer, fonts, textures and current screen. */
package net.minecraft.client;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.particle.EffectRenderer;
import net.minecraft.client.renderer.texture.TextureManager;

public class Minecraft {
    public final EffectRenderer field_71452_i = new EffectRenderer();
    public final FontRenderer field_71466_p = new FontRenderer();
    public GuiScreen field_71462_r;
    private final TextureManager textureManager = new TextureManager();

    public TextureManager func_110434_K() { return textureManager; }

    /** Shows a screen on a 427 x 240 display and draws one frame of it. */
    public void func_71373_a(GuiScreen screen) {
        field_71462_r = screen;
        if (screen != null) {
            screen.func_73872_a(this, 427, 240);
            screen.func_73863_a(0, 0, 0);
        }
    }
}
