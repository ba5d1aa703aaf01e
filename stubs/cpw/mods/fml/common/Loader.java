/*
 * Stand-in for the host (FML for Minecraft 1.6.4): the launcher. It loads a mod for the server or the client
 * side as FML would and prints what the mod registered. Usage: Loader <server|client> <config directory>
 */
package cpw.mods.fml.common;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import ic2.api.recipe.Recipes;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.StatCollector;

public class Loader {
    public static final String MOD_CLASS = "syvara.ic2.chargepads.ChargePads";
    /** The items (and blocks' items) of the loaded mod's own package */
    private static final List<Item> modItems = new ArrayList<Item>();

    public static void main(String[] args) throws Exception {
        if (args.length != 2) {
            System.err.println("usage: Loader <server|client> <config directory>");
            System.exit(2);
        }
        File configDir = new File(args[1]);
        Object mod = load(MOD_CLASS, Side.valueOf(args[0].toUpperCase(Locale.ENGLISH)), configDir);
        for (Map.Entry<String, Block> block : GameRegistry.blocks.entrySet())
            System.out.printf("Block %s: id %d, %s%n", block.getKey(), block.getValue().field_71990_ca, block.getValue().getClass().getName());
        for (Item item : modItems)
            System.out.printf("Item %d: %s%n", item.field_77779_bT, item.getClass().getName());
        for (Map.Entry<String, Class> te : TileEntity.nameToClass.entrySet())
            System.out.printf("Tile entity %s: %s%n", te.getKey(), te.getValue().getName());
        for (ItemStack output : Recipes.advRecipes.outputs)
            System.out.println("IC2 advanced recipe for " + output);
        for (ItemStack output : GameRegistry.shapedOutputs)
            System.out.println("Shaped recipe for " + output);
        System.out.println("Config file: " + new File(configDir, mod.getClass().getAnnotation(Mod.class).modid() + ".cfg").getCanonicalPath());
    }

    /** Loads the mod: proxy and instance injected, language file loaded, preInit, init and postInit fired; on a client its icons are registered. */
    public static Object load(String modClass, Side side, File configDir) throws Exception {
        // getEffectiveSide then gives this one side to every thread, whereas FML works out the
        // effective side from the calling thread.
        FMLCommonHandler.instance().side = side;
        Class<?> c = Class.forName(modClass);
        Mod mod = c.getAnnotation(Mod.class);
        Object instance = c.newInstance();
        for (Field field : c.getDeclaredFields()) {
            SidedProxy proxy = field.getAnnotation(SidedProxy.class);
            field.setAccessible(true);
            if (proxy != null)
                field.set(null, Class.forName(side.isClient() ? proxy.clientSide() : proxy.serverSide()).newInstance());
            if (field.isAnnotationPresent(Mod.Instance.class))
                field.set(null, instance);
        }
        StatCollector.load(resource("assets/" + mod.modid().toLowerCase(Locale.ENGLISH) + "/lang/en_US.lang"));
        Properties versionProperties = new Properties();
        versionProperties.load(resource("version.properties"));
        ModMetadata metadata = new ModMetadata();
        Item[] before = Item.field_77698_e.clone();

        // Only these three events reach the mod, in this order and right after construction; FML
        // also fires others, such as the construction and server-start events, which a mod loaded
        // here never receives.
        fire(instance, new FMLPreInitializationEvent(new File(configDir, mod.modid() + ".cfg"), versionProperties, metadata));
        fire(instance, new FMLInitializationEvent());
        fire(instance, new FMLPostInitializationEvent());

        modItems.clear();
        for (int id = 0; id < before.length; id++)
            if (Item.field_77698_e[id] != before[id] && Item.field_77698_e[id].getClass().getName().startsWith(c.getPackage().getName()))
                modItems.add(Item.field_77698_e[id]);
        if (side.isClient()) {
            TextureMap blocks = new TextureMap("textures/blocks/"), items = new TextureMap("textures/items/");
            for (Item item : modItems)
                item.func_94581_a(item instanceof ItemBlock ? blocks : items);
        }
        System.out.printf("Loaded %s %s on the %s side%n", mod.name(), metadata.version, side.name().toLowerCase(Locale.ENGLISH));
        return instance;
    }

    private static InputStream resource(String path) {
        return Loader.class.getClassLoader().getResourceAsStream(path);
    }

    private static void fire(Object mod, Object event) throws Exception {
        for (Method method : mod.getClass().getMethods())
            if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0] == event.getClass())
                method.invoke(mod, event);
    }
}
