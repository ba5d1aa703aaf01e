package syvara.ic2.chargepads;

import com.google.common.base.Throwables;

import cpw.mods.fml.common.registry.GameRegistry;

import ic2.api.item.Items;
import ic2.api.recipe.Recipes;

import syvara.ic2.chargepads.proxy.CommonProxy;
import syvara.ic2.chargepads.tileentity.TileEntityChargePad;
import syvara.ic2.chargepads.tileentity.TileEntityChargePadEV;
import syvara.ic2.chargepads.tileentity.TileEntityChargePadHV;
import syvara.ic2.chargepads.tileentity.TileEntityChargePadLV;
import syvara.ic2.chargepads.tileentity.TileEntityChargePadMV;

import net.minecraft.block.Block;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Icon;
import net.minecraft.util.MathHelper;
import net.minecraft.util.StatCollector;

/** Enumeration of specifications on the charge pad type level */
public enum ChargePadType {
	/**
	 * The specifications for each level of charge pad.
	 * These must be added in order, with LV first and EV last,
	 * since the tier is derived from the ordinal.
	 * invSlots corresponds to the number of item slots it uses.
	 */
	LV(1, 40, 32, "Static", false, 1, false, 3.5F, 3, -10, 5,
			new String[] { "rubber", "electronicCircuit", "batBox" }, TileEntityChargePadLV.class),
	MV(1, 600, 128, "Crystalizor", true, 2, false, 2.5F, 6, 0, 50,
			new String[] { "rubber", "electronicCircuit", "mfeUnit" }, TileEntityChargePadMV.class),
	HV(1, 10000, 512, "Lapotronic", true, 3, true, 1.5F, 10, 0, 500,
			new String[] { "carbonPlate", "advancedCircuit", "mfsUnit" }, TileEntityChargePadHV.class),
	EV(1, 150000, 2048, "Fission", true, 3, true, 1.5F, 15, 0, 5000,
		new String[] { "iridiumPlate", "chillingTerraformerBlueprint", "nuclearReactor"},
		TileEntityChargePadEV.class);

	/**
	 * The constant order of IconSuffix is the index into blockIcons.
	 */
	public static enum IconSuffix { Base, Side, Top0, Top1 }

    /** Type level */
    private final int tier;

	/** Type level inventory slots */
	private final int invSlots;

	/** Storage in el */
	private final int maxStorage;

	/** Max input rate in el */
	private final int maxInput;

	/** Emitter prefix */
	private final String prefix;

	/** IC2 machines can drain this pad */
	private final boolean canDrain;

	/** Upgrade slots for this level */
	private final int upgradeSlots;

	/** Is this a rare tech charge pad? */
	private final boolean isRare;

	/** Falling damage > this amount will electrocute */
	private final float maxImpact;

	/** Maximum detonation range */
	private final int maxDist;

	/**
	 * Modifiers for detonation damage.
	 * Detonated damage = ceil(max(0, ceil(stored / 1000) - chargeMod) / chargeDiv).
	 */
	private final int chargeMod;
	/**
	 * Every type uses a positive divisor. Zero would make the float division in detonationDamage
	 * non-finite.
	 */
	private final int chargeDiv;

	/** IC2 crafting ingredients */
	private final String[] ic2items;

	/** Class to make separate tile entities */
	private final Class<? extends TileEntityChargePad> clazz;

	/**
	 * Icon for the block, currently has four variations.
	 * @see IconSuffix for info
	 */
	private Icon[] blockIcons;

	/**
	 * Default constructor for the charge pad types
	 *
	 * @param invSlots Number of base inventory slots (excluding upgrades)
	 * @param maxStorageK Max Electric Storage in kEl
	 * @param maxInput Max Input in El/t
	 * @param prefix Detonator base prefix
	 * @param canDrain Can drain, if emitter upgrades are allowed
	 * @param upgradeSlots Base upgrade slots (non-LV pads get two more)
	 * @param rare Is this a rare tech charge pad
	 * @param maxImpact Falling damage > this amount will electrocute
	 * @param maxdist Maximum detonation range
	 * @param chargemod Subtracted from the scaled charge for detonation damage
	 * @param chargediv Divisor of the scaled charge for detonation damage
	 * @param ic2items Crafting materials
	 * @param clazz Tile entity class
	 */
	private ChargePadType(
			int invSlots,
			int maxStorageK,
			int maxInput,
			String prefix,
			boolean canDrain,
			int upgradeSlots,
			boolean rare,
			float maxImpact,
			int maxdist,
			int chargemod, int chargediv,
			String[] ic2items,
			Class<? extends TileEntityChargePad> clazz) {
        // Tier is the declaration position plus one (LV=1 through EV=4), so reordering or
        // inserting constants changes every tier and which type skips the upgrade-slot bonus.
        tier = ordinal() + 1;
		this.invSlots = invSlots;
		// The largest, EV, is 150000 * 1000 = 150,000,000 El, which stays within int range.
		this.maxStorage = maxStorageK * 1000; /* Store in actual EL */
		this.maxInput = maxInput;
		this.prefix = prefix;
		// This reads the config flag once, when the enum is first initialized. A value assigned to
		// PVP_EMITTER_ALLOWED after that point never reaches canDrain.
		this.canDrain = canDrain && ChargePads.PVP_EMITTER_ALLOWED;
		// With the bonus, upgrade slots are LV 1, MV 4, HV 5 and EV 5.
		this.upgradeSlots = upgradeSlots + (tier == 1 ? 0 : 2); // non-LV pads get two extra slots
		this.isRare = rare;
		this.maxImpact = maxImpact;
		this.maxDist  = maxdist;
		this.chargeMod = chargemod;
		this.chargeDiv = chargediv;
		this.ic2items = ic2items.clone();
		this.clazz = clazz;
		this.blockIcons = new Icon[IconSuffix.values().length];
	}

	public void setIcon(IconSuffix suffix, Icon icon) {
		blockIcons[suffix.ordinal()] = icon;
	}

	public Icon getIcon(IconSuffix suffix) {
		return blockIcons[suffix.ordinal()];
	}

	public String getPadName() {
		return StatCollector.func_74838_a("item.chargePad." + name() + ".name");
	}

	/**
	 * A metadata value naming no type falls back to LV, as validateMeta maps it to 0.
	 */
	public static ChargePadType getType(int meta) {
		return values()[validateMeta(meta)];
	}

	public static TileEntityChargePad makeEntity(int meta) {
		ChargePadType typ = getType(meta);
		try {
			// Each tile entity class needs a public no-argument constructor. Failures are rethrown
			// unchecked.
			return typ.clazz.newInstance();
		} catch (Exception e) {
			throw Throwables.propagate(e);
		}
	}

	public int getTier() {
		return tier;
	}

	public ItemStack getCircuit() {
		// Index 1 is the circuit entry, following the rubber/circuit/storage order of each
		// constant's array.
		return Items.getItem(ic2items[1]);
	}

	public int getInventorySize() {
		return invSlots + upgradeSlots;
	}

	public int getItemSlots() {
		return invSlots;
	}

	public int getUpgradeSlots() {
		return upgradeSlots;
	}

	public int getMaxStorage() {
		return maxStorage;
	}

	public int getMaxInput() {
		return maxInput;
	}

	public boolean canDrain() {
		return canDrain;
	}

	public static String getPrefix(int meta) {
		return getType(meta).prefix;
	}

	public static int validateMeta(int meta) {
		return validateMeta(meta, false);
	}

	public static int validateMeta(int meta, boolean keepState) {
		// The low three bits pick the type and bit 8 is the active flag. If the type bits are out
		// of range, the whole value becomes 0 and the active bit is dropped. Example: 10 gives 10
		// with keepState and 2 without; 13 (8|5) gives 0.
		return (((meta & 7) < values().length) ? meta : 0) & (keepState ? 15 : 7);
	}

	public static boolean isActive(int meta) {
		return (meta & 8) != 0;
	}

	public static boolean isRare(int meta) {
		return getType(meta).isRare;
	}

	/**
	 * Does this fall damage qualify as electrocution?
	 * @param meta Damage value
	 * @param impact Fall damage
	 * @return Is this above the electrification threashold?
	 */
	public static boolean isImpactDamaging(int meta, float impact) {
		// The check is strictly greater, so an impact equal to maxImpact does not electrocute.
		return impact > getType(meta).maxImpact;
	}

	/**
	 * Determines explosion damage
	 *
	 * @param meta Damage value
	 * @param charge Emitter Storage
	 * @return Detonation damage
	 */
	public static int getDetonationDamage(int meta, int charge) {
		return getType(meta).detonationDamage(charge, (meta & 8) != 0);
	}

	/**
	 * Internal detonation damage
	 *
	 * @param charge Emitter Storage
	 * @param active Has Active Emitters
	 * @return Amount of detonation damage
	 */
	private int detonationDamage(int charge, boolean active) {
		// Charge is scaled to kEl as in the field formula. Full pads give MV 600/50 = 12, HV 20
		// and EV 30. LV's negative modifier adds 10, so an empty LV pad still gives 10/5 = 2 and a
		// full one 50/5 = 10.
		charge = MathHelper.func_76143_f(charge / 1000.0D);

		return MathHelper.func_76123_f(
				/* Reduce available damage by this, min 0 */
				Math.max(0,
						/* Scaled charge */
						charge - this.chargeMod)
				/ (float)this.chargeDiv);
	}

	public static int getMaxDetonationRange(int meta) {
		return getType(meta).maxDist;
	}

	public static void registerTileEntities(CommonProxy proxy) {
		for (ChargePadType typ : values()) {
			// Tile entities are identified in saved data by this name, for example
			// "ChargePadType.LV", so renaming a constant changes it.
			GameRegistry.registerTileEntity(typ.clazz, typ.tileEntityName());
		}
	}

	public String tileEntityName() {
		return "ChargePadType." + name();
	}

	/** Registers the IC2 advanced crafting recipe of each pad type */
	public static void registerIC2Recipes() {
		for (ChargePadType typ : values()) {
			String[] items = typ.ic2items;
			// The output metadata is the ordinal, matching getType. EV takes an HV pad as its
			// centre ingredient, while other tiers take a fixed vanilla block.
			Recipes.advRecipes.addRecipe(new ItemStack(ChargePads.blockChargePad, 1, typ.ordinal()),
				new Object [] {
					"rSr"
					,"c#c"
					, 'S', typ.equals(EV)
							? new ItemStack(ChargePads.blockChargePad, 1, HV.ordinal())
							: new ItemStack(Block.field_72044_aK)
					, 'r', Items.getItem(items[0])
					, 'c', Items.getItem(items[1])
					, '#', Items.getItem(items[2])
				});
		}
	}
}
