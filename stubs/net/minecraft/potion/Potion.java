/* Stand-in for the host (Minecraft 1.6.4): potion kinds by id. */
package net.minecraft.potion;

public class Potion {
    public static final Potion field_76436_u = new Potion(19);

    public final int field_76415_H;

    protected Potion(int id) { field_76415_H = id; }
}
