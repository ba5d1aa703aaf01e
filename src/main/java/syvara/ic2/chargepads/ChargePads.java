/*
 * Sets up the mod in three loader phases. In pre-init it reads the version, builds the creative
 * tab and loads the config file, which creates the pad block and the item instances and sets the
 * static flags. In init it registers tile entities, renderers and the GUI handler. In post-init it
 * registers recipes. Other classes read the static flags; ChargePadType reads PVP_EMITTER_ALLOWED
 * only once, when its constants are built, so that flag only reaches the pad types if the config
 * has been read before ChargePadType is first used.
 */
package syvara.ic2.chargepads;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.NetworkMod;
import cpw.mods.fml.common.network.NetworkRegistry;

import java.io.File;
import java.util.logging.Level;

import syvara.ic2.chargepads.block.BlockChargePad;
import syvara.ic2.chargepads.creativetab.CreativeTabCP;
import syvara.ic2.chargepads.item.ItemUpgradeKit;
import syvara.ic2.chargepads.item.modules.ItemBasicModule;
import syvara.ic2.chargepads.item.modules.ItemEmitterModule;
import syvara.ic2.chargepads.item.modules.ItemUpgradeModule;
import syvara.ic2.chargepads.proxy.CommonProxy;
import syvara.ic2.chargepads.util.Version;

import net.minecraftforge.common.Configuration;
import net.minecraftforge.common.Property;

/**
 * The dependencies string makes the mod load only after Forge, FML and IC2 at or above the listed
 * versions, and after NotEnoughItems when it is present. The NetworkMod bounds mean client and
 * server both need the mod, at version 2.8 or later.
 */
@Mod(modid = "ChargePads", name = "Charge Pads", useMetadata = true, version = "2.8.0",
	certificateFingerprint = "0c1cf559485fd14d4d985db7e26c2d6804fc565c",
	dependencies = "required-after:Forge@[9.10.0.789,);required-after:FML@[6.2.7,);required-after:IC2@[1.118.401,);" +
			"after:mod_NotEnoughItems@[1.6.1,)")
@NetworkMod(clientSideRequired = true, serverSideRequired = true, versionBounds = "[2.8,)")
public class ChargePads {

	/**
	 * FML injects ClientProxy on the client and CommonProxy on a dedicated server before any event
	 * handler runs.
	 */
	@SidedProxy(clientSide="syvara.ic2.chargepads.proxy.ClientProxy", serverSide="syvara.ic2.chargepads.proxy.CommonProxy")
	public static CommonProxy proxy;

	/**
	 * FML fills this field, so instance() returns null if it is called before the mod is
	 * constructed.
	 */
	@Mod.Instance("ChargePads")
	private static ChargePads myInstance;
	public static ChargePads instance() {
		return myInstance;
	}

	/* === Configurable Constants === */
		/** Falling on charge pads will electrocute? */
		public static boolean FALLING_ZAP = true;
		/** Breaking pads with wrong tool will electrocute based on stored charge? */
		public static boolean DISCHARGE_ZAP = true;

		/** Upgrading pads while they're in use will electrocute you? */
		public static boolean UPGRADE_ZAP = true;
		/** Modifier to damage when you're zapped by upgrading (min = 0.2). */
		public static float UPGRADE_ZAPMOD = 1f;

		/** Are upgrade kits usable with any side of the charge pad */
		public static boolean UPGRADE_ANYSIDE = false;

		/** Do we allow emitter damage and discharge add-ons? */
		public static boolean PVP_EMITTER_ALLOWED = true;
	/* === */

	/** Creative tab showing the charge pads only */
	public static CreativeTabCP creativeTab;
	/** All data for the charge pad itself */
	public static BlockChargePad blockChargePad;
	/** Items for upgrading the charge pad */
	public static ItemUpgradeKit itemUpgradeKit;
	public static ItemBasicModule itemBasicModule;
	public static ItemEmitterModule itemEmitterModule;

	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent evt) {
		// Version info from the version properties
		Version.init(evt.getVersionProperties());
		// Replaces the metadata version with the one read from the version properties, so both
		// report the same string.
		evt.getModMetadata().version = Version.version();
		// Build the CreativeTabs
		creativeTab = new CreativeTabCP();
		// Configuration
		readConfigurationFile(evt.getSuggestedConfigurationFile());
	}

	@Mod.EventHandler
	public void load(FMLInitializationEvent evt) {
		// Each pad class is registered under "ChargePadType." plus its constant name, for example
		// "ChargePadType.LV".
		ChargePadType.registerTileEntities(proxy);
		proxy.registerRenderInformation();
		// The proxy serves as GUI handler on both sides, with this mod instance as the owner.
		NetworkRegistry.instance().registerGuiHandler(this, proxy);
	}

	/** Do this after all of the mods have been loaded */
	@Mod.EventHandler
	public void modsLoaded(FMLPostInitializationEvent evt) {
		// Recipes wait for post-init because Items.getItem looks up IC2 items. The recipe output
		// also needs blockChargePad, which is only created during pre-init.
		ChargePadType.registerIC2Recipes();
		ItemUpgradeKit.registerRecipes();
		ItemUpgradeModule.registerAllRecipes();
	}

	/** Reads the configuration file, creating the pad block and items */
	private void readConfigurationFile(File fileSuggested) {
		/* Data members */
			/* Defaults for IDs */
			int idBlock_ChargePad = 3099;
			// Default item IDs. The config file can override them.
			int idItem_UpgradeBasicModules = 20_006;
			int idItem_UpgradeEmitterModules = 20_007;
			int idItem_UpgradeKits = 20_008;

			/* Cfg retrieval */
			Configuration cfg = new Configuration(fileSuggested);
			String comment;
			Property prop;
			boolean hasEntries = false;
		/* Logic */
			try {
				// If the file is missing, every get below falls back to its default and adds the
				// entry, which marks the config as changed.
				cfg.load();

				/* Block Configuration */
					comment = "Charge Pad BlockID";
					prop = cfg.getBlock("chargePads", idBlock_ChargePad, comment);
					// hasEntries ends up true if any key was already in the file. The final log
					// uses it to tell "updated" from "created".
					hasEntries |= prop.wasRead();
					blockChargePad = new BlockChargePad(prop.getInt(idBlock_ChargePad));

				/* General Configuration */
					comment = "Falling on charge pads will electrocute?";
					prop = cfg.get("general", "fallingZap", FALLING_ZAP, comment);
					hasEntries |= prop.wasRead();
					FALLING_ZAP = prop.getBoolean(FALLING_ZAP);

					comment = "Breaking pads with wrong tool will electrocute based on stored charge?";
					prop = cfg.get("general", "dischargeZap", DISCHARGE_ZAP, comment);
					hasEntries |= prop.wasRead();
					DISCHARGE_ZAP = prop.getBoolean(DISCHARGE_ZAP);

					comment = "Upgrade Kit ItemID";
					prop = cfg.getItem("upgradeKits", idItem_UpgradeKits, comment);
					hasEntries |= prop.wasRead();
					// The item instance is built from the ID stored in the config, or from the
					// default when no ID is stored.
					itemUpgradeKit = new ItemUpgradeKit(prop.getInt(idItem_UpgradeKits));

					comment = "Upgrading kits can be used on any side of the pad?";
					prop = cfg.get("general", "upgradeAnySide", UPGRADE_ANYSIDE, comment);
					hasEntries |= prop.wasRead();
					UPGRADE_ANYSIDE = prop.getBoolean(UPGRADE_ANYSIDE);

					comment = "Upgrading pads while they're in use will electrocute you?";
					prop = cfg.get("general", "upgradeZap", UPGRADE_ZAP, comment);
					hasEntries |= prop.wasRead();
					UPGRADE_ZAP = prop.getBoolean(UPGRADE_ZAP);

					comment = "Modifier to damage when you're zapped by upgrading (min = 0.2, default = 1.0).";
					prop = cfg.get("general", "upgradeZapModifier", UPGRADE_ZAPMOD, comment);
					hasEntries |= prop.wasRead();
					// Values below 0.2 are raised to 0.2, so a stored 0.05 gives a modifier of
					// 0.2. The clamped value is not written back to the file.
					UPGRADE_ZAPMOD = Math.max(0.2f, (float)prop.getDouble(UPGRADE_ZAPMOD));

				/* Items Configuration */
					comment = "Upgrades: Basic Modules ItemID";
					prop = cfg.getItem("upgradeBasicModules", idItem_UpgradeBasicModules, comment);
					hasEntries |= prop.wasRead();
					itemBasicModule = new ItemBasicModule(prop.getInt(idItem_UpgradeBasicModules));

					comment = "Upgrades: Emitter Conversion Modules ItemID";
					prop = cfg.getItem("upgradeEmitterModules", idItem_UpgradeEmitterModules, comment);
					hasEntries |= prop.wasRead();
					itemEmitterModule = new ItemEmitterModule(prop.getInt(idItem_UpgradeEmitterModules));

					comment = "Are dangerous emitter conversion upgrade modules allowed? (damage/drain)";
					prop = cfg.get("general", "allowEmitterUpgrade", PVP_EMITTER_ALLOWED, comment);
					hasEntries |= prop.wasRead();
					// This flag is read last, after the block and items already exist.
					PVP_EMITTER_ALLOWED = prop.getBoolean(PVP_EMITTER_ALLOWED);
			}
			catch (Exception e) {
				CPLog.log(Level.SEVERE, e, "Unable to load configuration file!");
				// Rethrowing aborts loading, but the finally block still runs first and saves
				// whatever was gathered.
				throw new RuntimeException(e);
			}
			finally {
				/* Save the configuration */
				String cfgPath = null;
				// getCanonicalPath can throw an IOException. The absolute path is then used
				// instead, only for the log line.
				try { cfgPath = fileSuggested.getCanonicalPath(); }
				catch (Exception e) { cfgPath = fileSuggested.getAbsolutePath(); }
				// The file is written only when the config reports a change, for example after
				// defaults were added for missing keys.
				if (cfg.hasChanged()) cfg.save();
				// The message reads "loaded from" when hasChanged is false at this point.
				// Otherwise it reads "updated" if some key was read and "created" if none was.
				CPLog.info("Config %s: %s",
						cfg.hasChanged() ? (hasEntries ? "updated" : "created") : "loaded from",
						cfgPath);
			}
	}
}
