/* Stand-in for the host (Forge for Minecraft 1.6.4): an event posted on the bus. */
package net.minecraftforge.event;

public class Event {}
