/* Stand-in for the host (Minecraft 1.6.4): health, damage and potion effects; each hit and effect prints a line. */
package net.minecraft.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.StatCollector;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

public abstract class EntityLivingBase extends Entity {
    private float health = 20;
    private final Map<Integer, PotionEffect> effects = new HashMap<Integer, PotionEffect>();

    public EntityLivingBase(World world) { super(world); }

    public float func_110143_aJ() { return health; }

    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        if (amount <= 0 || health <= 0)
            return false;
        // The full amount is taken here, with no armour, cool-down or effect reduction, unlike
        // Minecraft.
        health = Math.max(0, health - amount);
        System.out.printf("%s takes %.1f damage from %s, health %.1f left%n", this, amount, source.field_76373_n, health);
        if (health <= 0)
            System.out.println(StatCollector.func_74837_a("death.attack." + source.field_76373_n, this));
        return true;
    }

    public boolean func_70644_a(Potion potion) { return effects.containsKey(potion.field_76415_H); }

    public void func_70690_d(PotionEffect effect) {
        // A new effect replaces an old one here, unlike Minecraft, which merges them.
        effects.put(effect.func_76456_a(), effect);
        System.out.printf("%s gets potion effect %d for %d ticks, amplifier %d%n", this, effect.func_76456_a(), effect.func_76459_b(), effect.func_76458_c());
    }

    public Vec3 func_70676_i(float partialTicks) {
        float yaw = (float) Math.toRadians(-field_70177_z) - (float) Math.PI, pitch = (float) Math.toRadians(-field_70125_A);
        float horizontal = -(float) Math.cos(pitch);
        return Vec3.func_72443_a(Math.sin(yaw) * horizontal, Math.sin(pitch), Math.cos(yaw) * horizontal);
    }
}
