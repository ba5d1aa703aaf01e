package syvara.ic2.chargepads.effects;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.particle.EntityFX;
import net.minecraft.world.World;

/** A particle of an active pad's field. */
@SideOnly(Side.CLIENT)
public class EntityChargePadAuraFX extends EntityFX {

	/**
	 * @param velocity {X, Y, Z} motion
	 * @param colour {R, G, B}
	 * @param isEV a fission pad's particles linger twice as long
	 */
	public EntityChargePadAuraFX(World world, double x, double y, double z, int maxAge, double[] velocity, float[] colour, boolean isEV) {
		super(world, x, y, z, velocity[0], velocity[1], velocity[2]);
		field_70547_e = isEV ? maxAge * 2 : maxAge;
		field_70552_h = colour[0];
		field_70553_i = colour[1];
		field_70551_j = colour[2];
	}
}
