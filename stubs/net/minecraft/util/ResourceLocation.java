/* Stand-in for the host (Minecraft 1.6.4): a "domain:path" resource, found under assets/domain/path on the classpath. */
package net.minecraft.util;

public class ResourceLocation {
    private final String domain, path;

    public ResourceLocation(String location) {
        int colon = location.indexOf(':');
        domain = colon < 0 ? "minecraft" : location.substring(0, colon);
        path = location.substring(colon + 1);
    }

    public String func_110623_a() { return path; }
    public String func_110624_b() { return domain; }

    @Override
    public String toString() { return domain + ":" + path; }
}
