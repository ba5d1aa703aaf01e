/*
 * Holds the one shared damage source for a pad's discharge; the private constructor makes
 * electrocute its only instance.
 */
package syvara.ic2.chargepads.effects;

import net.minecraft.util.DamageSource;

/** Damage from a charge pad's discharge. */
public class DamageSourcePad extends DamageSource {
	public static final DamageSourcePad electrocute = new DamageSourcePad("chargePads.electrocute");

	private DamageSourcePad(String type) {
		super(type);
		func_76348_h();
	}
}
