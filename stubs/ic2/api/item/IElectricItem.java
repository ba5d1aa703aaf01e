/* Stand-in for the host (IC2 API 1.118): an item that holds charge. */
package ic2.api.item;

import net.minecraft.item.ItemStack;

public interface IElectricItem {
    boolean canProvideEnergy(ItemStack stack);
    int getChargedItemId(ItemStack stack);
    int getEmptyItemId(ItemStack stack);
    int getMaxCharge(ItemStack stack);
    int getTier(ItemStack stack);
    int getTransferLimit(ItemStack stack);
}
