/* Stand-in for the host (Minecraft 1.6.4): the block or item texture atlas; prints each texture missing from the classpath. */
package net.minecraft.client.renderer.texture;

import net.minecraft.util.Icon;
import net.minecraft.util.ResourceLocation;

public class TextureMap implements IconRegister {
    private final String basePath;

    /** @param basePath "textures/blocks/" or "textures/items/" */
    public TextureMap(String basePath) { this.basePath = basePath; }

    @Override
    public Icon func_94245_a(final String name) {
        ResourceLocation location = new ResourceLocation(name);
        TextureManager.check(new ResourceLocation(location.func_110624_b() + ":" + basePath + location.func_110623_a() + ".png"));
        return new Icon() {
            @Override
            public String func_94215_i() { return name; }
        };
    }
}
