package syvara.ic2.chargepads.effects;

import net.minecraft.util.DamageSource;

/** Damage from a pad's damage conversion emitter. */
public class DamageSourceEmitter extends DamageSource {
	public static final DamageSourceEmitter irradiate = new DamageSourceEmitter("chargePads.irradiate");

	private DamageSourceEmitter(String type) {
		super(type);
		func_76348_h();
	}
}
