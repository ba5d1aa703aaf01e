/*
 * Stand-in for the host (IC2 API 1.118): the electric item manager. Charge lives in the stack's NBT
 * ("charge"); transfers honour capacity, tier, transfer limit (unless ignored), canProvideEnergy and simulate.
 */
package ic2.api.item;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class ElectricItem {
    public static final ElectricItem manager = new ElectricItem();

    public int getCharge(ItemStack stack) {
        return stack.func_77942_o() ? stack.func_77978_p().func_74762_e("charge") : 0;
    }

    public int charge(ItemStack stack, int amount, int tier, boolean ignoreTransferLimit, boolean simulate) {
        return transfer(stack, amount, tier, ignoreTransferLimit, simulate, 1);
    }

    public int discharge(ItemStack stack, int amount, int tier, boolean ignoreTransferLimit, boolean simulate) {
        if (!(stack.func_77973_b() instanceof IElectricItem) || !((IElectricItem) stack.func_77973_b()).canProvideEnergy(stack))
            return 0;
        return transfer(stack, amount, tier, ignoreTransferLimit, simulate, -1);
    }

    private int transfer(ItemStack stack, int amount, int tier, boolean ignoreTransferLimit, boolean simulate, int sign) {
        if (!(stack.func_77973_b() instanceof IElectricItem))
            return 0;
        IElectricItem item = (IElectricItem) stack.func_77973_b();
        if (amount <= 0 || tier < item.getTier(stack))
            return 0;
        if (!ignoreTransferLimit)
            amount = Math.min(amount, item.getTransferLimit(stack));
        int charge = getCharge(stack);
        amount = Math.min(amount, sign > 0 ? item.getMaxCharge(stack) - charge : charge);
        // Only the NBT charge changes in this stub; IC2 also swaps the stack to the charged or
        // empty item id and sets its damage to show the level.
        if (!simulate && amount > 0) {
            if (!stack.func_77942_o())
                stack.func_77982_d(new NBTTagCompound());
            stack.func_77978_p().func_74768_a("charge", charge + sign * amount);
        }
        return amount;
    }
}
