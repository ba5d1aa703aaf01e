/* Stand-in for the host (Minecraft 1.6.4 with Forge): tile entities, their position and their NBT name registry. */
package net.minecraft.tileentity;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class TileEntity {
    public static final Map<String, Class> nameToClass = new LinkedHashMap<String, Class>();
    private static final Map<Class, String> classToName = new HashMap<Class, String>();

    public World field_70331_k;
    public int field_70329_l, field_70330_m, field_70327_n;
    protected boolean field_70328_o;

    /**
     * A name that is already registered is silently remapped in this stub, whereas the host throws
     * an IllegalArgumentException for a duplicate id.
     */
    public static void func_70306_a(Class teClass, String name) {
        nameToClass.put(name, teClass);
        classToName.put(teClass, name);
    }

    public void func_70307_a(NBTTagCompound nbt) {
        field_70329_l = nbt.func_74762_e("x");
        field_70330_m = nbt.func_74762_e("y");
        field_70327_n = nbt.func_74762_e("z");
    }

    public void func_70310_b(NBTTagCompound nbt) {
        // An unregistered class writes a null id here, whereas the host throws a RuntimeException.
        nbt.func_74778_a("id", classToName.get(getClass()));
        nbt.func_74768_a("x", field_70329_l);
        nbt.func_74768_a("y", field_70330_m);
        nbt.func_74768_a("z", field_70327_n);
    }

    public void func_70316_g() {}
    public boolean func_70320_p() { return field_70328_o; }
    public void func_70313_j() { field_70328_o = true; }
    public void func_70312_q() { field_70328_o = false; }
    public void func_70296_d() {}
    public void onChunkUnload() {}
    public boolean canUpdate() { return true; }

    public boolean shouldRefresh(int oldID, int newID, int oldMeta, int newMeta, World world, int x, int y, int z) {
        return oldID != newID;
    }
}
