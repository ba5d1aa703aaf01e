package syvara.ic2.chargepads.creativetab;

import syvara.ic2.chargepads.ChargePads;
import syvara.ic2.chargepads.util.Util;

import net.minecraft.creativetab.CreativeTabs;

/** The mod's creative tab, shown with the charge pad as its icon. */
public class CreativeTabCP extends CreativeTabs {

	public CreativeTabCP() {
		super(Util.modName);
	}

	@Override
	public int func_78012_e() {
		return ChargePads.blockChargePad.field_71990_ca;
	}
}
