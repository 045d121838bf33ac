// Stand-in for Minecraft (stubs/).
package net.minecraft.world.item;

import net.minecraft.tags.TagKey;

public record ItemStack(Item getItem) {
    public boolean is(TagKey<Item> tag) { return getItem.tags.contains(tag); }
}
