/* Stand-in for the host (IC2 API 1.118): a tile that takes energy from the net. */
package ic2.api.energy.tile;

import ic2.api.Direction;

import net.minecraft.tileentity.TileEntity;

public interface IEnergySink extends IEnergyTile {
    boolean acceptsEnergyFrom(TileEntity emitter, Direction direction);
    int demandsEnergy();
    int getMaxSafeInput();
    int injectEnergy(Direction directionFrom, int amount);
}
