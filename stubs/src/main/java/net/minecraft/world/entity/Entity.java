// Stand-in for Minecraft (stubs/).
package net.minecraft.world.entity;

import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.level.Level;

public abstract class Entity {
    private final Level level;
    private final SynchedEntityData entityData;
    private EntityDimensions dimensions;

    protected Entity(Level level) {
        this.level = level;
        SynchedEntityData.Builder builder = new SynchedEntityData.Builder();
        defineSynchedData(builder);
        entityData = builder.build();
        refreshDimensions();
    }

    protected abstract void defineSynchedData(SynchedEntityData.Builder builder);

    protected abstract EntityDimensions getDefaultDimensions(Pose pose);

    public Level level() { return level; }
    public SynchedEntityData getEntityData() { return entityData; }
    /**
     * Uses STANDING with no scaling, whereas Minecraft uses the current pose and, for living
     * entities, their scale.
     */
    public void refreshDimensions() { dimensions = getDefaultDimensions(Pose.STANDING); }
    public float getBbHeight() { return dimensions.height(); }
}
