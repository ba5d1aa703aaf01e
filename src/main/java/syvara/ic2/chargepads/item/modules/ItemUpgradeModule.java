/*
 * Base for upgrade module items: each constructed instance adds itself to a shared static list,
 * and registerAllRecipes later calls registerRecipes on each one.
 */
package syvara.ic2.chargepads.item.modules;

import com.google.common.collect.Lists;

import java.util.List;

import net.minecraft.item.Item;

public abstract class ItemUpgradeModule extends Item {
	
	private static List<ItemUpgradeModule> upgradeModuleItems = Lists.newArrayList();
	
	public ItemUpgradeModule(int itemId) {
		super(itemId);
		upgradeModuleItems.add(this);
	}
	
	/**
	 * Only modules constructed before this call are covered, and calling it twice adds every
	 * recipe twice.
	 */
	public static void registerAllRecipes() {
		for(ItemUpgradeModule module : upgradeModuleItems)
			module.registerRecipes();
	}
	
	protected abstract void registerRecipes();
}
