/* Stand-in for the host (Minecraft 1.6.4 with Forge): a creative tab lists the sub-items of every item placed on it. */
package net.minecraft.creativetab;

import java.util.List;

import net.minecraft.item.Item;
import net.minecraft.util.StatCollector;

public abstract class CreativeTabs {
    private final String label;

    public CreativeTabs(String label) { this.label = label; }

    public String func_78024_c() { return StatCollector.func_74838_a("itemGroup." + label); }

    public abstract int func_78012_e();

    public void func_78018_a(List list) {
        for (Item item : Item.field_77698_e)
            if (item != null && item.func_77640_w() == this)
                item.func_77633_a(item.field_77779_bT, this, list);
    }
}
