/*
 * Server-side proxy that also serves as the mod's GUI handler. openGui sends GUI_CHARGEPAD with
 * the pad's world and coordinates. The handler methods then look the tile entity up again at those
 * coordinates. The server half builds a ContainerChargePad, while the client half here returns
 * null and ClientProxy overrides it.
 */
package syvara.ic2.chargepads.proxy;

import cpw.mods.fml.common.network.IGuiHandler;

import syvara.ic2.chargepads.ChargePads;
import syvara.ic2.chargepads.gui.ContainerChargePad;
import syvara.ic2.chargepads.tileentity.TileEntityChargePad;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/** The server's proxy, and the mod's GUI handler. */
public class CommonProxy implements IGuiHandler {
	/** The pad's screen is the mod's only GUI. */
	public static final int GUI_CHARGEPAD = 0;

	/** Nothing to render on a server */
	public void registerRenderInformation() {
	}

	public void openGui(EntityPlayer player, TileEntityChargePad tecp) {
		// Neither handler method here reads the id; each goes only by whether the block at the
		// coordinates holds a pad.
		player.openGui(ChargePads.instance(), GUI_CHARGEPAD, tecp.field_70331_k, tecp.field_70329_l, tecp.field_70330_m, tecp.field_70327_n);
	}

	@Override
	public Object getServerGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
		TileEntity te = world.func_72796_p(x, y, z);
		// Yields null when the block no longer holds a TileEntityChargePad, for example when it
		// was removed before the request was handled.
		return te instanceof TileEntityChargePad ? new ContainerChargePad(player.field_71071_by, (TileEntityChargePad) te) : null;
	}

	@Override
	public Object getClientGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
		return null;
	}
}
