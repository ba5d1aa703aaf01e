/* Stand-in for the host (Minecraft 1.6.4): binding a texture prints it, and a texture missing from the classpath prints too. */
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

public class TextureManager {
    public void func_110577_a(ResourceLocation location) {
        System.out.println("Bind texture " + location);
        check(location);
    }

    static void check(ResourceLocation location) {
        String path = "assets/" + location.func_110624_b() + "/" + location.func_110623_a();
        if (TextureManager.class.getClassLoader().getResource(path) == null)
            System.out.println("Missing texture " + path);
    }
}
