/*
 * Defines the upgrade kit item and applies a kit to a placed charge pad to raise it one tier: LV
 * to MV, MV to HV, or HV to EV. The enum gives each kit its icon, name and rarity, all looked up
 * through validateDamage so bad metadata falls back to UNKNOWN. On use, the pad's slots are pulled
 * into an array, the block metadata is rewritten, and the stored energy goes onto the tile entity
 * fetched again. Stacks are then put back, shifted to match the new slot layout, and any that
 * don't fit are dropped. registerRecipes adds crafting recipes for the kits and shapeless recipes
 * for pad upgrades.
 */
package syvara.ic2.chargepads.item;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ic2.api.item.Items;
import ic2.api.recipe.Recipes;

import java.util.List;
import java.util.Locale;
import java.util.Random;

import syvara.ic2.chargepads.ChargePadType;
import syvara.ic2.chargepads.ChargePads;
import syvara.ic2.chargepads.effects.DamageSourcePad;
import syvara.ic2.chargepads.tileentity.TileEntityChargePad;
import syvara.ic2.chargepads.util.Util;

import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ChatMessageComponent;
import net.minecraft.util.Icon;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeDirection;

public class ItemUpgradeKit extends Item {
	/**
	 * Each constant's ordinal is its item metadata, so reordering the constants changes what
	 * existing stacks are. UNKNOWN must stay last because validateDamage uses its ordinal as the
	 * upper bound.
	 */
	public static enum UpgradeKitType {
		CRYSTALIZOR("Crystalizor Upgrade Kit", "mvKit", false),
		MFS("MFS Unit Upgrade", "mfsUpg", false),
		LAPOTRONIC("Lapotronic Upgrade Kit", "hvKit", true),
		FISSION("Fission Upgrade Kit", "evKit", true),
		UNKNOWN("Unknown Upgrade", "unk", false);
		public final String friendlyName;
		public final String textureName;
		public final boolean isRare;
		
		private UpgradeKitType(String friendlyName, String textureName, boolean isRare) {
			this.friendlyName = friendlyName;
			this.textureName = textureName;
			this.isRare = isRare;
		}

		/**
		 * Set only by func_94581_a on the client, so getIcon returns null until icons are
		 * registered.
		 */
		public Icon itemIcon;

		public void setIcon(Icon i) {
			itemIcon = i;
		}
		
		public ItemStack getItemStack(int stackSize) {
			return new ItemStack(ChargePads.itemUpgradeKit, stackSize, this.ordinal());
		}
		
		/**
		 * Metadata outside 0..3 maps to UNKNOWN's ordinal 4, so both -1 and 7 give UNKNOWN and the
		 * values() lookups below stay in range.
		 */
		private static int validateDamage(int meta) {
			return (meta >= 0 && meta < UNKNOWN.ordinal()) 
					? meta 
					: UNKNOWN.ordinal();
		}
		
		public static Icon getIcon(int damage) {
			return values()[validateDamage(damage)].itemIcon;
		}
		
		public static String getName(int damage) {
			// The lower-cased name, for example lapotronic, becomes the key
			// item.upgradeKit.lapotronic in func_77667_c.
			return values()[validateDamage(damage)].name().toLowerCase(Locale.ENGLISH);
		}
		
		public static EnumRarity getRarity(int damage) {
			return values()[validateDamage(damage)].isRare
					? EnumRarity.uncommon 
					: EnumRarity.common;
		}
		
		public static UpgradeKitType getType(int damage) {
			return values()[validateDamage(damage)];
		}
	}
	
	public ItemUpgradeKit(int itemId) {
		super(itemId);
		
		func_77656_e(0);
		func_77625_d(4);
		func_77627_a(true);
		func_77637_a(ChargePads.creativeTab);
		func_77655_b("upgradeKit");
	}

	@SideOnly(Side.CLIENT)
	@Override
	public Icon func_77617_a(int meta) {
		return UpgradeKitType.getIcon(meta);
	}
	
	@Override
	public String func_77667_c(ItemStack is) {
		return String.format("item.upgradeKit.%s", UpgradeKitType.getName(is.func_77960_j()));
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public EnumRarity func_77613_e(ItemStack is) {
		return UpgradeKitType.getRarity(is.func_77960_j());
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public void func_77633_a(int itemId, CreativeTabs creativeTab, List list) {
		for(UpgradeKitType type: UpgradeKitType.values()) {
			// UNKNOWN exists only as a fallback for bad metadata, so it gets no creative-tab
			// entry.
			if(type.equals(UpgradeKitType.UNKNOWN)) continue;
			
			list.add(new ItemStack(this, 1, type.ordinal()));
		}
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public void func_94581_a(IconRegister ireg)
	{	
		// UNKNOWN is included here, so stacks with bad metadata still have an icon.
		for(UpgradeKitType type: UpgradeKitType.values()) {
			type.setIcon(ireg.func_94245_a(Util.getTextureNameQ(type.textureName)));
		}
	}


	@Override
	public boolean onItemUseFirst(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
		// The MFS upgrade can't be applied to a pad directly
		if(stack.func_77960_j() == UpgradeKitType.MFS.ordinal())
			return false;
		
		TileEntity te = world.func_72796_p(x, y, z);
		if(!(te instanceof TileEntityChargePad))
			return false;
		
		// When UPGRADE_ANYSIDE is off, only the bottom face takes a kit. A click on any other face
		// returns true without changing anything, and the client shows a chat message.
		if(!ChargePads.UPGRADE_ANYSIDE && ForgeDirection.getOrientation(side) != ForgeDirection.DOWN) {
			if(world.field_72995_K)
				player.func_70006_a(ChatMessageComponent.func_111077_e("chargepads.upgradeKit.wrongside"));
			return true;
		}
		
		TileEntityChargePad tecp = (TileEntityChargePad) te;
		
		int newPadMeta;
		
		// Each kit accepts exactly one source tier. On a pad of any other tier the click returns
		// true and nothing changes, and UNKNOWN falls to default.
		switch(UpgradeKitType.getType(stack.func_77960_j())) {
		case CRYSTALIZOR:
			if(tecp.getType() != ChargePadType.LV)
				return true;

			newPadMeta = ChargePadType.MV.ordinal();
			break;
		case LAPOTRONIC:
			if(tecp.getType() != ChargePadType.MV)
				return true;

			newPadMeta = ChargePadType.HV.ordinal();
			break;
		case FISSION:
			if(tecp.getType() != ChargePadType.HV)
				return true;

			newPadMeta = ChargePadType.EV.ordinal();
			break;
		default:
			return false;
		}
				
		// Server-side only from here
		if(world.field_72995_K)
			return false;
		
		
		// These values are read before the block is rewritten, because the tile entity is looked
		// up again afterwards.
		int stored = tecp.getStorageLevel();
		// Holds whether the old pad's tier was above 1. Only then are slots 1 and 2 carried over
		// in place, and shifting starts from source slot 3 instead of 1.
		boolean hasProjUpg = tecp.getTier() > 1;
		int invSlots = tecp.func_70302_i_();
				
		if(ChargePads.UPGRADE_ZAP) {
			int meta = world.func_72805_g(x, y, z);
			if(ChargePadType.isActive(meta)) {
				// The zap damage is the pad's detonation damage for its stored energy, scaled by
				// UPGRADE_ZAPMOD and converted to an int.
				int damage = MathHelper.func_76123_f(
						ChargePadType.getDetonationDamage(meta, stored)
						* ChargePads.UPGRADE_ZAPMOD
				);
				// Floor of 2 × (1 + validateMeta(meta)), so if that returns 2 the player takes at
				// least 6 damage.
				damage = Math.max(2 * (1 + ChargePadType.validateMeta(meta)), damage);
				player.func_70006_a(ChatMessageComponent.func_111077_e("chargepads.upgradeKit.zap"));
				player.func_70097_a(DamageSourcePad.electrocute, damage);
			}
		}
		
		
		// Take the current contents out of the pad
		ItemStack[] inv = new ItemStack[invSlots];
		// Collects every slot's stack before the block is replaced, so the contents can be placed
		// again in the new tile entity.
		for(int i = 0; i < invSlots; ++i)
			inv[i] = tecp.func_70304_b(i);
		
		// Set metadata, set new energy level.
		world.func_72832_d(x, y, z, ChargePads.blockChargePad.field_71990_ca, newPadMeta, 2);
		// Fetches the tile entity at the same position after the metadata change and gives it the
		// saved energy.
		tecp = (TileEntityChargePad) world.func_72796_p(x, y, z);
		tecp.setStorageLevel(stored);
		
		// Notify neighbouring blocks of the change
		world.func_72898_h(x, y, z, ChargePads.blockChargePad.field_71990_ca);
		
		
		// Redistribute inventory
		if(inv[0] != null) {
			// Slot 0 keeps its position on every tier, so it goes back directly.
			tecp.func_70299_a(0, inv[0]);
			inv[0] = null;
		}

		if(hasProjUpg) {
			if(inv[1] != null) {
				tecp.func_70299_a(1, inv[1]);
				inv[1] = null;
			}

			if(inv[2] != null) {
				tecp.func_70299_a(2, inv[2]);
				inv[2] = null;
			}
		}		
		
		// 'Shift' contained inventory stacks to account for new slots
		int dest = tecp.getTier() > 1 ? 3 : 1;
		int destSlots = tecp.func_70302_i_();

		// Remaining stacks shift so the old pad's first extra slot lands on the new pad's first
		// extra slot. For example, an old tier-1 pad with 5 slots going to a tier-2 pad with 7
		// slots moves src 1..4 into dest 3..6. The loop stops when either side runs out, and
		// leftovers stay in inv.
		for(int src = hasProjUpg ? 3 : 1; src < invSlots && dest < destSlots; ++src, ++dest) {
			tecp.func_70299_a(dest, inv[src]);
			inv[src] = null;
		}
		
		// Every stack not set to null above is thrown into the world.
		expungeStacks(world, x, y, z, inv);
		
		// One kit is used up unless the player's field_75098_d capability flag is set.
		if (!player.field_71075_bZ.field_75098_d) {
			--stack.field_77994_a;
        }
				
		return true;
	}
		
	/**
	 * A single shared generator supplies the drop offsets, split sizes and velocities.
	 */
	private Random random = new Random();
	
	/**
	 * Collects all itemstacks together and forcefully drops them from the
	 * specified coordinates.
	 * 
	 * @param world the world to drop the stacks in
	 * @param x the x coordinate to drop the stacks from
	 * @param y the y coordinate to drop the stacks from
	 * @param z the z coordinate to drop the stacks from
	 * @param stacks the stacks to drop
	 */
	private void expungeStacks(World world, int x, int y, int z, ItemStack[] stacks) {
		for(int i = 0; i < stacks.length; ++i) {
			ItemStack stack = stacks[i];
			
			if(stack == null) continue;
			
			// Offsets fall within 0.1..0.9 of the block. With UPGRADE_ANYSIDE off, the y offset is
			// negated so drops start below the pad, the face the kit had to be used on.
			double xMod = random.nextFloat() * 0.8F + 0.1F;
			double yMod = random.nextFloat() * 0.8F + 0.1F;
			
			if(!ChargePads.UPGRADE_ANYSIDE)
				yMod = -yMod;
			
			double zMod = random.nextFloat() * 0.8F + 0.1F;
			
			while (stack.field_77994_a > 0)
            {
				// [8, 16]
                int amount = random.nextInt(9) + 8;

                // Never take more than what's left in the stack.
                if (amount > stack.field_77994_a){
                    amount = stack.field_77994_a;
                }

                // Each pass splits off 8 to 16 items, or the rest if fewer remain, so 20 items
                // might drop as 12 and then 8. The source stack shrinks in place, which ends the
                // loop at zero.
                stack.field_77994_a -= amount;
                
                EntityItem ent = new EntityItem(
                	world,
                	xMod + x, yMod + y, zMod + z,
                	new ItemStack(stack.field_77993_c, amount, stack.func_77960_j())
                );
                
                final float variance = 0.05F;
                
                // Launch with some random spread.
                ent.field_70159_w = (float) random.nextGaussian() * variance;
                // The upward bias of 0.2 is flipped along with the y offset when only the bottom
                // face is allowed, so items are thrown downward.
                ent.field_70181_x = (float) random.nextGaussian() * variance + 0.2F;
                ent.field_70179_y = (float) random.nextGaussian() * variance;
                
                if(!ChargePads.UPGRADE_ANYSIDE)
            		ent.field_70181_x = -ent.field_70181_x;
                
                // Preserve stack NBT
                if (stack.func_77942_o()) {
                	// The stack's NBT tag, passed through func_74737_b, is put on each dropped
                	// stack so tag data isn't lost when stacks are split.
                	ent.func_92059_d().func_77982_d((NBTTagCompound)stack.func_77978_p().func_74737_b());
                }
                
                world.func_72838_d(ent);
            }
			
		}
	}
	
	/**
	 * Must run after ChargePads.itemUpgradeKit and blockChargePad are set, since getItemStack and
	 * the pad stacks read those fields.
	 */
	public static void registerRecipes() {
		Recipes.advRecipes.addRecipe(
			UpgradeKitType.CRYSTALIZOR.getItemStack(1),
			new Object[]{"W", "*", "#",
				'W', Items.getItem("electricWrench"),
				'*', Items.getItem("electronicCircuit"),
				'#', Items.getItem("mfeUnit")
		});

		Recipes.advRecipes.addRecipe(
			UpgradeKitType.MFS.getItemStack(1),
			new Object[]{"O*O", "OYO", "O#O",
				'Y', Items.getItem("wrench"),
				'*', Items.getItem("advancedCircuit"),
				'O', Items.getItem("lapotronCrystal"),
				'#', Items.getItem("advancedMachine")
		});
		
		// A second MFS recipe makes the kit from an existing mfsUnit and a wrench.
		Recipes.advRecipes.addRecipe(
			UpgradeKitType.MFS.getItemStack(1),
			new Object[]{"Y", "M",
				'Y', Items.getItem("wrench"),
				'M', Items.getItem("mfsUnit")
		});
		
		// The MFS kit is an ingredient here, and using it on a pad does nothing (onItemUseFirst
		// returns false for it).
		Recipes.advRecipes.addRecipe(
			UpgradeKitType.LAPOTRONIC.getItemStack(1),
			new Object[]{"*W*", "@#@",
				'#', UpgradeKitType.MFS.getItemStack(1),
				'*', Items.getItem("advancedCircuit"),
				'@', Items.getItem("carbonPlate"),
				'W', Items.getItem("electricWrench")
		});

		Recipes.advRecipes.addRecipe(
			UpgradeKitType.FISSION.getItemStack(1),
			new Object[]{"#W#", "tNt",
				'#', Items.getItem("iridiumPlate"),
				'N', Items.getItem("nuclearReactor"),
				't', Items.getItem("chillingTerraformerBlueprint"),
				'W', Items.getItem("electricWrench")
		});
		
		// These shapeless recipes give the same one-tier step as onItemUseFirst, for pads held as
		// items instead of placed.
		Recipes.advRecipes.addShapelessRecipe(
			new ItemStack(ChargePads.blockChargePad, 1, ChargePadType.MV.ordinal()),
			new Object[]{
				new ItemStack(ChargePads.blockChargePad, 1, ChargePadType.LV.ordinal()),
				UpgradeKitType.CRYSTALIZOR.getItemStack(1)
		});
		
		Recipes.advRecipes.addShapelessRecipe(
			new ItemStack(ChargePads.blockChargePad, 1, ChargePadType.HV.ordinal()),
			new Object[]{
				new ItemStack(ChargePads.blockChargePad, 1, ChargePadType.MV.ordinal()),
				UpgradeKitType.LAPOTRONIC.getItemStack(1)
		});
		
		Recipes.advRecipes.addShapelessRecipe(
			new ItemStack(ChargePads.blockChargePad, 1, ChargePadType.EV.ordinal()),
			new Object[]{
				new ItemStack(ChargePads.blockChargePad, 1, ChargePadType.HV.ordinal()),
				UpgradeKitType.FISSION.getItemStack(1)
		});
	}
}
