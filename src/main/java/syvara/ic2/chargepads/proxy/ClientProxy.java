package syvara.ic2.chargepads.proxy;

import syvara.ic2.chargepads.gui.GuiChargePad;
import syvara.ic2.chargepads.tileentity.TileEntityChargePad;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/**
 * The client's proxy. Icons come from the block's and items' own registerIcons, so there is no
 * further render information to register here.
 */
public class ClientProxy extends CommonProxy {

	@Override
	public Object getClientGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
		TileEntity te = world.func_72796_p(x, y, z);
		return te instanceof TileEntityChargePad ? new GuiChargePad(player.field_71071_by, (TileEntityChargePad) te) : null;
	}
}
