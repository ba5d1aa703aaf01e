/* Stand-in for the host (FML for Minecraft 1.6.4): hands out the client. */
package cpw.mods.fml.client;

import net.minecraft.client.Minecraft;

public class FMLClientHandler {
    private static final FMLClientHandler INSTANCE = new FMLClientHandler();
    private final Minecraft client = new Minecraft();

    public static FMLClientHandler instance() { return INSTANCE; }

    public Minecraft getClient() { return client; }
}
