/* Stand-in for the host (FML for Minecraft 1.6.4): a mod's metadata. */
package cpw.mods.fml.common;

public class ModMetadata {
    public String version;
}
