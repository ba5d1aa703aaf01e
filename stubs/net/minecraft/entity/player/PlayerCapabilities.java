/* Stand-in for the host (Minecraft 1.6.4): a player's game-mode capabilities. */
package net.minecraft.entity.player;

public class PlayerCapabilities {
    public boolean field_75098_d;
}
