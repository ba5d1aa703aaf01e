/*
 * MV tier of the pad; it reuses the LV pad's charge field and sets only its type to MV and its
 * particle colour.
 */
package syvara.ic2.chargepads.tileentity;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Random;

import syvara.ic2.chargepads.ChargePadType;

/** The Crystalizor (MV) charge pad. */
public class TileEntityChargePadMV extends TileEntityChargePadLV {

	public TileEntityChargePadMV() {
		super(ChargePadType.MV);
	}

	/** Particles: crystal cyan */
	@SideOnly(Side.CLIENT)
	@Override
	protected float[] getParticleColour(Random rand) {
		// A new array on each call, so a caller can change it without affecting later particles.
		return new float[] { 0.4F, 0.9F, 1.0F };
	}
}
