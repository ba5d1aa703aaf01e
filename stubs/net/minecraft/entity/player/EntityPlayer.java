/* Stand-in for the host (Minecraft 1.6.4 with Forge): a player with inventory, capabilities, chat and GUIs. */
package net.minecraft.entity.player;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.network.IGuiHandler;
import cpw.mods.fml.common.network.NetworkRegistry;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.Container;
import net.minecraft.util.ChatMessageComponent;
import net.minecraft.world.World;

public class EntityPlayer extends EntityLivingBase {
    public final InventoryPlayer field_71071_by = new InventoryPlayer(this);
    public final PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
    public Container field_71070_bA;
    public final String field_71092_bJ;

    public EntityPlayer(World world, String name) {
        super(world);
        field_71092_bJ = name;
        func_70107_b(0, 0, 0);
    }

    public void func_70006_a(ChatMessageComponent message) {
        System.out.println("[chat to " + field_71092_bJ + "] " + message);
    }

    /** Opens the mod's GUI: the container on the server, and on a client the screen that the server's packet would open. */
    public void openGui(Object mod, int id, World world, int x, int y, int z) {
        IGuiHandler handler = NetworkRegistry.instance().getGuiHandler(mod);
        field_71070_bA = (Container) handler.getServerGuiElement(id, this, world, x, y, z);
        System.out.println(field_71092_bJ + " opened " + field_71070_bA);
        if (FMLCommonHandler.instance().getEffectiveSide().isClient())
            FMLClientHandler.instance().getClient().func_71373_a((GuiScreen) handler.getClientGuiElement(id, this, world, x, y, z));
    }

    @Override
    public String toString() { return field_71092_bJ; }
}
