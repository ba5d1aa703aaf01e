/* Stand-in for the host (Minecraft 1.6.4): item rarities. */
package net.minecraft.item;

public enum EnumRarity { common, uncommon, rare, epic }
