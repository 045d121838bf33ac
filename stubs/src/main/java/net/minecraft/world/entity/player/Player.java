// Stand-in for Minecraft (stubs/): declares each method that the mod's mixins hook into.
package net.minecraft.world.entity.player;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    public Player(Level level) { super(level); }

    @Override protected void defineSynchedData(SynchedEntityData.Builder builder) {}
    /**
     * Gives the same size for every pose, whereas Minecraft's player shrinks when crouching,
     * swimming or sleeping.
     */
    @Override public EntityDimensions getDefaultDimensions(Pose pose) { return new EntityDimensions(0.6F, 1.8F); }

    public void tick() { aiStep(); }
    public void aiStep() {}
    public void addAdditionalSaveData(CompoundTag tag) {}
    public void readAdditionalSaveData(CompoundTag tag) {}
}
