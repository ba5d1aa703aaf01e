/*
 * Draws the pad's client screen on top of a ContainerChargePad, the same container the server
 * builds, so both sides share one slot layout. func_74189_g writes the pad's name, an energy
 * readout and the inventory label. func_74185_a binds the GUI texture, draws the panel, then
 * overlays an energy bar scaled from storage to barWidth.
 */
package syvara.ic2.chargepads.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import syvara.ic2.chargepads.tileentity.TileEntityChargePad;
import syvara.ic2.chargepads.util.Util;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.StatCollector;

/** The pad's screen: its name, its energy as text and as a bar, and the slots. */
@SideOnly(Side.CLIENT)
public class GuiChargePad extends GuiContainer {
	/**
	 * ClientTest expects this to bind as chargepads:textures/gui/chargepad.png.
	 */
	private static final ResourceLocation texture = new ResourceLocation(Util.getTextureNameGUI("chargepad"));
	/** Width of the energy bar at full storage */
	private static final int barWidth = 160;
	private final TileEntityChargePad tecp;

	public GuiChargePad(InventoryPlayer playerInv, TileEntityChargePad tecp) {
		super(new ContainerChargePad(playerInv, tecp));
		this.tecp = tecp;
	}

	@Override
	protected void func_74189_g(int mouseX, int mouseY) {
		field_73886_k.func_78276_b(tecp.getType().getPadName(), 8, 6, 0x404040);
		// The readout shows raw storage over maximum, e.g. "Energy: 75000000 / 150000000" for a
		// half-full fission pad.
		field_73886_k.func_78276_b(String.format("%s: %d / %d", StatCollector.func_74838_a("chargePads.gui.energy"),
				tecp.getStorageLevel(), tecp.getMaximumStorage()), 8, 20, 0x404040);
		field_73886_k.func_78276_b(StatCollector.func_74838_a("chargePads.gui.inventory"), 8, field_74195_c - 94, 0x404040);
	}

	@Override
	protected void func_74185_a(float partialTicks, int mouseX, int mouseY) {
		field_73882_e.func_110434_K().func_110577_a(texture);
		func_73729_b(field_74198_m, field_74197_n, 0, 0, field_74194_b, field_74195_c);
		// Storage is widened to long before multiplying, because 75000000 * 160 already exceeds
		// the int range; that case gives 12000000000 / 150000000 = 80 pixels, half of barWidth.
		int bar = (int)((long)tecp.getStorageLevel() * barWidth / tecp.getMaximumStorage());
		// The bar is drawn 8 high at offset 8,34 inside the panel, and its width grows with
		// storage.
		func_73729_b(field_74198_m + 8, field_74197_n + 34, 0, field_74195_c, bar, 8);
	}
}
