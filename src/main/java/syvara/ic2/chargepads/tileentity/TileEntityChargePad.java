package syvara.ic2.chargepads.tileentity;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Maps;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ic2.api.Direction;
import ic2.api.energy.event.EnergyTileLoadEvent;
import ic2.api.energy.event.EnergyTileUnloadEvent;
import ic2.api.energy.tile.IEnergySink;
import ic2.api.item.ElectricItem;
import ic2.api.item.IElectricItem;
import ic2.api.network.INetworkDataProvider;
import ic2.api.network.INetworkUpdateListener;
import ic2.api.network.NetworkHelper;
import ic2.api.tile.IWrenchable;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Random;

import syvara.ic2.chargepads.CPLog;
import syvara.ic2.chargepads.ChargePadType;
import syvara.ic2.chargepads.ChargePads;
import syvara.ic2.chargepads.block.BlockChargePad;
import syvara.ic2.chargepads.effects.DamageSourceEmitter;
import syvara.ic2.chargepads.effects.EntityChargePadAuraFX;
import syvara.ic2.chargepads.ic2api.IDebuggable;
import syvara.ic2.chargepads.item.modules.ItemEmitterModule;

import net.minecraft.block.Block;
import net.minecraft.client.particle.EffectRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeDirection;
import net.minecraftforge.common.MinecraftForge;

/**
 * This class contains most of the code for the ChargePad's functionality.
 */
public abstract class TileEntityChargePad extends TileEntity implements ISidedInventory, IEnergySink, INetworkDataProvider,
																		INetworkUpdateListener, IWrenchable, IDebuggable
{
	// Owning Charge Pad type of this Tile Entity
	private ChargePadType type;
	// Inventory slots
	private ItemStack[] inventory;
	private int invSlots;
	// Tier of the Charge Pad
	protected int padTier;
	// Internal storage of the Charge Pad
	@IC2NetworkedField(NetworkFields.STORAGE)
	public int storage;
	// Used to allow non-electric items to charge the device. First is stored,
	//	second is initial, third is amount per tick...
	protected int[] storage_incremental;
	// Upgrades and their respective quantities/statuses...
	@IC2NetworkedField(NetworkFields.UPGRADE_EFFICIENCY)
	public int upgrade_efficiency;
	/**
	 * Networked fields must stay public for NetworkFieldHelper to find them.
	 */
	@IC2NetworkedField(NetworkFields.UPGRADE_OVERCLOCK)
	public int upgrade_overclock;
	@IC2NetworkedField(NetworkFields.UPGRADE_STORAGE)
	public int upgrade_storage;
	@IC2NetworkedField(NetworkFields.UPGRADE_TRANSFORMER)
	public int upgrade_transformer;
	@IC2NetworkedField(NetworkFields.UPGRADE_DAMAGE)
	public boolean upgrade_damage;
	@IC2NetworkedField(NetworkFields.UPGRADE_DRAIN)
	public boolean upgrade_drain;
	@IC2NetworkedField(NetworkFields.UPGRADE_ARMOURPRI)
	public boolean upgrade_armourpri;
	@IC2NetworkedField(NetworkFields.UPGRADE_PROXIMITY)
	public boolean upgrade_proximity;
	@IC2NetworkedField(NetworkFields.UPGRADE_WIDEBAND)
	public boolean upgrade_wideband;
	@IC2NetworkedField(NetworkFields.UPGRADE_FIELDEXP)
	public int upgrade_fieldexp;
	// Whether or not this TileEntity has been initialised (added to EnergyNet)
	private boolean initialised;
	// Compatibility mode boolean to replace mismatched tile entities
	private boolean compatMode;
	// Whether this tile entity has been loaded into a world (begins as FALSE)
	private boolean loaded = false;
	// Whether this tile entity is disabled
	private boolean force_disable = false;
	// Helper class for network messaging fields and getting/setting their names
	private NetworkFieldHelper netFieldHelper;
	public static final double efficiency_base = 0.995;
	/**
	 * Per-overclocker multiplier used in getMaximumEmission().
	 */
	public static final double overclock_base = 1.089;
	
	// Used to check upgrade slot contents
	private static ItemStack itemEfficiency = null;
	private static ItemStack itemOverclock = null;
	private static ItemStack itemStorage = null;
	private static ItemStack itemTransformer = null;
	private static ItemStack itemDamage = null;
	private static ItemStack itemDrain = null;
	private static ItemStack itemProximity = null;
	private static ItemStack itemWideBand = null;
	private static ItemStack itemArmourPri = null;
	private static ItemStack[] itemFieldExp = null;

	/*
	 * CONSTRUCTOR(S):
	 */
	
	/**
	 * Constructor for the Tile Entity of a specific ChargePad type.
	 * @param type the ChargePadType by which this Tile Entity is associated with.
	 */
	protected TileEntityChargePad(ChargePadType type)
	{
		super();
		this.type = type;
		this.padTier = type.getTier();
		this.invSlots = type.getInventorySize();
		this.inventory = new ItemStack[invSlots];
		this.storage = 0;
		this.storage_incremental = new int[]{ 0, 0, 0 };
		this.upgrade_efficiency = 0;
		this.upgrade_overclock = 0;
		this.upgrade_storage = 0;
		this.upgrade_transformer = 0;
		this.upgrade_damage = false;
		this.upgrade_drain = false;
		this.upgrade_proximity = false;
		this.upgrade_wideband = false;
		this.upgrade_armourpri = false;
		this.upgrade_fieldexp = 0;
		
		this.netFieldHelper = new NetworkFieldHelper(this);

		//Initialise static itemStacks if they haven't been done yet
		if (itemOverclock == null) {
			itemEfficiency = new ItemStack(ChargePads.itemBasicModule);
			itemOverclock = ic2.api.item.Items.getItem("overclockerUpgrade");
			itemStorage = ic2.api.item.Items.getItem("energyStorageUpgrade");
			itemTransformer = ic2.api.item.Items.getItem("transformerUpgrade");
			itemDamage = ItemEmitterModule.EmitterModuleType.DAMAGE.getItemStack(1);
			itemDrain = ItemEmitterModule.EmitterModuleType.DRAIN.getItemStack(1);
			itemProximity = ItemEmitterModule.EmitterModuleType.PROXIMITY.getItemStack(1);
			itemWideBand = ItemEmitterModule.EmitterModuleType.WIDE_BAND.getItemStack(1);
			itemArmourPri = ItemEmitterModule.EmitterModuleType.ARMOUR_PRIORITY.getItemStack(1);
			itemFieldExp = new ItemStack[]{ ItemEmitterModule.EmitterModuleType.FIELD_I.getItemStack(1),
											ItemEmitterModule.EmitterModuleType.FIELD_II.getItemStack(1),
											ItemEmitterModule.EmitterModuleType.FIELD_III.getItemStack(1)
										  };
		}
	}

	/*
	 * CUSTOM CLASS METHODS:
	 */
	
	/**
	 * Checks whether the tile entity should be replaced after a block change.
	 * @return		true if the block ID or the lower three metadata bits changed, false if not
	 */
	public boolean shouldRefresh(int oldID, int newID, int oldMeta, int newMeta, World world, int x, int y, int z)
	{
		if (oldID != newID)
			return true;
		// Only the low three metadata bits decide whether the tile entity is replaced. Changes in
		// higher bits keep this instance and its storage and inventory.
		if ((oldMeta & 7) != (newMeta & 7))
			return true;
		return false;
	}
	
	/**
	 * @return		the ChargePadType that is associated with this Tile Entity
	 */
	public ChargePadType getType() { return type; }
	/**
	 * Should be TRUE if the device was disabled
	 */
	public boolean getForceDisable() {
		return force_disable;
	}
	/**
	 * Set the device to be in a disabled state
	 */
	public void setForceDisable(boolean state) {
		force_disable = state;
	}
	
	/**
	 * Returns the raw value, with no clamping.
	 */
	public int getStorageLevel() {
		return storage;
	}
	
	/**
	 * Only the upper bound is clamped. The previous level is returned, the new one is sent to
	 * clients and the tile is marked to be saved.
	 */
	public int setStorageLevel(int newStorage) {
		int oldStorage = storage;
		storage = Math.min(newStorage, getMaximumStorage());
		updateFieldData(NetworkFields.STORAGE);
		func_70296_d();
		return oldStorage;
	}
	
	public int getMaximumStorage() {
		// Each storage upgrade adds tier × 10000. For example, tier 2 with 3 upgrades adds 60000
		// to the type's base.
		return type.getMaxStorage() + (padTier * 10000 * upgrade_storage);
	}
	
	public int getTier() {
		return padTier;
	}
	/**
	 * @return		the maximum amount of power this Charge Pad can accept per tick (EU/t)
	 */
	public int getMaximumInput() {
		// Each transformer multiplies input by 4, with at most 4 counted. For example, a base of
		// 32 with 2 transformers allows 512 per packet.
		return type.getMaxInput() * (int)Math.pow(4, upgrade_transformer);
	}
	public int getMaximumEmission() {
		// Each overclocker multiplies by 1.089, capped at 16 upgrades. 1.089^16 is about 3.91, so
		// a base of 32 gives 125 after truncation.
		return (int)(type.getMaxInput() * Math.pow(overclock_base, upgrade_overclock));
	}
	
	/*---------------------------
	 * OVERRIDDEN TILEENTITY METHODS
	 *---------------------------*/
	/**
	 * Writes and saves to NBT.
	 */
	@Override
	public void func_70310_b(NBTTagCompound nbtTagCompound)
	{
		super.func_70310_b(nbtTagCompound);
		nbtTagCompound.func_74768_a("storage", storage);
	
		NBTTagList ntl = new NBTTagList();
		for (int slot = 0; slot < inventory.length; slot++) {
			if (inventory[slot] != null) {
				NBTTagCompound item = new NBTTagCompound();
				item.func_74774_a("Slot", (byte)slot);
				inventory[slot].func_77955_b(item);
				ntl.func_74742_a(item);
			}
		}
		
		nbtTagCompound.func_74782_a("Items", ntl);
	}

	/**
	 * Reads and loads from NBT.
	 */
	@Override
	public void func_70307_a(NBTTagCompound nbtTagCompound)
	{
		// A saved id that differs from this type's tile entity name only raises a flag here. The
		// block metadata is rewritten on the first update tick in doCompatSet().
		if (!nbtTagCompound.func_74779_i("id").equals(type.tileEntityName())) {
			//Should replace the incorrect block
			compatMode = true;
		}
		super.func_70307_a(nbtTagCompound);
		storage = nbtTagCompound.func_74762_e("storage");
		NBTTagList ntl = nbtTagCompound.func_74761_m("Items");
		// A fresh array makes slots missing from the NBT list come back empty instead of keeping
		// stacks from before the load.
		inventory = new ItemStack[invSlots]; //THIS MUST BE HERE TO RESET all inventory stacks
		for (int i = 0; i < ntl.func_74745_c(); ++i) {
			NBTTagCompound ntc = (NBTTagCompound)ntl.func_74743_b(i);
			// The slot is written as a byte, so masking with 255 reads 128..255 as positive.
			// Indexes at or beyond invSlots are logged and dropped.
			int slot = ntc.func_74771_c("Slot") & 255; //Read the slot byte as unsigned
			if (slot >= 0 && slot < inventory.length) {
				inventory[slot] = ItemStack.func_77949_a(ntc);
			} else {
				CPLog.warning("Invalid NBT entry (@ x:%d y:%d z:%d): slot#%d (discarded)", field_70329_l, field_70330_m, field_70327_n, slot);
			}
		}
	}

	/**
	 * Tick order: fix a mismatched tile, join the energy net, re-read upgrades, charge from slot
	 * 0, apply the passive drain, then sync.
	 */
	@Override
	public void func_70316_g() {
		if (compatMode) doCompatSet();
		if (!initialised) doInitialise();

		int oldStore = storage;
		boolean demandNRG = false; //WARNING: Demands enery value may be different outside this reference due to modified storage
		
		// Perform updates and power transfers...
		
		boolean needsInvUpd = this.updateUpgradeStatus() || (demandNRG = (demandsEnergy() > 0));
		
		// demandNRG is only assigned when updateUpgradeStatus() returned false, because ||
		// short-circuits. On a tick where any upgrade changed, no item in slot 0 is charged from,
		// even if the pad has room.
		if (demandNRG) {
			//Handle charging stuff
			if (inventory[0] != null && Item.field_77698_e[inventory[0].field_77993_c] instanceof IElectricItem) {
				IElectricItem item = (IElectricItem)Item.field_77698_e[inventory[0].field_77993_c];
				if (item.canProvideEnergy(inventory[0])) {
					// A real discharge, limited to the free space, at the pad tier raised by the
					// transformer count.
					int gain = ElectricItem.manager.discharge(inventory[0], getMaximumStorage() - storage, padTier + upgrade_transformer, false, false);
					if (gain > 0) {
						storage += gain;
						needsInvUpd = true;
					}
				}
			} else if (inventory[0] != null || this.storage_incremental[0] > 0) {
				//Either holding an item or have a charged stack of incremental.
				needsInvUpd = this.handleChargingItem();
			}
		}
		
		// The block type is checked first so the metadata is only read as a pad state when the
		// block really is a charge pad.
		if (((Block.field_71973_m[field_70331_k.func_72798_a(field_70329_l, field_70330_m, field_70327_n)]) instanceof BlockChargePad) && 
			 ChargePadType.isActive(field_70331_k.func_72805_g(field_70329_l, field_70330_m, field_70327_n))) { //Avoids ClassCastException and only Active pads
			// Passive drain per active tick. For example, tier 3 with field level 2, 5
			// overclockers and 2 efficiency modules costs 3 + 4 + 3 = 10. Efficiency beyond the
			// overclocker count saves nothing.
			int usage = padTier + upgrade_fieldexp*2 + Math.max(0, upgrade_overclock - upgrade_efficiency);
			storage = Math.max(0, storage - usage);
			
			// Effects run only if at least 32 remains after the drain.
			if (storage >= 32)
				this.updateEntityWhenActive();
		}
		
		//Update storage for clients
		if (oldStore != storage)
			updateFieldData(NetworkFields.STORAGE);
		
		//Update inventory if relevant
		if (needsInvUpd)
			this.func_70296_d();
	}
	
	/**
	 * Called only for a pad that is active and holds at least 32 after the drain.
	 */
	protected abstract void updateEntityWhenActive();
	
	protected boolean handleChargingItem() {
		int space = getMaximumStorage() - storage;
		// With no room, nothing is consumed and any partial charge stays pending.
		if (space == 0) return false; //No room anyway
		
		boolean needsUpdate = false;
		if (this.storage_incremental[0] == 0) {
			//Look for new thing to charge from inventory
			int id = this.inventory[0].field_77993_c;
			if (id == Item.field_77767_aC.field_77779_bT) {
				//Coal
				this.storage_incremental[1] = this.storage_incremental[0] = 500;
				this.storage_incremental[2] = getMaximumInput();
			} else if (id == ic2.api.item.Items.getItem("suBattery").field_77993_c) {
				//SUBattery
				this.storage_incremental[1] = this.storage_incremental[0] = 1000;
				this.storage_incremental[2] = getMaximumInput();
			}
			
			// One item is consumed only when it started a charge. Unrecognised items stay in the
			// slot, and the method returns false.
			if (this.storage_incremental[0] > 0) {
				this.inventory[0].field_77994_a--;
				if (this.inventory[0].field_77994_a <= 0)
					this.inventory[0] = null;
				needsUpdate = true;
			}
		}
		if (this.storage_incremental[0] > 0) {
			// Each tick delivers the smallest of the remaining charge, the per-tick rate and the
			// free space.
			int charge = Math.min(this.storage_incremental[0], this.storage_incremental[2]);
			charge = Math.min(space, charge);
			storage += charge;
			this.storage_incremental[0] -= charge;
		}
		if (this.storage_incremental[0] == 0) {
			this.storage_incremental[2] = this.storage_incremental[1] = 0;
		}
		
		return needsUpdate;
	}
	
	protected List getEntitiesInChargeField(@SuppressWarnings("rawtypes") Class entityClass) {
		AxisAlignedBB aabb = ChargePads.blockChargePad.func_71872_e(field_70331_k, field_70329_l, field_70330_m, field_70327_n);
		// The box grows by upgrade_fieldexp on each horizontal side and by getFieldHeight()
		// vertically. Field level 2 adds 4 blocks to both width and depth.
		aabb = aabb.func_72314_b(upgrade_fieldexp, getFieldHeight(), upgrade_fieldexp);
		return this.field_70331_k.func_72872_a(entityClass, aabb);
	}
	
	/*---------------------------
	 * INetworkDataProvider
	 *---------------------------*/
	
	// Enum of fields to network. Bear in mind that these values MUST be defined here
	//  	but alias the name of class variables which are tagged with the annotation.
	public static enum NetworkFields {
		STORAGE,
		UPGRADE_DAMAGE,
		UPGRADE_DRAIN,
		UPGRADE_EFFICIENCY,
		UPGRADE_OVERCLOCK,
		UPGRADE_STORAGE,
		UPGRADE_TRANSFORMER,
		UPGRADE_PROXIMITY,
		UPGRADE_WIDEBAND,
		UPGRADE_ARMOURPRI,
		UPGRADE_FIELDEXP
	}
	
	/**
	 * This method returns a list of the names of all public class variables
	 * 	that are tagged with the networking field annotation.
	 *
	 *	This is overridden from INetworkDataProvider.
	 */
	@Override
	public List<String> getNetworkedFields()
	{
		return netFieldHelper.getFields();
	}
	
	/**
	 * Updates a networked field value's data.
	 * @param field	the field to update (from TileEntityChargePad.NetworkFields)
	 */
	public void updateFieldData(NetworkFields field) {
		// Sends the annotated field whose annotation matches the given constant.
		NetworkHelper.updateTileEntityField(this, netFieldHelper.getFieldName(field));
	}
	
	@Retention(RetentionPolicy.RUNTIME)
	@Target(ElementType.FIELD)
	public static @interface IC2NetworkedField {
		NetworkFields value();
	}
	
	@SuppressWarnings({ "rawtypes", "unchecked" })
	private class NetworkFieldHelper {
		//Store map of all networkFields by type
		protected EnumMap<NetworkFields, String> netFields = Maps.newEnumMap(NetworkFields.class);
		
		private NetworkFieldHelper(TileEntityChargePad tecp) {
			// getFields() returns only public fields, including inherited ones, so annotated
			// fields must stay public or they are never networked. If two fields carry the same
			// enum value, the later one found wins.
			for (Field f : tecp.getClass().getFields()) { 
				IC2NetworkedField anno = f.getAnnotation(IC2NetworkedField.class);
				if (anno != null) {
					netFields.put(anno.value(), f.getName()); 
				}
			}
		}
		
		public List<String> getFields() {
			// EnumMap values come back in enum declaration order, not field declaration order.
			return ImmutableList.copyOf(netFields.values());
		}
		public String getFieldName(NetworkFields field) {
			return netFields.get(field);
		}
	}
	
	/*---------------------------
	 * INetworkUpdateListener
	 *---------------------------*/
	
	private final boolean oNUdebug = false;
	 
	/**
	 * Currently does nothing.
	 */
	@Override
	public void onNetworkUpdate(String field) {
	}
	
	/*---------------------------
	 * ic2.api.energy.tile.IEnergySink
	 *---------------------------*/
	
	@Override
	public boolean acceptsEnergyFrom(TileEntity emitter, Direction direction) {
		// Only accepts power from below
		return direction == Direction.YN;
	}

	/**
	 * Checks whether the Tile Entity has been added to the energy network.
	 * @return		TRUE if the Tile Entity has been added to the energy network, FALSE if not
	 */
	@Override
	public boolean isAddedToEnergyNet() {
		return this.initialised;
	}

	/**
	 * Returns the maximum amount of energy demanded by this Tile Entity.
	 */
	@Override
	public int demandsEnergy() {
		return getMaximumStorage() - storage;
	}

	/**
	 * Gets the maximum safe input added to the energy tile.
	 */
	@Override
	public int getMaxSafeInput() {
		return getMaximumInput();
	}

	@Override
	public int injectEnergy(Direction directionFrom, int amount) {
		// Upgrades are re-read before the limit check so getMaximumInput() reflects the
		// transformers in the slots right now, not as of the last tick.
		updateUpgradeStatus();
		
		// Energy from any side but below is handed back unchanged, matching acceptsEnergyFrom().
		if (directionFrom != Direction.YN)
			return amount;

		// Any packet above the current input limit destroys the pad. It is neither stored nor
		// returned.
		if (amount > getMaximumInput()) {
			//Explode... if it's a Block, get its position in world
			explodeMachineAt(this.field_70331_k, field_70329_l, field_70330_m, field_70327_n);
			return 0;
		}
		
		int space = getMaximumStorage() - storage;
		if (space >= amount) {
			setStorageLevel(storage + amount);
			return 0;
		}
		setStorageLevel(storage + space);
		
		//Otherwise, return how much is left
		return (amount - space);
	}
	
	/*---------------------------
	 * IInventory
	 *---------------------------*/
	
	/**
	 * Gets the size of this Tile Entity's inventory.
	 */
	@Override
	public int func_70302_i_() { return invSlots; }

	/**
	 * Gets an ItemStack from a provided slot.
	 * @param slot		the slot to grab the ItemStack from
	 * @return			the ItemStack inside the provided slot
	 */
	@Override
	public ItemStack func_70301_a(int slot) { return inventory[slot]; }

	/**
	 * Removes and returns a stack of items (i.e. splits a stack down if possible).
	 * @param slot		the slot to remove from
	 * @param amount	the amount to be removed
	 * @return			the removed stack for use
	 */
	@Override
	public ItemStack func_70298_a(int slot, int amount) 
	{
		if (inventory[slot] == null) return null;
		// Splits off no more than the stack holds.
		ItemStack stack = inventory[slot].func_77979_a(Math.min(inventory[slot].field_77994_a, amount));
		if (inventory[slot].field_77994_a <= 0) inventory[slot] = null;
		this.func_70296_d();
		return stack;
	}

	/**
	 * Removes and returns the whole stack in a slot, or null if the slot is empty.
	 */
	@Override
	public ItemStack func_70304_b(int slot) 
	{
		if (inventory[slot] != null)
		{
			ItemStack stack = inventory[slot];
			inventory[slot] = null;
			return stack;
		}
		return null;
	}

	/**
	 * Sets a slot's inventory contents to the provided ItemStack (max amount allowed is synced with stack size).
	 */
	@Override
	public void func_70299_a(int slot, ItemStack stack)
	{
		inventory[slot] = stack;
		// Stacks are cut to the 16-item slot limit.
		if (stack != null && stack.field_77994_a > func_70297_j_()) {
			stack.field_77994_a = func_70297_j_();
		}
		this.func_70296_d();
	}

	/**
	 * No stack is reported valid for any slot.
	 */
	@Override //Not allowed
	public boolean func_94041_b(int slot, ItemStack stack) { return false; }

	//Side is 0 => Bottom, else all others.
	private int[][] _slots = new int[][]{ new int[]{ 0 }, new int[]{} };
	
	@Override
	public int[] func_94128_d(int side) {
		return _slots[(ForgeDirection.getOrientation(side).equals(ForgeDirection.DOWN)) ? 0 : 1];
	}

	@Override
	public boolean func_102007_a(int slotID, ItemStack stack, int side) {
		// Automation may insert into and extract from slot 0 only, and only from below.
		return ((slotID == 0) && ForgeDirection.getOrientation(side).equals(ForgeDirection.DOWN));
	}

	@Override
	public boolean func_102008_b(int slotID, ItemStack stack, int side) {
		return ((slotID == 0) && ForgeDirection.getOrientation(side).equals(ForgeDirection.DOWN));
	}
	
	/**
	 * Removes and returns the content of the inventory - if any. Any null values are removed from the result list and do not count towards the return value.
	 * @param stacklist	list of stacks to add contents to (ItemStacks will be referenced, not duplicated).
	 * @return			number of slots occupied
	 */
	public int getInventoryContent(ArrayList<ItemStack> stacklist) {
		int count = 0;
		for (int slot = 0; slot < func_70302_i_(); slot++) {
			// Empties every slot through func_70304_b, which does not mark the tile dirty.
			ItemStack stack = this.func_70304_b(slot);
			if (stack != null) {
				stacklist.add(stack);
				count++;
			}
		}
		return count;
	}

	@Override
	public String func_70303_b() {
		return type.name();
	}

	@Override
	public boolean func_94042_c() { return true; }

	@Override
	public int func_70297_j_() { return 16; }

	@Override
	public boolean func_70300_a(EntityPlayer player)
	{
		// With no world attached, any player may use the inventory.
		if (field_70331_k == null) return true;
		if (field_70331_k.func_72796_p(field_70329_l, field_70330_m, field_70327_n) != this) return false;
		// 64 is 8 blocks, squared.
		return player.func_70092_e(field_70329_l + 0.5D, field_70330_m + 0.5D, field_70327_n + 0.5D) <= 64.0D;
	}
	
	@Override
	public void func_70295_k_() {}

	@Override
	public void func_70305_f() { }
	
	/*---------------------------
	 * Helper Methods...
	 *---------------------------*/
	
	/**
	 * Updates the upgrade status of this Charge Pad.
	 * @return		TRUE if any changes to upgrades occurred.
	 */
	public boolean updateUpgradeStatus()
	{
		ItemStack stack = null;
		// Slot layout: 0 is the item charged from. On tiers above 1, slot 1 holds the field module
		// and slot 2 the emitter module. Every slot after those counts as an upgrade slot, so on
		// tier 1 upgrades start at slot 1.
		int slot = 1; //Start at the upgrade modules
		boolean needsUpdate = false;
		
		//First, check the upgrade module slots
		if (this.getTier() > 1) {
			boolean hasProximity = false;
			boolean hasWideBand = false;
			int typeFieldExpand = 0; //None
			stack = inventory[slot++];
			if (stack != null) {
				hasProximity = (stack.func_77969_a(itemProximity));
				hasWideBand = (stack.func_77969_a(itemWideBand));
				for (int fx=0; fx < itemFieldExp.length; fx++) {
					if (stack.func_77969_a(itemFieldExp[fx])) {
						// FIELD_I gives 1, FIELD_II gives 2 and FIELD_III gives 3. 0 means no
						// field module.
						typeFieldExpand = 1+fx;
						break;
					}
				}
			}
			//Proximity upgrade
			if (this.upgrade_proximity != hasProximity) {
				this.upgrade_proximity = hasProximity;
				updateFieldData(NetworkFields.UPGRADE_PROXIMITY);
				needsUpdate = true;
			}
			//WideBand upgrade
			if (this.upgrade_wideband != hasWideBand) {
				this.upgrade_wideband = hasWideBand;
				updateFieldData(NetworkFields.UPGRADE_WIDEBAND);
				needsUpdate = true;
			}
			//FieldExp upgrade
			if (this.upgrade_fieldexp != typeFieldExpand) {
				this.upgrade_fieldexp = typeFieldExpand;
				updateFieldData(NetworkFields.UPGRADE_FIELDEXP);
				needsUpdate = true;
			}
			//Now the Emitter modules
			boolean canDrain = false;
			boolean canDamage = false;
			boolean hasArmourPri = false;
			stack = inventory[slot++];
			if (stack != null) {
				canDrain = stack.func_77969_a(itemDrain);
				canDamage = stack.func_77969_a(itemDamage);
				hasArmourPri = stack.func_77969_a(itemArmourPri);
			}
			//Drain status
			if (this.upgrade_drain != canDrain) {
				this.upgrade_drain = canDrain;
				updateFieldData(NetworkFields.UPGRADE_DRAIN);
				needsUpdate = true;
			}
			//Damage status
			if (this.upgrade_damage != canDamage) {
				this.upgrade_damage = canDamage;
				updateFieldData(NetworkFields.UPGRADE_DAMAGE);
				needsUpdate = true;
			}
			//Armour Priority status
			if (this.upgrade_armourpri != hasArmourPri) {
				this.upgrade_armourpri = hasArmourPri;
				updateFieldData(NetworkFields.UPGRADE_ARMOURPRI);
				needsUpdate = true;
			}
		}
		
		//And finally, check the remaining upgrade slots
		int countEfficiency = 0;
		int countOverclock = 0;
		int countStorage = 0;
		int countTransform = 0;
		
		// Each stack counts toward the first upgrade it matches, by its full stack size.
		for (int i = slot; i < type.getInventorySize(); i++) {
			stack = inventory[i];
			if (stack != null) {
				if (stack.func_77969_a(itemEfficiency))
					countEfficiency += stack.field_77994_a;
				else if (stack.func_77969_a(itemOverclock))
					countOverclock += stack.field_77994_a;
				else if (stack.func_77969_a(itemTransformer))
					countTransform += stack.field_77994_a;
				else if (stack.func_77969_a(itemStorage))
					countStorage += stack.field_77994_a;
			}
		}

		//Max efficiency and overclock is 16, max transformers is 4, storage is unlimited
		if (countEfficiency > 16) countEfficiency = 16;
		if (this.upgrade_efficiency != countEfficiency) {
			this.upgrade_efficiency = countEfficiency;
			updateFieldData(NetworkFields.UPGRADE_EFFICIENCY);
			needsUpdate = true;
		}
		if (countOverclock > 16) countOverclock = 16;
		if (this.upgrade_overclock != countOverclock) {
			this.upgrade_overclock = countOverclock;
			updateFieldData(NetworkFields.UPGRADE_OVERCLOCK);
			needsUpdate = true;
		}
		if (countTransform > 4) countTransform = 4;
		if (this.upgrade_transformer != countTransform) {
			this.upgrade_transformer = countTransform;
			updateFieldData(NetworkFields.UPGRADE_TRANSFORMER);
			needsUpdate = true;
		}
		// Removing storage upgrades can leave storage above the new maximum, so it is cut down
		// here.
		if (this.upgrade_storage != countStorage) {
			this.upgrade_storage = countStorage;
			updateFieldData(NetworkFields.UPGRADE_STORAGE);

			//Also check whether excess storage should be checked
			if (storage > getMaximumStorage())
				this.setStorageLevel(getMaximumStorage()); //Handles client update

			needsUpdate = true;
		}
		
		return needsUpdate;
	}
	
	/*---------------------------
	 * IWrenchable
	 *---------------------------*/

	@Override
	public boolean wrenchCanSetFacing(EntityPlayer entityPlayer, int side) {
		return false;
	}

	@Override
	public short getFacing() {
		// The facing is always reported as up, and setFacing ignores input.
		return (short) ForgeDirection.UP.ordinal();
	}

	@Override
	public void setFacing(short facing) {}
	
	@Override
	public boolean wrenchCanRemove(EntityPlayer player) {	
		// Pads without a damage or drain emitter can be wrenched from anywhere. Emitter pads only
		// come off when the player's 5-block eye ray hits the bottom face.
		if (!(upgrade_damage || upgrade_drain)) //Auto-remove non-emitters
			return true;

		// >>Find what the player was looking at<<
		Vec3 look = player.func_70676_i(1);
		// The eye position is the feet plus 1.62, less the entity's y offset.
		Vec3 eyes = Vec3.func_72443_a(player.field_70165_t, player.field_70163_u + 1.62 - player.field_70129_M, player.field_70161_v);
		Vec3 targ = eyes.func_72441_c(look.field_72450_a * 5, look.field_72448_b * 5, look.field_72449_c * 5); //Ray of 5 blocks from the eyes
		MovingObjectPosition mop = this.field_70331_k.func_72933_a(eyes, targ);
		
		//Only removable when the player was looking at the bottom face
		return ( ForgeDirection.getOrientation(mop.field_72310_e).equals(ForgeDirection.DOWN) );
	}

	@Override
	public float getWrenchDropRate() {
		return 1f;
	}

	@Override
	public ItemStack getWrenchDrop(EntityPlayer player) {
		// The dropped block's damage value is the type ordinal.
		return new ItemStack(ChargePads.blockChargePad, 1, type.ordinal());
	}

	/*---------------------------
	 * Other Tile Entity methods
	 *---------------------------*/

	/**
	 * Compatibility setter used for NBT loading to set the proper block when a mismatch appears between saved NBT and current TE.
	 */
	private void doCompatSet() {
		CPLog.info("Mismatched TileEntity attached to %s at [%d,%d,%d]; replaced it.", type.tileEntityName(), field_70329_l, field_70330_m, field_70327_n);
		// Metadata becomes the type ordinal. Flag 2 sends the change to clients.
		field_70331_k.func_72921_c(field_70329_l, field_70330_m, field_70327_n, type.ordinal(), 2);
		compatMode = false;
	}
	
	/**
	 * Initialises the Tile Entity (i.e. adds it to the EnergyNet).
	 */
	private void doInitialise()
	{
		if (!initialised && field_70331_k != null) {
			// The energy net load event is posted on the server only, but initialised is set on
			// both sides.
			if (!field_70331_k.field_72995_K)
				MinecraftForge.EVENT_BUS.post(new EnergyTileLoadEvent(this));
			initialised = true;
		}
	}
	
	/*-----------------------
	 * TileEntity events
	 *----------------------*/
	
	@Override
	public void func_70312_q() {
		super.func_70312_q();
		// onLoad runs once, and only when a world is attached and the tile is still valid.
		if (!loaded && field_70331_k != null && !func_70320_p()) onLoad();
	}
	
	@Override
	public void func_70313_j() {
		if (field_70331_k != null && initialised)
			MinecraftForge.EVENT_BUS.post(new EnergyTileUnloadEvent(this));

		if (loaded) onUnload();
		super.func_70313_j();
	}
	
	/**
	 * Used to enter loaded state
	 */
	public void onLoad() {
		loaded = true;
	}
	
	/**
	 * Used to enter unloaded state
	 */
	public void onUnload() {
		loaded = false;
	}
	
	/**
	 * Extension to ChunkUnload event for when the chunk unloads; the tile leaves the energy net.
	 */
	@Override
	public void onChunkUnload() {
		if (field_70331_k != null && initialised)
			MinecraftForge.EVENT_BUS.post(new EnergyTileUnloadEvent(this));
		if (loaded) onUnload();
		super.onChunkUnload();
	}
	
	/**
	 * Check whether the power of an ItemStack can be transferred to/from it if the tier matches.
	 * @param iStack	the ItemStack to check for
	 * @return			TRUE if the tier matches and the ItemStack possesses an IElectricItem status, FALSE if it does not match, is null or is not an IElectricItem.
	 */
	protected boolean canItemTransferPower(ItemStack iStack)
	{
		if (iStack == null || !(iStack.func_77973_b() instanceof IElectricItem)) return false;
		IElectricItem item = (IElectricItem)iStack.func_77973_b();
		// Items of a higher tier than the pad are never charged or drained.
		if (item.getTier(iStack) > this.getTier()) return false;
		//Check usage/drain test based on settings
		int transfer;
		// Simulated transfer: with the drain emitter, and only when PvP emitters are allowed, the
		// test is whether the item can give energy; otherwise it is whether it can take energy.
		if (ChargePads.PVP_EMITTER_ALLOWED && upgrade_drain)
			transfer = ElectricItem.manager.discharge(iStack, Integer.MAX_VALUE, getTier(), true, true);
		else
			transfer = ElectricItem.manager.charge(iStack, Integer.MAX_VALUE, getTier(), true, true);
		return transfer > 0;
	}
	
	private static Method ic2_explodeMachineAt = null; //Method is from class ic2.core.IC2
	private static Class<?> ic2_ExplosionIC2 = null; //Class ic2.core.ExplosionIC2
	private static Constructor<?> ic2_ExplosionIC2_constructor = null; //=(world, source, double,double,double, float, float, float, boolean)
	private static Method ic2_doExplosion = null;
	
	/**
	 * Explodes the machine, using IC2's explosion code when available.
	 * @param world 	the world in which to perform the explosion
	 * @param x			the x-coordinate of the explosion
	 * @param y			the y-coordinate of the explosion
	 * @param z			the z-coordinate of the explosion
	 */
	public void explodeMachineAt(World world, int x, int y, int z) {
		//This method uses Java reflection to access the IC2 explosion method from ic2.core.IC2
		if (ic2_explodeMachineAt == null) {
			try {
				Class<?> c = Class.forName("ic2.core.IC2");
				ic2_explodeMachineAt = c.getMethod("explodeMachineAt", new Class[]{ World.class, int.class, int.class, int.class });
				ic2_ExplosionIC2 = Class.forName("ic2.core.ExplosionIC2");
				ic2_ExplosionIC2_constructor = ic2_ExplosionIC2.getConstructor(new Class[]{ World.class, Entity.class, double.class, double.class, double.class, float.class, float.class, float.class, boolean.class });
				// A null parameter list selects the no-argument doExplosion().
				ic2_doExplosion = ic2_ExplosionIC2.getMethod("doExplosion", (Class<?>[])null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (this.isExplosionNuclear()) {
			try {
				Object explosion = ic2_ExplosionIC2_constructor.newInstance(world, null, x, y, z, this.getNukePower(), 0.01f, 1.5f, true);
				ic2_doExplosion.invoke(explosion);
				return;
			} catch (Exception e) {
				CPLog.severe("Nuclear pad explosion critically failed in world:%d at [%d,%d,%d]!", world.field_73011_w.field_76574_g, x, y, z);
				if (e instanceof InvocationTargetException) {
					// For reflective calls, the real error is the wrapped cause.
					e.getCause().printStackTrace();
				} else e.printStackTrace();
			}
		}
		// Reached when the pad is not nuclear or the nuclear explosion failed. If this call also
		// fails or was never found, a vanilla explosion of strength 3 × (1 + ordinal) follows, for
		// example 3 for the first type and 9 for the third.
		if (ic2_explodeMachineAt != null) {
			try {
				ic2_explodeMachineAt.invoke(null, new Object[]{world, x, y, z});
				return;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		//Error handling fallback... explodes the machine with "TNT power"
		world.func_72876_a(null, x, y, z, 3 * (1 + type.ordinal()), true);
	}

	/**
	 * Overridable method used to check if the explosion is nuclear
	 */
	public boolean isExplosionNuclear() { return false; }
	
	/**
	 * Overridable method used to nominate the nuclear explosion's yield
	 */
	public float getNukePower() { return 0.0f; }
	
	public void damageInventoryContent() {
		Random rand = field_70331_k.field_73012_v;
		for (int slot = 0; slot < this.func_70302_i_(); slot++) {
			ItemStack stack = this.func_70301_a(slot);
			if (stack != null) {
				// Removes between 0 and the whole stack, uniformly. Stacks reduced to 0 are
				// cleared through the setter, which also marks the tile dirty.
				stack.field_77994_a -= rand.nextInt(stack.field_77994_a + 1);
				if (stack.field_77994_a <= 0) this.func_70299_a(slot, null);
			}
		}
	}
	
	/*---------------------------
	 * UPGRADE METHODS
	 *---------------------------*/
	
	public void emitDamage(int energy, int tier, List entities) {
		for (Object o : entities) {
			if (o instanceof EntityLivingBase) {
				EntityLivingBase el = (EntityLivingBase)o;
				//Irradiate the unfortunate!
				el.func_70097_a(DamageSourceEmitter.irradiate, 1.0f);
				//Set poisoned!
				if (!el.func_70644_a(Potion.field_76436_u))
					el.func_70690_d(new PotionEffect(Potion.field_76436_u.field_76415_H, tier*20, tier*10));
			}
		}
	}

	@SideOnly(Side.CLIENT)
	public void spawnParticles(World world, int blockX, int blockY, int blockZ, Random rand)
	{
		// Below 4 stored, no particles are shown.
		if (getStorageLevel() < 4) return; //Not enough storage so no spawning
		
		// Horizontal spread across the expanded field. Level 1 spreads over 2.9 blocks, starting 1
		// block back from the pad.
		float multPos = upgrade_fieldexp*2.0f + 0.9f;
		
		//Compensate for the field expansion (centre the field)
		blockX -= upgrade_fieldexp;
		blockZ -= upgrade_fieldexp;
		
		EffectRenderer er = FMLClientHandler.instance().getClient().field_71452_i;
		boolean swirl = (this.type == ChargePadType.HV);
		
		// Larger fields repeat the particle batch 1 + 2 × level times.
		for (int multParticles = 1 + upgrade_fieldexp * 2; multParticles > 0; multParticles--) {
			
			//Low particle count
			for (int particles = this.getParticleCount(rand); particles > 0; particles--) {
				double x = blockX + 0.05f + rand.nextFloat()*multPos;
				double y = blockY + 0.20f + rand.nextFloat()*0.2f;
				double z = blockZ + 0.05f + rand.nextFloat()*multPos;
				double[] velocity = this.getParticleVelocity(rand);
				
				//For the last few particles, slow the Z velocity
				if (particles < 4) velocity[2] *= 0.55;

				float[] colour = this.getParticleColour(rand);
				er.func_78873_a(new EntityChargePadAuraFX(world, x, y, z, this.getParticleMaxAge(), velocity, colour, this.type == ChargePadType.EV));
			}
		}
	}
	
	/**
	 * Get the number of particles for the spawn loop
	 */
	@SideOnly(Side.CLIENT)
	protected abstract int getParticleCount(Random rand);
	
	/**
	 * Get the life-time of the particle (measured in game ticks)
	 */
	@SideOnly(Side.CLIENT)
	protected abstract int getParticleMaxAge();
	
	/**
	 * Get the next particle velocity (i.e. {X, Y, Z} velocity for particle)
	 * @return a double[3] containing X, Y and Z velocity respectively
	 */
	@SideOnly(Side.CLIENT)
	protected abstract double[] getParticleVelocity(Random rand);
	
	/**
	 * Get the next particle's colour
	 * @return a float[3] containing R, G and B colour respectively
	 */
	@SideOnly(Side.CLIENT)
	protected abstract float[] getParticleColour(Random rand);
	
	/**
	 * Returns the field height of this ChargePad
	 * @return the vertical expansion of the charge field
	 */
	protected abstract double getFieldHeight();
	
	/*---------------------------
	 * IDebuggable
	 *---------------------------*/
	
	@Override
	public boolean isDebuggable() { return true; }
	@Override
	public String getDebugText() {
		// Reads the world, so it needs the tile to be placed.
		return (	"ChargePad: Active=" + ChargePadType.isActive(field_70331_k.func_72805_g(field_70329_l, field_70330_m, field_70327_n)) +
					" Energy=" + this.getStorageLevel() +
					String.format(" DrDmg:EOTS=%b,%b:%d,%d,%d,%d", this.upgrade_drain, this.upgrade_damage, this.upgrade_efficiency, this.upgrade_overclock, this.upgrade_transformer, this.upgrade_storage)
		);
	}
	
	/**
	 * The client never ticks this tile, so client-side storage and upgrade values change only
	 * through networked field updates.
	 */
	public boolean canUpdate() {
		//Only update SERVER
		return (!FMLCommonHandler.instance().getEffectiveSide().isClient());
	}
	
}
