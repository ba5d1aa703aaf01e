/* Stand-in for the host (IC2 API 1.118): a tile of the energy net. */
package ic2.api.energy.tile;

public interface IEnergyTile {
    boolean isAddedToEnergyNet();
}
