/* Stand-in for the host (FML for Minecraft 1.6.4): the post-initialisation event. */
package cpw.mods.fml.common.event;

public class FMLPostInitializationEvent {}
