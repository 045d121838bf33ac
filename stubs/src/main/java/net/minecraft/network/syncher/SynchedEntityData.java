// Stand-in for Minecraft (stubs/).
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.entity.Entity;

public class SynchedEntityData {
    private final Map<EntityDataAccessor<?>, Object> values = new HashMap<>();

    /**
     * Ignores owner and serializer, unlike Minecraft, which numbers each accessor within its
     * entity class.
     */
    public static <T> EntityDataAccessor<T> defineId(Class<? extends Entity> owner, EntityDataSerializers<T> serializer) { return new EntityDataAccessor<>(); }

    public <T> T get(EntityDataAccessor<T> key) { return (T) values.get(key); }
    public <T> void set(EntityDataAccessor<T> key, T value) { values.put(key, value); }

    public static class Builder {
        private final SynchedEntityData data = new SynchedEntityData();

        public <T> Builder define(EntityDataAccessor<T> key, T value) {
            data.values.put(key, value);
            return this;
        }

        public SynchedEntityData build() { return data; }
    }
}
