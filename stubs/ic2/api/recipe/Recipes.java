/* Stand-in for the host (IC2 API 1.118): IC2's recipe managers. */
package ic2.api.recipe;

public class Recipes {
    public static final ICraftingRecipeManager advRecipes = new ICraftingRecipeManager();
}
