/* Stand-in for the host (Forge for Minecraft 1.6.4): the six sides by number, and UNKNOWN. */
package net.minecraftforge.common;

public enum ForgeDirection {
    DOWN, UP, NORTH, SOUTH, WEST, EAST, UNKNOWN;

    public static ForgeDirection getOrientation(int id) { return id >= 0 && id < 6 ? values()[id] : UNKNOWN; }
}
