/* Stand-in for the host (IC2 API 1.118): the six directions of the energy net. */
package ic2.api;

public enum Direction { XN, XP, YN, YP, ZN, ZP }
