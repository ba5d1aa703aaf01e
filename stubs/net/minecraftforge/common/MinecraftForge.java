/* Stand-in for the host (Forge for Minecraft 1.6.4): the event bus. */
package net.minecraftforge.common;

import net.minecraftforge.event.EventBus;

public class MinecraftForge {
    public static final EventBus EVENT_BUS = new EventBus();
}
