/* Stand-in for the host (IC2 API 1.118): a tile entity the IC2 wrench can turn or remove. */
package ic2.api.tile;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public interface IWrenchable {
    boolean wrenchCanSetFacing(EntityPlayer player, int side);
    short getFacing();
    void setFacing(short facing);
    boolean wrenchCanRemove(EntityPlayer player);
    float getWrenchDropRate();
    ItemStack getWrenchDrop(EntityPlayer player);
}
