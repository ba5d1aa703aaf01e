/* Stand-in for the host (Minecraft 1.6.4 with Forge): the block registry, bounds and the hooks a mod overrides. */
package net.minecraft.block;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.Icon;
import net.minecraft.world.Explosion;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeDirection;

public class Block {
    public static final Block[] field_71973_m = new Block[4096];
    public static final StepSound field_71977_i = new StepSound("metal");
    public static final Block field_72044_aK = new Block(70, Material.field_76243_f).func_71864_b("pressurePlate");

    public final int field_71990_ca;
    public double field_72026_ch, field_72023_ci, field_72024_cj, field_72021_ck = 1, field_72022_cl = 1, field_72019_cm = 1;
    private String unlocalizedName;
    private CreativeTabs creativeTab;

    public Block(int id, Material material) {
        // A taken id is overwritten here, unlike Minecraft, which throws when the slot is
        // occupied.
        field_71973_m[id] = this;
        field_71990_ca = id;
    }

    public Block func_71864_b(String name) { unlocalizedName = name; return this; }
    public String func_71917_a() { return "tile." + unlocalizedName; }
    /**
     * These setters ignore sound, hardness, stats and random ticking, which Minecraft stores on
     * the block.
     */
    public Block func_71884_a(StepSound sound) { return this; }
    public Block func_71848_c(float hardness) { return this; }
    protected Block func_71896_v() { return this; }
    protected Block func_71907_b(boolean tickRandomly) { return this; }
    public Block func_71849_a(CreativeTabs tab) { creativeTab = tab; return this; }
    public CreativeTabs func_71882_w() { return creativeTab; }

    public final void func_71905_a(float minX, float minY, float minZ, float maxX, float maxY, float maxZ) {
        field_72026_ch = minX; field_72023_ci = minY; field_72024_cj = minZ;
        field_72021_ck = maxX; field_72022_cl = maxY; field_72019_cm = maxZ;
    }

    public AxisAlignedBB func_71872_e(World world, int x, int y, int z) {
        return AxisAlignedBB.func_72332_a().func_72299_a(x + field_72026_ch, y + field_72023_ci, z + field_72024_cj,
                x + field_72021_ck, y + field_72022_cl, z + field_72019_cm);
    }

    public boolean hasTileEntity(int meta) { return false; }
    public TileEntity createTileEntity(World world, int meta) { return null; }

    public void func_71921_a(World world, int x, int y, int z, EntityPlayer player) {}
    public boolean func_71903_a(World world, int x, int y, int z, EntityPlayer player, int side, float u, float v, float w) { return false; }
    /**
     * Always solid here, unlike Forge, which checks the block's shape.
     */
    public boolean isBlockSolidOnSide(World world, int x, int y, int z, ForgeDirection side) { return true; }
    public int func_71855_c(IBlockAccess access, int x, int y, int z, int side) { return 0; }
    public int func_71865_a(IBlockAccess access, int x, int y, int z, int side) { return 0; }
    public boolean func_71853_i() { return false; }
    public void func_71863_a(World world, int x, int y, int z, int neighbourId) {}
    public void func_71866_a(World world, int x, int y, int z, Entity entity, float impact) {}
    /**
     * Anyone can harvest here, unlike Forge, which checks for a needed tool.
     */
    public boolean canHarvestBlock(EntityPlayer player, int meta) { return true; }
    public boolean removeBlockByPlayer(World world, EntityPlayer player, int x, int y, int z) { return world.func_94571_i(x, y, z); }
    public void func_71852_a(World world, int x, int y, int z, int blockId, int metadata) {}
    public void func_71867_k(World world, int x, int y, int z, Explosion explosion) {}
    public int func_71859_p_(World world) { return 10; }
    public void func_71847_b(World world, int x, int y, int z, Random rand) {}
    public void func_71869_a(World world, int x, int y, int z, Entity entity) {}
    public boolean func_71886_c() { return true; }
    public boolean func_71926_d() { return true; }
    public void func_71862_a(World world, int x, int y, int z, Random rand) {}
    /**
     * Always null here, unlike Minecraft, which returns the block's registered icon.
     */
    public Icon func_71858_a(int side, int metadata) { return null; }
    public int func_71915_e() { return 0; }
    public int func_71885_a(int metadata, Random random, int fortune) { return field_71990_ca; }
    public int func_71899_b(int metadata) { return 0; }
    public int func_71925_a(Random random) { return 1; }

    /**
     * Drops with id zero are kept here, unlike Forge, which skips them.
     */
    public ArrayList<ItemStack> getBlockDropped(World world, int x, int y, int z, int metadata, int fortune) {
        ArrayList<ItemStack> dropped = new ArrayList<ItemStack>();
        for (int i = func_71925_a(world.field_73012_v); i > 0; i--)
            dropped.add(new ItemStack(func_71885_a(metadata, world.field_73012_v, fortune), 1, func_71899_b(metadata)));
        return dropped;
    }

    public void func_71879_a(int blockId, CreativeTabs tab, List list) { list.add(new ItemStack(blockId, 1, 0)); }
    public void func_94332_a(IconRegister register) {}
}
