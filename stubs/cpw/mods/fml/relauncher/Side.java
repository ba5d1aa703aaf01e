/* Stand-in for the host (FML for Minecraft 1.6.4): the client or the server. */
package cpw.mods.fml.relauncher;

public enum Side {
    CLIENT, SERVER;

    public boolean isClient() { return this == CLIENT; }
}
