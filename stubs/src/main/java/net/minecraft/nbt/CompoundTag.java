// Stand-in for Minecraft (stubs/): a keyed tag; absent keys read as 0, false or an empty tag.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag {
    private final Map<String, Object> tags = new HashMap<>();

    public void put(String key, CompoundTag tag) { tags.put(key, tag); }
    public void putInt(String key, int value) { tags.put(key, value); }
    public void putBoolean(String key, boolean value) { tags.put(key, value); }
    public int getInt(String key) { return tags.get(key) instanceof Integer value ? value : 0; }
    public boolean getBoolean(String key) { return tags.get(key) instanceof Boolean value && value; }
    public CompoundTag getCompound(String key) { return tags.get(key) instanceof CompoundTag tag ? tag : new CompoundTag(); }
}
