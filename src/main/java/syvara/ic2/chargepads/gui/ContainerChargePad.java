package syvara.ic2.chargepads.gui;

import syvara.ic2.chargepads.ChargePads;
import syvara.ic2.chargepads.item.modules.ItemEmitterModule.EmitterModuleType;
import syvara.ic2.chargepads.tileentity.TileEntityChargePad;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

/**
 * The pad's slots in one row (0: charging slot; above LV 1: projector module, 2: emitter module;
 * then the upgrade slots), then the player's 27 inventory and 9 hot-bar slots.
 */
public class ContainerChargePad extends Container {
	private final TileEntityChargePad tecp;

	public ContainerChargePad(InventoryPlayer playerInv, TileEntityChargePad tecp) {
		this.tecp = tecp;
		int tier = tecp.getTier();
		for (int slot = 0; slot < tecp.func_70302_i_(); slot++) {
			if (tier > 1 && (slot == 1 || slot == 2))
				func_75146_a(new SlotModule(tecp, slot, 8 + 18 * slot, 62, slot == 1, tier));
			else
				func_75146_a(new Slot(tecp, slot, 8 + 18 * slot, 62));
		}
		for (int row = 0; row < 3; row++)
			for (int col = 0; col < 9; col++)
				func_75146_a(new Slot(playerInv, 9 + row * 9 + col, 8 + col * 18, 84 + row * 18));
		for (int col = 0; col < 9; col++)
			func_75146_a(new Slot(playerInv, col, 8 + col * 18, 142));
	}

	@Override
	public boolean func_75145_c(EntityPlayer player) {
		return tecp.func_70300_a(player);
	}

	/**
	 * The projector slot takes projector modules the pad's tier supports; the emitter slot takes
	 * the other modules, PvP ones only while they are allowed.
	 */
	private static class SlotModule extends Slot {
		private final boolean projector;
		private final int tier;

		SlotModule(TileEntityChargePad tecp, int slot, int x, int y, boolean projector, int tier) {
			super(tecp, slot, x, y);
			this.projector = projector;
			this.tier = tier;
		}

		@Override
		public boolean func_75214_a(ItemStack stack) {
			if (stack == null || stack.field_77993_c != ChargePads.itemEmitterModule.field_77779_bT)
				return false;
			int damage = stack.func_77960_j();
			if (projector)
				return EmitterModuleType.isProjectorMod(damage) && EmitterModuleType.getRequiredTier(damage) <= tier;
			return !EmitterModuleType.isProjectorMod(damage) && (ChargePads.PVP_EMITTER_ALLOWED || !EmitterModuleType.getPvP(damage));
		}
	}
}
