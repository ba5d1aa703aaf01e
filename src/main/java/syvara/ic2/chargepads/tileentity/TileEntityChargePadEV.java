package syvara.ic2.chargepads.tileentity;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Random;

import syvara.ic2.chargepads.ChargePadType;

/** The Fission (EV) charge pad. */
public class TileEntityChargePadEV extends TileEntityChargePadLV {

	public TileEntityChargePadEV() {
		super(ChargePadType.EV);
	}

	/** Particles: fission green */
	@SideOnly(Side.CLIENT)
	@Override
	protected float[] getParticleColour(Random rand) {
		return new float[] { 0.3F, 1.0F, 0.3F };
	}

	/** An overloaded or broken fission pad goes off as a nuclear explosion. */
	@Override
	public boolean isExplosionNuclear() {
		return true;
	}

	@Override
	public float getNukePower() {
		return 5.0F;
	}
}
