/* Stand-in for the host (FML for Minecraft 1.6.4): the side the game runs on, set by the launcher. */
package cpw.mods.fml.common;

import cpw.mods.fml.relauncher.Side;

public class FMLCommonHandler {
    private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();
    Side side = Side.SERVER;

    public static FMLCommonHandler instance() { return INSTANCE; }

    public Side getEffectiveSide() { return side; }
}
