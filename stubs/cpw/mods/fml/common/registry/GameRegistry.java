/* Stand-in for the host (FML for Minecraft 1.6.4): registers blocks with their items, tile entities and recipes. */
package cpw.mods.fml.common.registry;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;

public class GameRegistry {
    public static final Map<String, Block> blocks = new LinkedHashMap<String, Block>();
    public static final List<ItemStack> shapedOutputs = new ArrayList<ItemStack>();
    public static final List<Object[]> shapedInputs = new ArrayList<Object[]>();

    public static void registerBlock(Block block, Class<? extends ItemBlock> itemClass, String name) {
        try {
            itemClass.getConstructor(int.class).newInstance(block.field_71990_ca - 256);
        } catch (Exception e) {
            throw new IllegalStateException("Cannot make the item of block " + name, e);
        }
        blocks.put(name, block);
    }

    public static void registerTileEntity(Class<? extends TileEntity> teClass, String id) { TileEntity.func_70306_a(teClass, id); }

    /**
     * The recipe is only recorded here, never checked or made craftable, unlike FML, which hands
     * it to the crafting manager and returns it.
     */
    public static void addShapedRecipe(ItemStack output, Object... input) {
        shapedOutputs.add(output);
        shapedInputs.add(input);
    }
}
