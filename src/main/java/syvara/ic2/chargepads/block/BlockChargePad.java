/*
 * Implements a quarter-high pad block whose metadata stores a pad type in the low three bits and
 * an active flag in bit 8, while a per-type tile entity holds charge, upgrades and inventory. A
 * colliding entity on an inactive pad, or a scheduled tick on an active one, runs
 * setStateOnInteraction. That method looks for players above the pad, flips the active bit, plays
 * a click, notifies neighbours and reschedules itself every 10 ticks while the pad is occupied.
 * The active bit drives the redstone output of 15, the top icon and client particles, and removal
 * paths may zap nearby living entities and spill the pad's inventory.
 */
package syvara.ic2.chargepads.block;

import com.google.common.collect.Lists;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import syvara.ic2.chargepads.CPLog;
import syvara.ic2.chargepads.ChargePadType;
import syvara.ic2.chargepads.ChargePads;
import syvara.ic2.chargepads.effects.DamageSourcePad;
import syvara.ic2.chargepads.item.ItemChargePad;
import syvara.ic2.chargepads.tileentity.TileEntityChargePad;
import syvara.ic2.chargepads.util.Util;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.Icon;
import net.minecraft.util.MathHelper;
import net.minecraft.world.Explosion;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeDirection;

public class BlockChargePad extends BlockContainer {

    /**
     * Sets the material, name, sound, hardness 1.5, ticking and a full-width bounds box a quarter
     * block high, then registers the block with ItemChargePad as its item; the extra setup call
     * runs only for ids of 256 and above.
     */
    public BlockChargePad(int id) {
        super(id, Material.field_76243_f);
        func_71864_b("chargePad");
        func_71884_a(Block.field_71977_i);
        func_71848_c(1.5f);

        if (id >= 256)
            func_71896_v();
        func_71907_b(true);
        //Thin block, a quarter high
        func_71905_a(0, 0, 0, 1, 0.25f, 1);

        func_71849_a(ChargePads.creativeTab);
        GameRegistry.registerBlock(this, ItemChargePad.class, "chargePad");
    }

    @Override
    public TileEntity func_72274_a(World world) {
        //Tile entities are created per metadata in createTileEntity
        return null;
    }

    @Override
    public TileEntity createTileEntity(World world, int meta) {
        // The tile entity class is chosen from the metadata value passed in.
        return ChargePadType.makeEntity(meta);
    }

    /**
     * Left empty, so clicking the pad triggers no block behaviour.
     */
    @Override
    public void func_71921_a(World world, int x, int y, int z, EntityPlayer player) {
    }

    /**
     * The sneak check comes first so a sneaking player's held item is used on both sides; the
     * client then returns true without acting and leaves the GUI decision to the server.
     */
    @Override
    public boolean func_71903_a(World world, int x, int y, int z, EntityPlayer player, int side, float u, float v, float w) {
        if (player.func_70093_af())
            //Sneaking, let the held item be used
            return false;
        if (world.field_72995_K)
            return true;
        TileEntity te = world.func_72796_p(x, y, z);
        if (te != null && te instanceof TileEntityChargePad) {
            TileEntityChargePad tecp = (TileEntityChargePad) te;
            // side is the clicked face, so a drain pad clicked on its top face returns true with
            // no GUI and the click is still consumed.
            if ((tecp.upgrade_drain || tecp.upgrade_damage) && ForgeDirection.getOrientation(side) != ForgeDirection.DOWN) {
                //Drain/damage pads only open their GUI from below
                return true;
            }
            ChargePads.proxy.openGui(player, tecp);
        }
        return true;
    }

    /**
     * Reports solidity only for the bottom face; every other face counts as not solid.
     */
    @Override
    public boolean isBlockSolidOnSide(World world, int x, int y, int z, ForgeDirection side) {
        return side.equals(ForgeDirection.DOWN);
    }
    
    @Override
    public int func_71855_c(IBlockAccess access, int x, int y, int z, int side) {
        // Bottom
        if (side == ForgeDirection.DOWN.ordinal())
            return 0;
        // Every face other than the bottom gives full power 15 while bit 8 is set, and 0
        // otherwise.
        return isPadActive(access, x, y, z)?15:0;
    }

    @Override
    public int func_71865_a(IBlockAccess access, int x, int y, int z, int side) {
        // Strong power mirrors weak power
        return func_71855_c(access, x, y, z, side);
    }

    @Override
    public boolean func_71853_i() {
        return true;
    }

    /**
     * Only side -1 is refused; every other side value allows a redstone connection.
     */
    public boolean canConnectRedstone(IBlockAccess world, int x, int y, int z, int side) {
        return side != -1;
    }

    
    /**
     * Runs only on the server and only with FALLING_ZAP enabled, and only living entities are
     * hurt; for example meta 2 with a damaging impact deals 3 + 3*2 = 9 damage.
     */
    @Override
    public void func_71866_a(World world, int x, int y, int z, Entity entity, float impact) {
        if (world.field_72995_K)
            return;
        if (!ChargePads.FALLING_ZAP)
            return;
        int meta = ChargePadType.validateMeta(world.func_72805_g(x, y, z));
        if (!ChargePadType.isImpactDamaging(meta, impact))
            return;
        //Electrocution!
        if (entity instanceof EntityLivingBase)
            ((EntityLivingBase) entity).func_70097_a(DamageSourcePad.electrocute, 3 + 3*meta);
    }
    
    @Override
    public boolean canHarvestBlock(EntityPlayer player, int meta) {
        // Returns false for every player and metadata.
        return false;
    }
    
    /**
     * On the server and for non-creative players, the tile entity is read to choose the outcome. A
     * nuclear pad explodes through explodeMachineAt and keeps its inventory unharmed. Other pads
     * blast when DISCHARGE_ZAP is on, and always have their inventory damaged.
     */
    @Override
    public boolean removeBlockByPlayer(World world, EntityPlayer player, int x, int y, int z) {
        if (world.field_72995_K)
            //Not on client side
            {return super.removeBlockByPlayer(world, player, x, y, z);}
        if (player.field_71075_bZ.field_75098_d) // Not on creative
            {return super.removeBlockByPlayer(world, player, x, y, z);}

        TileEntity te = world.func_72796_p(x, y, z);
        if (te instanceof TileEntityChargePad) {
            TileEntityChargePad tecp = (TileEntityChargePad) te;
            boolean nuke = tecp.isExplosionNuclear();
            if (ChargePads.DISCHARGE_ZAP) {
                //Breaking the pad discharges it
                if (nuke)
                    tecp.explodeMachineAt(world, x, y, z);
                else {
                    // The two-argument form keeps bit 8; the player damage masks it off, so meta 3
                    // or 11 both deal (3)*2 = 6.
                    int meta = ChargePadType.validateMeta(world.func_72805_g(x, y, z), true);
                    electricalBlast(world, x, y, z, meta);
                    player.func_70097_a(DamageSourcePad.electrocute, (meta&7)*2);
                }
            }
            if (!nuke)
                tecp.damageInventoryContent();
        }
        return super.removeBlockByPlayer(world, player, x, y, z);
    }
    
    /**
     * Spills the stacks the tile entity appends to drops before super runs, skipping null entries;
     * a return of zero or less skips the loop entirely.
     */
    @Override
    public void func_71852_a(World world, int x, int y, int z, int blockId, int metadata) {
        TileEntity te = world.func_72796_p(x, y, z);
        if (te instanceof TileEntityChargePad) {
            TileEntityChargePad tecp = (TileEntityChargePad) te;
            ArrayList<ItemStack> drops = Lists.newArrayList();
            if (tecp.getInventoryContent(drops)>0) {
                for (ItemStack stack : drops) {
                    if (stack==null)
                        continue;
                    //Scatter the drop randomly within the block
                    double spread = 0.7D;
                    // Each offset lies in 0.15 to 0.85: 0.7 times a float in [0,1) plus 0.15,
                    // which keeps the item inside the block space.
                    double dx = world.field_73012_v.nextFloat() * spread + (1.0D - spread) * 0.5D;
                    double dy = world.field_73012_v.nextFloat() * spread + (1.0D - spread) * 0.5D;
                    double dz = world.field_73012_v.nextFloat() * spread + (1.0D - spread) * 0.5D;
                    EntityItem entityItem = new EntityItem(world, x+dx, y+dy, z+dz, stack);
                    entityItem.field_70293_c = 10;
                    world.func_72838_d(entityItem);
                }
            }
        }
        super.func_71852_a(world, x, y, z, blockId, metadata);
    }
    
    /**
     * No blast, zap or inventory handling runs here, unlike removal by a player.
     */
    @Override
    public void func_71867_k(World world, int x, int y, int z, Explosion exp) {
        //Destroyed by an explosion, just remove the tile entity
        world.func_72932_q(x, y, z);
    }

    /**
     * Damage drops by one per whole block of distance: with 8 half-hearts, an entity 3.7 blocks
     * away floors to 3 and takes 5. The search radius is the larger of that damage and the type's
     * maximum range, and distance is measured from the block's corner coordinates, not its centre.
     */
    public void electricalBlast(World world, int x, int y, int z, int metadata) {
        if (world.field_72995_K)
            {return;}

        TileEntityChargePad tecp = (TileEntityChargePad) world.func_72796_p(x, y, z);
        if (tecp == null)
            {CPLog.warning("TileEntity.%s missing @%d,%d,%d ?!", ChargePadType.values()[metadata&7].name(), x, y, z);}
        
        // With no tile entity the warning is logged, using metadata&7 to name the type, and the
        // blast proceeds with zero charge.
        int charge = tecp!=null?tecp.getStorageLevel():0;
        int halfhearts = ChargePadType.getDetonationDamage(metadata, charge);
        int maxdist = ChargePadType.getMaxDetonationRange(metadata);
        maxdist = Math.max(halfhearts, maxdist);

        AxisAlignedBB bb = func_71872_e(world, x, y, z).func_72314_b(maxdist, maxdist, maxdist);
        List ents = world.func_72872_a(EntityLivingBase.class, bb);
        for (Object obj : ents) {
            EntityLivingBase living = (EntityLivingBase) obj;
            int dist = MathHelper.func_76128_c(living.func_70011_f(x, y, z));
            living.func_70097_a(DamageSourcePad.electrocute, halfhearts - dist);
        }
    }

    /**
     * Reads only the metadata, so it needs no tile entity and works on any IBlockAccess.
     */
    public boolean isPadActive(IBlockAccess iBA, int x, int y, int z) {
        return ChargePadType.isActive(iBA.func_72805_g(x, y, z));
    }

    @Override
    public int func_71859_p_(World world) {
        // Delay for update ticks
        return 10; //0.5secs
    }
    
    @Override
    public void func_71847_b(World world, int x, int y, int z, Random rand) {
        if (world.field_72995_K)
            {return;}
        // Inactive pads ignore ticks; they only turn on again through a collision.
        if (isPadActive(world, x, y, z))
            //Re-check the occupants while active
            {setStateOnInteraction(world, x, y, z);}
    }
    
    @Override
    public void func_71869_a(World world, int x, int y, int z, Entity entity) {
        //Something entered an inactive pad
        if (world.field_72995_K)
            {return;}
        if (!isPadActive(world, x, y, z))
            {setStateOnInteraction(world, x, y, z);}
    }

    /**
     * The base search box is the pad's footprint inset by 0.125 on each horizontal side and half a
     * block high, so at x=10 it spans 10.125 to 10.875; only players count as occupants.
     */
    private void setStateOnInteraction(World world, int x, int y, int z) {
        int meta = ChargePadType.validateMeta(world.func_72805_g(x, y, z), true);

        boolean active = (meta&8)!=0;
        double margin = 0.125F;
        AxisAlignedBB aabb = AxisAlignedBB.func_72332_a().func_72299_a(
            x + margin, y, z + margin, (x + 1 - margin), y + 0.5D, (z + 1 - margin));

        List entities = world.func_72872_a(EntityPlayer.class, aabb);
        boolean force_disable = false;
        TileEntityChargePad tecp = null;
        // The tile entity is read only for an active pad, so an inactive pad never uses the
        // widened box or the force-disable flag, and a player outside the base box cannot turn it
        // on.
        if (active) { //Check for aoe extention to increase search box size
            TileEntity te = world.func_72796_p(x, y, z);
            if (te != null && te instanceof TileEntityChargePad) {
                tecp = (TileEntityChargePad) te;
                // The flag is read from the base box result before widening, so a player standing
                // only in the widened area does not prevent a forced disable.
                if (entities.isEmpty())
                    //Honour a forced disable when nobody stands on the pad
                    {force_disable = tecp.getForceDisable();}
                if (tecp.upgrade_fieldexp > 0) {
                    // Expansion is horizontal only; with upgrade_fieldexp 2 the box at x=10 spans
                    // 8.125 to 12.875.
                    aabb = aabb.func_72314_b(tecp.upgrade_fieldexp, 0, tecp.upgrade_fieldexp);
                    entities = world.func_72872_a(EntityPlayer.class, aabb);
                }
            }
        }

        boolean hasEntity = !entities.isEmpty();
        boolean changed = false;

        if (hasEntity && !active) {
            changed = true;
            // OR-ing 8 keeps the type bits; activation clicks at pitch 0.6, deactivation at 0.5.
            world.func_72921_c(x, y, z, meta | 8, 2);
            world.func_72908_a(x + 0.5D, y + 0.25D, z + 0.5D, "random.click", 0.3F, 0.6F);
        }

        if (active && (!hasEntity || force_disable)) {
            changed = true;
            // Clearing the force-disable flag lets the next collision turn the pad back on.
            if (tecp != null)
                {tecp.setForceDisable(false);}
            world.func_72921_c(x, y, z, meta & 7, 2);
            world.func_72908_a(x + 0.5D, y + 0.25D, z + 0.5D, "random.click", 0.3F, 0.5F);
        }

        // The pad's neighbours are notified, then the neighbours of the blocks below and on the
        // four horizontal sides, which its strong power reaches.
        if (changed) {
            world.func_72898_h(x, y, z, field_71990_ca);
            world.func_72898_h(x, y - 1, z, field_71990_ca);
            world.func_72898_h(x - 1, y, z, field_71990_ca);
            world.func_72898_h(x + 1, y, z, field_71990_ca);
            world.func_72898_h(x, y, z - 1, field_71990_ca);
            world.func_72898_h(x, y, z + 1, field_71990_ca);
            world.func_72909_d(x, y, z, x, y, z);
        }

        // Once the pad is empty no tick is scheduled, so after turning off it stays off until an
        // entity collides again.
        if (hasEntity)
            //Keep re-checking while the pad is occupied
            {world.func_72836_a(x, y, z, field_71990_ca, this.func_71859_p_(world));}
    }
    
    //Render -----------------------------

    @Override
    public boolean func_71886_c() {
        // not rendered as a full block
        return false;
    }

    public boolean func_71926_d() {
        // not opaque
        return false;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_71862_a(World world, int blockX, int blockY, int blockZ, Random rand) {
        // Client-only; particles come from the tile entity's spawnParticles, and only for active
        // pads.
        if (!isPadActive(world, blockX, blockY, blockZ))
            //No particles for non active pads
            {return;}

        TileEntity te = world.func_72796_p(blockX, blockY, blockZ);
        if (te != null && te instanceof TileEntityChargePad) {
            TileEntityChargePad tecp = (TileEntityChargePad) te;
            tecp.spawnParticles(world, blockX, blockY, blockZ, rand);
        }
    }

    @SideOnly(Side.CLIENT)
    @Override
    public Icon func_71858_a(int side, int metadata) {
        // A metadata value that validateMeta changes is logged but not rejected, and the corrected
        // value chooses the icons.
        int meta = ChargePadType.validateMeta(metadata, true);
        boolean active = (meta&8) != 0;
        if (meta!=metadata)
            CPLog.warning("Invalid meta check: %d/%sactive (ignoring)", metadata, active?"":"in");

        ChargePadType type = ChargePadType.getType(meta);

        // Bottom uses Base, the top switches between Top1 and Top0 by bit 8, and the four sides
        // use Side.
        if (side == ForgeDirection.DOWN.ordinal())
            return type.getIcon(ChargePadType.IconSuffix.Base);
        if (side == ForgeDirection.UP.ordinal())
            return type.getIcon(active ? ChargePadType.IconSuffix.Top1 : ChargePadType.IconSuffix.Top0);
        else
            return type.getIcon(ChargePadType.IconSuffix.Side);
    }

    @Override
    public int func_71915_e() {
        // block render type
        return 1;
    }

    //Drop properties----------------------------

    public int func_71885_a(int metadata, Random random, int fortune) {
        // The dropped item is this block's own id.
        return field_71990_ca;
    }

    public int func_71899_b(int metadata) {
        return metadata & 7; //Drop without the active bit
    }

    public int func_71925_a(Random random) {
        return 1;
    }

    /**
     * Appends the tile entity's inventory stacks in place to the list from super, so the pad item
     * and its contents come back together.
     */
    @Override
    public ArrayList<ItemStack> getBlockDropped(World world, int x, int y, int z, int metadata, int fortune) {
        ArrayList<ItemStack> dropped = super.getBlockDropped(world, x, y, z, metadata, fortune);
        TileEntity te = world.func_72796_p(x, y, z);
        if (te instanceof TileEntityChargePad) {
            TileEntityChargePad tecp = (TileEntityChargePad) te;
            tecp.getInventoryContent(dropped);
        }
        return dropped;
    }

    //One creative tab entry per pad type
    @SideOnly(Side.CLIENT)
    @Override
    public void func_71879_a(int blockId, CreativeTabs tabs, List istacks) {
        // Each entry's damage is the type's ordinal, the same value func_71899_b keeps as the type
        // bits.
        for (ChargePadType type : ChargePadType.values()) {
            istacks.add(new ItemStack(this, 1, type.ordinal()));
        }
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_94332_a(IconRegister ireg) {
        for (ChargePadType type : ChargePadType.values()) {
            // Locale.ENGLISH keeps the lower-casing independent of the system locale; each icon
            // name is the lower-cased type name followed by the suffix name as written, passed
            // through Util.getTextureNameQ.
            String prefix = type.name().toLowerCase(Locale.ENGLISH);
            for (ChargePadType.IconSuffix suffix : ChargePadType.IconSuffix.values())
                type.setIcon(suffix, ireg.func_94245_a(Util.getTextureNameQ(prefix + suffix.name())));
        }
    }
}
