/* Stand-in for the host (Minecraft 1.6.4): the server side of an open GUI, a list of slots. */
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;

public abstract class Container {
    public List<Slot> field_75151_b = new ArrayList<Slot>();

    protected Slot func_75146_a(Slot slot) {
        slot.field_75222_d = field_75151_b.size();
        field_75151_b.add(slot);
        return slot;
    }

    public abstract boolean func_75145_c(EntityPlayer player);

    @Override
    public String toString() { return getClass().getSimpleName() + " with " + field_75151_b.size() + " slots"; }
}
