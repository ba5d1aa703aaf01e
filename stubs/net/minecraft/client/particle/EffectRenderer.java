/* Stand-in for the host (Minecraft 1.6.4): keeps the particles added to it. */
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.List;

public class EffectRenderer {
    private final List<EntityFX> effects = new ArrayList<EntityFX>();

    public void func_78873_a(EntityFX effect) { effects.add(effect); }

    public String func_78869_b() { return Integer.toString(effects.size()); }
}
