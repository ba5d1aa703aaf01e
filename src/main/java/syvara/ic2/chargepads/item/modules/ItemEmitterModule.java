/*
 * Defines one item whose damage value selects an emitter or projector upgrade variant from the
 * nested enum. Every per-stack lookup, such as icon, name key, rarity, tooltip and tier, goes
 * through the enum's static helpers. Those helpers map any out-of-range damage value to UNKNOWN.
 * On the client, icons are stored on the enum constants and read back by damage. The creative
 * listing and recipe registration both leave out the PvP variants unless
 * ChargePads.PVP_EMITTER_ALLOWED is set. Higher variants are crafted from lower ones.
 */
package syvara.ic2.chargepads.item.modules;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ic2.api.item.Items;
import ic2.api.recipe.Recipes;

import java.util.List;
import java.util.Locale;

import syvara.ic2.chargepads.CPLog;
import syvara.ic2.chargepads.ChargePads;
import syvara.ic2.chargepads.util.Util;

import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.Icon;
import net.minecraft.util.StatCollector;

public class ItemEmitterModule extends ItemUpgradeModule {

	/**
	 * A constant's ordinal is the damage value of its stack, so reordering or inserting constants
	 * changes which variant existing damage values mean.
	 */
	public enum EmitterModuleType {
		DRAIN(			"Drain Conversion Module",		"drain",	false,	false,	true,	2),
		DAMAGE(			"Damage Conversion Module",		"damage",	true,	false,	true,	2),
		ARMOUR_PRIORITY("Armour Priority Module",		"armour",	false,	false,	false,	2),
		
		PROXIMITY(		"Proximity Booster Module",		"proximity",false,	true,	false,	2),
		WIDE_BAND(		"Wide-Band Booster Module",		"wideband",	true,	true,	false,	2),
		FIELD_I(		"Field Expansion Module",		"field.1",	false,	true,	false,	2),
		FIELD_II(		"Field Expansion Module",		"field.2",	false,	true,	false,	3),
		FIELD_III(		"Field Expansion Module",		"field.3",	true,	true,	false,	3),
				
		/**
		 * validateDamage uses this ordinal as its exclusive upper bound, so any constant placed
		 * after it could never be selected.
		 */
		UNKNOWN(		"Unknown Module",				"unk",		false,	false,	false,	0); // Must be last
		
		public final String friendlyName;
		public final String textureName;
		public final boolean isRare;
		public final boolean isProjectorMod;
		public final boolean isPvP;
		public final int tierRequired;
		/**
		 * This field is mutable and stays null until icon registration sets it on each constant.
		 */
		public Icon itemIcon;

		private EmitterModuleType(String friendlyName, String textureName, boolean isRare, boolean isProjectorMod, boolean isPvP, int reqTier) {
			this.friendlyName = friendlyName;
			this.textureName = textureName;
			this.isRare = isRare;
			this.isProjectorMod = isProjectorMod;
			this.isPvP = isPvP;
			this.tierRequired = reqTier;
		}
		public void setIcon(Icon itemIcon) {
			this.itemIcon = itemIcon;
		}
		public ItemStack getItemStack(int stackSize) {
			return new ItemStack(ChargePads.itemEmitterModule, stackSize, this.ordinal());
		}
		private static int validateDamage(int damage) {
			// With the eight real variants, UNKNOWN's ordinal is 8. Damage 3 stays 3 and selects
			// PROXIMITY, while -1, 8 and 20 all become 8 and select UNKNOWN.
			return (damage>=0&&damage<UNKNOWN.ordinal())?damage:UNKNOWN.ordinal();
		}
		public static Icon getIcon(int damage) {
			return values()[validateDamage(damage)].itemIcon;
		}
		public static String getName(int damage) {
			// The name is lowercased with a fixed English locale so the key does not change with
			// the default locale. For example, damage 5 gives "field_i".
			return values()[validateDamage(damage)].name().toLowerCase(Locale.ENGLISH);
		}
		public static EnumRarity getRarity(int damage) {
			// Variants flagged rare show as uncommon, and all others show as common.
			return values()[validateDamage(damage)].isRare?EnumRarity.uncommon:EnumRarity.common;
		}
		public static boolean isProjectorMod(int damage) {
			return values()[validateDamage(damage)].isProjectorMod;
		}
		public static boolean getPvP(int damage) {
			return values()[validateDamage(damage)].isPvP;
		}
		public static int getRequiredTier(int damage) {
			return values()[validateDamage(damage)].tierRequired;
		}
		public static EmitterModuleType getType(int damage) {
			return values()[validateDamage(damage)];
		}
	};

	public ItemEmitterModule(int itemId) {
		super(itemId);
		this.func_77656_e(0);
		this.func_77625_d(64);
		this.func_77627_a(true);
		this.func_77637_a(ChargePads.creativeTab);
		this.func_77655_b("upgradeEmitterModule");
	}

	@Override
	@SideOnly(Side.CLIENT)
	public Icon func_77617_a(int damage) {
		return EmitterModuleType.getIcon(damage);
	}

	@Override
	public String func_77667_c(ItemStack istack) {
		// Damage 4 (WIDE_BAND, a projector variant) gives
		// "item.chargePads.upgProjector.wide_band", and damage 0 gives
		// "item.chargePads.upgEmitter.drain".
		String upgType = EmitterModuleType.isProjectorMod(istack.func_77960_j())?"Projector":"Emitter";
		return String.format("item.chargePads.upg%s.%s", upgType, EmitterModuleType.getName(istack.func_77960_j()));
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack iStack, EntityPlayer player, List customLines, boolean advancedTooltips) {
		int damage = iStack.func_77960_j();
		// Add information on what the item does
		String red = EnumChatFormatting.RED.toString(), reset = EnumChatFormatting.RESET.toString();
		// The doubled %% survives this first format as a literal %s, which the second format on
		// the next add then fills with the property text.
		String format = String.format("%s%s:%s %%s", red, StatCollector.func_74838_a("chargePads.emitter.restricted"), reset);
		// A variant counts as allowed when PvP emitters are enabled or the variant is not a PvP
		// one. Allowed variants read the "slot" key, and the rest read the "nopvp" key shown in
		// italics.
		boolean allowed = ChargePads.PVP_EMITTER_ALLOWED || (!EmitterModuleType.getPvP(damage));
		String prop = StatCollector.func_74838_a("chargePads.emitter.restricted.".concat(allowed?"slot":"nopvp"));
		if(!allowed)
			prop = EnumChatFormatting.ITALIC + prop + EnumChatFormatting.RESET;
		customLines.add(String.format(format, prop));
		
		format = String.format("%s%s:%s %%s", red, StatCollector.func_74838_a("chargePads.emitter.modulation"), reset);
		// Projector variants show the "projector" modulation text, and all others show "field".
		prop = StatCollector.func_74838_a("chargePads.emitter.modulation.".concat(EmitterModuleType.isProjectorMod(damage)?"projector":"field"));
		customLines.add(String.format(format, prop));
		
		// The format has two placeholders, filled with the colour code and then the strength name.
		format = String.format("%s%s:%%s %%s", EnumChatFormatting.WHITE, StatCollector.func_74838_a("chargePads.emitter.strength"));
		prop = "chargePads.emitter.strength.";
		// Only the three field variants get a strength line, and every other variant returns here
		// after the first two lines.
		switch(EmitterModuleType.getType(damage)) {
		case FIELD_I:		prop += "1.";	break;
		case FIELD_II:		prop += "2.";	break;
		case FIELD_III:		prop += "3.";	break;
		default:
			return;
		}
		EnumChatFormatting colour;
		try {
			// The colour name comes from the language file under a key such as
			// "chargePads.emitter.strength.2.colour". It is upper-cased and matched to an enum
			// constant, and a name that matches no constant throws, which is caught below.
			colour = EnumChatFormatting.valueOf(StatCollector.func_74838_a(prop.concat("colour")).toUpperCase(Locale.ENGLISH));
		}
		catch(Exception e) {
			// On any failure the translated value and its key are logged, and the line still
			// appears in gray.
			CPLog.warning("Invalid EnumChatFormatting enumerate value (%s) set in language file for '%s'! Defaulting to: GRAY.", StatCollector.func_74838_a(prop.concat("colour")), prop.concat("colour"));
			colour = EnumChatFormatting.GRAY;
		}
		customLines.add(String.format(format, colour, StatCollector.func_74838_a(prop.concat("name"))));
	}

	@Override
    @SideOnly(Side.CLIENT)
	public EnumRarity func_77613_e(ItemStack istack) {
		return EmitterModuleType.getRarity(istack.func_77960_j());
    }

	@Override
    @SideOnly(Side.CLIENT)
    public void func_77633_a(int itemId, CreativeTabs tabs, List istacks) {
		for(EmitterModuleType type : EmitterModuleType.values()) {
			// This skips UNKNOWN, and also DRAIN and DAMAGE when PvP emitters are disabled,
			// because those two are the only variants with isPvP set.
			if(type.equals(EmitterModuleType.UNKNOWN) || (!ChargePads.PVP_EMITTER_ALLOWED && type.isPvP)) continue;
			istacks.add(new ItemStack(this,1,type.ordinal()));
		}
    }
    
	@Override
    @SideOnly(Side.CLIENT)
    public void func_94581_a(IconRegister ireg) {
		// UNKNOWN gets an icon too, so the fallback in getIcon never returns null after this runs.
		for(EmitterModuleType type : EmitterModuleType.values())
			type.setIcon(ireg.func_94245_a(Util.getTextureNameQ(type.textureName)));
	}

	@Override
	protected void registerRecipes() {
		// ChargePads.itemBasicModule must already be set when this runs, because it is used as an
		// ingredient here.
		ItemStack efficiencyUpgrade = new ItemStack(ChargePads.itemBasicModule);
		ItemStack advancedCircuit = Items.getItem("advancedCircuit");
		ItemStack doubleGoldCable = Items.getItem("doubleInsulatedGoldCableItem");
		ItemStack splitterCable = Items.getItem("splitterCableItem");
		ItemStack overclockUpgrade = Items.getItem("overclockerUpgrade");
		
		// The recipes chain together: PROXIMITY feeds WIDE_BAND, WIDE_BAND feeds FIELD_I, FIELD_I
		// feeds FIELD_II, and FIELD_II feeds FIELD_III. ARMOUR_PRIORITY is also built from
		// PROXIMITY.
		Recipes.advRecipes.addRecipe(EmitterModuleType.PROXIMITY.getItemStack(1),
			new Object[] {
				"AAA",
				"^s^",
				"gAg",
				'A', advancedCircuit, 
				'g', doubleGoldCable, 
				's', splitterCable, 
				'^', overclockUpgrade
			}
		);
		Recipes.advRecipes.addRecipe(EmitterModuleType.WIDE_BAND.getItemStack(1),
			new Object[] {
				"A@A",
				"*s*",
				"A@A",
				'A', advancedCircuit,
				's', splitterCable,
				'@', EmitterModuleType.PROXIMITY.getItemStack(1),
				'*', Items.getItem("energyCrystal")
			}
		);
		Recipes.advRecipes.addRecipe(EmitterModuleType.FIELD_I.getItemStack(1),
			new Object[] {
				"NdN",
				"sWs",
				"NdN",
				'd', Items.getItem("detectorCableItem"),
				'N', Items.getItem("reactorReflector"),
				's', splitterCable,
				'W', EmitterModuleType.WIDE_BAND.getItemStack(1)
			}
		);
		Recipes.advRecipes.addRecipe(EmitterModuleType.FIELD_II.getItemStack(1),
			new Object[] {
				"1e1",
				"sAs",
				"1e1",
				'1', EmitterModuleType.FIELD_I.getItemStack(1),
				'A', advancedCircuit,
				'e', efficiencyUpgrade,
				's', splitterCable,
			}
		);
		Recipes.advRecipes.addRecipe(EmitterModuleType.FIELD_III.getItemStack(1),
			new Object[] {
				"T^T",
				"2s2",
				"eAe",
				'2', EmitterModuleType.FIELD_II.getItemStack(1),
				'A', advancedCircuit,
				'e', efficiencyUpgrade,
				's', splitterCable,
				'T', Items.getItem("reactorReflectorThick"),
				'^', overclockUpgrade
			}
		);
		// This recipe has only two rows, with the PROXIMITY module in the centre of the bottom
		// row.
		Recipes.advRecipes.addRecipe(EmitterModuleType.ARMOUR_PRIORITY.getItemStack(1),
			new Object[] {
				"vEv",
				"g@g",
				'E', Item.field_77730_bn,
				'v', Item.field_77751_aT,
				'g', doubleGoldCable,
				'@', EmitterModuleType.PROXIMITY.getItemStack(1)
			}
		);
		// When PvP emitters are disabled, DAMAGE and DRAIN get no recipe, which matches their
		// absence from the creative listing.
		if(!ChargePads.PVP_EMITTER_ALLOWED)
			return;
		Recipes.advRecipes.addRecipe(EmitterModuleType.DAMAGE.getItemStack(1),
			new Object[] {
				"UUU",
				"g#g",
				'U', Items.getItem("nearDepletedUraniumCell"),
				'g', doubleGoldCable,
				'#', advancedCircuit
			}
		);
		Recipes.advRecipes.addRecipe(EmitterModuleType.DRAIN.getItemStack(1),
			new Object[] {
				"vvv",
				"g#g",
				'v', Item.field_77751_aT,
				'g', doubleGoldCable,
				'#', advancedCircuit
			}
		);
	}
}
