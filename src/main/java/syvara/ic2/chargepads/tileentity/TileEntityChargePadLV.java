package syvara.ic2.chargepads.tileentity;

import com.google.common.collect.ObjectArrays;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ic2.api.item.ElectricItem;

import java.util.Random;

import syvara.ic2.chargepads.ChargePadType;
import syvara.ic2.chargepads.ChargePads;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;

/**
 * The Static (LV) charge pad. The charge field is the same for every type, so the higher tiers
 * extend this one and hold only what differs.
 */
public class TileEntityChargePadLV extends TileEntityChargePad {

	public TileEntityChargePadLV() {
		this(ChargePadType.LV);
	}

	protected TileEntityChargePadLV(ChargePadType type) {
		super(type);
	}

	/**
	 * Charges the electric items of each player in the field, or drains them with the drain
	 * module. With the damage module the field irradiates whatever lives in it instead.
	 */
	@Override
	protected void updateEntityWhenActive() {
		if (ChargePads.PVP_EMITTER_ALLOWED && upgrade_damage) {
			emitDamage(getMaximumEmission(), getTier(), getEntitiesInChargeField(EntityLivingBase.class));
			return;
		}
		boolean drain = ChargePads.PVP_EMITTER_ALLOWED && upgrade_drain;
		for (Object o : getEntitiesInChargeField(EntityPlayer.class)) {
			InventoryPlayer inv = ((EntityPlayer) o).field_71071_by;
			ItemStack[] items = upgrade_armourpri
					? ObjectArrays.concat(inv.field_70460_b, inv.field_70462_a, ItemStack.class)
					: ObjectArrays.concat(inv.field_70462_a, inv.field_70460_b, ItemStack.class);
			// Each player's share per tick; the proximity booster doubles it.
			int amount = getMaximumEmission() * (upgrade_proximity ? 2 : 1);
			for (ItemStack stack : items) {
				if (amount <= 0)
					break;
				if (!canItemTransferPower(stack))
					continue;
				if (drain) {
					int moved = ElectricItem.manager.discharge(stack, Math.min(amount, getMaximumStorage() - storage), getTier(), false, false);
					storage += moved;
					amount -= moved;
				} else {
					int moved = ElectricItem.manager.charge(stack, Math.min(amount, storage), getTier(), false, false);
					// Efficiency modules lower what the pad pays for the charge it hands out.
					storage -= (int)Math.ceil(moved * Math.pow(efficiency_base, upgrade_efficiency));
					amount -= moved;
				}
				// Without the wide-band booster one item per player is served each tick.
				if (!upgrade_wideband)
					break;
			}
		}
	}

	@Override
	protected double getFieldHeight() {
		return 0.5D * getTier();
	}

	@SideOnly(Side.CLIENT)
	@Override
	protected int getParticleCount(Random rand) {
		return 2 + rand.nextInt(2 + getTier());
	}

	@SideOnly(Side.CLIENT)
	@Override
	protected int getParticleMaxAge() {
		return 10 + 5 * getTier();
	}

	@SideOnly(Side.CLIENT)
	@Override
	protected double[] getParticleVelocity(Random rand) {
		return new double[] { (rand.nextDouble() - 0.5D) * 0.02D, 0.02D + rand.nextDouble() * 0.03D, (rand.nextDouble() - 0.5D) * 0.02D };
	}

	/** Static sparks: pale yellow */
	@SideOnly(Side.CLIENT)
	@Override
	protected float[] getParticleColour(Random rand) {
		return new float[] { 1.0F, 1.0F, 0.6F };
	}
}
