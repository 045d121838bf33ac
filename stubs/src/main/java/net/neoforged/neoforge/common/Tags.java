// Stand-in for NeoForge (stubs/).
package net.neoforged.neoforge.common;

import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public class Tags {
    public static class Items { public static final TagKey<Item> RANGED_WEAPON_TOOLS = new TagKey<>("c:tools/ranged_weapon"); }
}
