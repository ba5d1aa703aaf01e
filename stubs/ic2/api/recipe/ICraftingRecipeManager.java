/* Stand-in for the host (IC2 API 1.118): records IC2's advanced crafting recipes, shaped and shapeless. */
package ic2.api.recipe;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

public class ICraftingRecipeManager {
    public final List<ItemStack> outputs = new ArrayList<ItemStack>();
    public final List<Object[]> inputs = new ArrayList<Object[]>();

    public void addRecipe(ItemStack output, Object... input) {
        outputs.add(output);
        inputs.add(input);
    }

    public void addShapelessRecipe(ItemStack output, Object... input) { addRecipe(output, input); }
}
