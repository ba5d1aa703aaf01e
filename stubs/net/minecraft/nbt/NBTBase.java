/* Stand-in for the host (Minecraft 1.6.4): a named binary tag. */
package net.minecraft.nbt;

public abstract class NBTBase {
    public abstract NBTBase func_74737_b();
}
