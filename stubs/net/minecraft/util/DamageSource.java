/* Stand-in for the host (Minecraft 1.6.4): a kind of damage, named by its type. */
package net.minecraft.util;

public class DamageSource {
    public final String field_76373_n;

    protected DamageSource(String type) { field_76373_n = type; }

    /** The stand-in has no armour, so there is nothing to bypass. */
    protected DamageSource func_76348_h() { return this; }
}
