/* Stand-in for the host (Minecraft 1.6.4 with Forge): blocks, tile entities, entities and scheduled updates by position. */
package net.minecraft.world;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;

public class World implements IBlockAccess {
    public final boolean field_72995_K;
    public final WorldProvider field_73011_w = new WorldProvider();
    public Random field_73012_v = new Random();
    public final List<Entity> field_72996_f = new ArrayList<Entity>();
    private final Map<List<Integer>, int[]> blocks = new HashMap<List<Integer>, int[]>();
    private final Map<List<Integer>, TileEntity> tileEntities = new HashMap<List<Integer>, TileEntity>();
    /** Scheduled updates: x, y, z, block id, due time. */
    private final List<long[]> scheduled = new ArrayList<long[]>();
    private long time;

    public World(boolean isRemote) { field_72995_K = isRemote; }

    private static List<Integer> pos(int x, int y, int z) { return Arrays.asList(x, y, z); }

    @Override
    public int func_72798_a(int x, int y, int z) {
        int[] block = blocks.get(pos(x, y, z));
        return block == null ? 0 : block[0];
    }

    @Override
    public int func_72805_g(int x, int y, int z) {
        int[] block = blocks.get(pos(x, y, z));
        return block == null ? 0 : block[1];
    }

    @Override
    public TileEntity func_72796_p(int x, int y, int z) { return tileEntities.get(pos(x, y, z)); }

    /**
     * The flags are ignored, so neighbours are never notified and the new block's added hook is
     * never called; the host notifies neighbours when bit 1 is set and calls that hook.
     */
    public boolean func_72832_d(int x, int y, int z, int id, int meta, int flags) {
        int oldId = func_72798_a(x, y, z), oldMeta = func_72805_g(x, y, z);
        if (oldId == id && oldMeta == meta)
            return false;
        if (id == 0) blocks.remove(pos(x, y, z));
        else blocks.put(pos(x, y, z), new int[] { id, meta });
        TileEntity te = func_72796_p(x, y, z);
        if (oldId != id) {
            if (oldId != 0)
                Block.field_71973_m[oldId].func_71852_a(this, x, y, z, oldId, oldMeta);
            func_72932_q(x, y, z);
        } else if (te != null && te.shouldRefresh(oldId, id, oldMeta, meta, this, x, y, z)) {
            func_72932_q(x, y, z);
        }
        Block block = Block.field_71973_m[id];
        if (id != 0 && block.hasTileEntity(meta) && func_72796_p(x, y, z) == null)
            func_72837_a(x, y, z, block.createTileEntity(this, meta));
        return true;
    }

    public boolean func_94571_i(int x, int y, int z) { return func_72832_d(x, y, z, 0, 0, 3); }

    /**
     * The flags are ignored and no neighbour hears of the change, whereas the host notifies
     * neighbours when bit 1 is set.
     */
    public boolean func_72921_c(int x, int y, int z, int meta, int flags) {
        int[] block = blocks.get(pos(x, y, z));
        if (block == null || block[1] == meta)
            return false;
        block[1] = meta;
        return true;
    }

    public void func_72837_a(int x, int y, int z, TileEntity te) {
        te.field_70331_k = this;
        te.field_70329_l = x;
        te.field_70330_m = y;
        te.field_70327_n = z;
        te.func_70312_q();
        tileEntities.put(pos(x, y, z), te);
    }

    public void func_72932_q(int x, int y, int z) {
        TileEntity te = tileEntities.remove(pos(x, y, z));
        if (te != null)
            te.func_70313_j();
    }

    /**
     * Always succeeds and prints the entity, whereas the host returns false when the entity's
     * chunk is not loaded.
     */
    public boolean func_72838_d(Entity entity) {
        entity.field_70170_p = this;
        field_72996_f.add(entity);
        System.out.println("Spawned " + entity);
        return true;
    }

    public List func_72872_a(Class entityClass, AxisAlignedBB box) {
        List<Entity> found = new ArrayList<Entity>();
        for (Entity entity : field_72996_f)
            if (entityClass.isInstance(entity) && entity.field_70121_D.func_72326_a(box))
                found.add(entity);
        return found;
    }

    /**
     * The smoking flag is ignored here, whereas the host uses it to decide whether blocks are
     * broken.
     */
    public Explosion func_72876_a(Entity exploder, double x, double y, double z, float strength, boolean smoking) {
        Explosion explosion = new Explosion(this, exploder, x, y, z, strength);
        explosion.func_77278_a();
        return explosion;
    }

    public void func_72898_h(int x, int y, int z, int blockId) {
        int[][] sides = { { -1, 0, 0 }, { 1, 0, 0 }, { 0, -1, 0 }, { 0, 1, 0 }, { 0, 0, -1 }, { 0, 0, 1 } };
        for (int[] s : sides) {
            Block neighbour = Block.field_71973_m[func_72798_a(x + s[0], y + s[1], z + s[2])];
            if (neighbour != null)
                neighbour.func_71863_a(this, x + s[0], y + s[1], z + s[2], blockId);
        }
    }

    public void func_72908_a(double x, double y, double z, String sound, float volume, float pitch) {
        System.out.printf("Sound %s at (%.2f, %.2f, %.2f), volume %.1f, pitch %.1f%n", sound, x, y, z, volume, pitch);
    }

    public void func_72909_d(int x1, int y1, int z1, int x2, int y2, int z2) {}

    /**
     * A repeat request for the same position and block is queued again, so the block updates
     * twice; the host keeps only one pending update for each position and block.
     */
    public void func_72836_a(int x, int y, int z, int blockId, int delay) {
        scheduled.add(new long[] { x, y, z, blockId, time + delay });
    }

    /** One game tick: entity-block contacts, due scheduled updates, then the tile entities that update. */
    public void func_72835_b() {
        time++;
        for (Entity entity : new ArrayList<Entity>(field_72996_f)) {
            AxisAlignedBB box = entity.field_70121_D;
            for (int x = MathHelper.func_76128_c(box.field_72340_a + 0.001); x <= MathHelper.func_76128_c(box.field_72336_d - 0.001); x++)
                for (int y = MathHelper.func_76128_c(box.field_72338_b + 0.001); y <= MathHelper.func_76128_c(box.field_72337_e - 0.001); y++)
                    for (int z = MathHelper.func_76128_c(box.field_72339_c + 0.001); z <= MathHelper.func_76128_c(box.field_72334_f - 0.001); z++)
                        if (func_72798_a(x, y, z) != 0)
                            Block.field_71973_m[func_72798_a(x, y, z)].func_71869_a(this, x, y, z, entity);
        }
        for (long[] s : new ArrayList<long[]>(scheduled)) {
            if (s[4] > time)
                continue;
            scheduled.remove(s);
            if (func_72798_a((int) s[0], (int) s[1], (int) s[2]) == s[3])
                Block.field_71973_m[(int) s[3]].func_71847_b(this, (int) s[0], (int) s[1], (int) s[2], field_73012_v);
        }
        for (TileEntity te : new ArrayList<TileEntity>(tileEntities.values()))
            if (!te.func_70320_p() && te.canUpdate())
                te.func_70316_g();
    }

    /** Walks the ray in small steps and reports the first block box it enters, with the face it crossed. */
    public MovingObjectPosition func_72933_a(Vec3 from, Vec3 to) {
        double dx = to.field_72450_a - from.field_72450_a, dy = to.field_72448_b - from.field_72448_b, dz = to.field_72449_c - from.field_72449_c;
        Vec3 last = from;
        // Sample points lie 1/1000 of the ray apart, so a 100-block ray steps 0.1 blocks and can
        // pass through a thinner box; the host's block-by-block traversal does not miss boxes this
        // way.
        for (int step = 1; step <= 1000; step++) {
            Vec3 at = from.func_72441_c(dx * step / 1000, dy * step / 1000, dz * step / 1000);
            int x = MathHelper.func_76128_c(at.field_72450_a), y = MathHelper.func_76128_c(at.field_72448_b), z = MathHelper.func_76128_c(at.field_72449_c);
            Block block = Block.field_71973_m[func_72798_a(x, y, z)];
            if (block != null) {
                AxisAlignedBB box = block.func_71872_e(this, x, y, z);
                if (box.func_72318_a(at)) {
                    int side = last.field_72448_b <= box.field_72338_b ? 0 : last.field_72448_b >= box.field_72337_e ? 1
                            : last.field_72449_c <= box.field_72339_c ? 2 : last.field_72449_c >= box.field_72334_f ? 3
                            : last.field_72450_a <= box.field_72340_a ? 4 : 5;
                    return new MovingObjectPosition(x, y, z, side, at);
                }
            }
            last = at;
        }
        return null;
    }
}
