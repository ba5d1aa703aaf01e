/*
 * Stand-in for the host (IC2 API 1.118): IC2's items by name, one item per name, made on first request.
 * The re-battery, energy crystal and lapotron crystal are electric items; everything else is plain.
 */
package ic2.api.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class Items {
    private static final Map<String, Item> items = new HashMap<String, Item>();

    public static ItemStack getItem(String name) {
        Item item = items.get(name);
        // Any name not seen before gets a new item here, never null, unlike IC2, which gives null
        // for a name it does not have.
        if (item == null) {
            int id = 30000 - 256 + items.size();
            item = name.equals("chargedReBattery") ? new Electric(id, 10000, 1, 100)
                    : name.equals("energyCrystal") ? new Electric(id, 100000, 2, 250)
                    : name.equals("lapotronCrystal") ? new Electric(id, 1000000, 3, 600)
                    : new Item(id);
            items.put(name, item.func_77655_b(name));
        }
        return new ItemStack(item);
    }

    private static class Electric extends Item implements IElectricItem {
        private final int maxCharge, tier, transferLimit;

        Electric(int id, int maxCharge, int tier, int transferLimit) {
            super(id);
            this.maxCharge = maxCharge;
            this.tier = tier;
            this.transferLimit = transferLimit;
        }

        @Override public boolean canProvideEnergy(ItemStack stack) { return true; }
        @Override public int getChargedItemId(ItemStack stack) { return field_77779_bT; }
        @Override public int getEmptyItemId(ItemStack stack) { return field_77779_bT; }
        @Override public int getMaxCharge(ItemStack stack) { return maxCharge; }
        @Override public int getTier(ItemStack stack) { return tier; }
        @Override public int getTransferLimit(ItemStack stack) { return transferLimit; }
    }
}
