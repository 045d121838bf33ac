// Stand-in for Minecraft (stubs/).
package net.minecraft.world.item;

import java.util.Set;
import net.minecraft.tags.TagKey;

public class Item {
    final Set<TagKey<Item>> tags;

    /**
     * Tags are fixed here by the constructor, whereas Minecraft binds item tags from loaded data.
     */
    public Item(TagKey<Item>... tags) { this.tags = Set.of(tags); }
}
