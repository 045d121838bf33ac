/*
 * Attaches baby data to each player as a compound tag in synched entity data, which also carries
 * it to clients. Each get decodes a new BabyPlayerData and each set encodes it back, so callers
 * must change the returned object and then set it. The data is saved and loaded under the
 * babyplayers key and aged on every aiStep, and the player's default size is scaled by its age
 * scale.
 */
package net.jaltalix.babyplayers.mixin;

import net.jaltalix.babyplayers.player.BabyPlayerData;
import net.jaltalix.babyplayers.player.IBabyPlayer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Player.class)
public abstract class PlayerMixin implements IBabyPlayer {

    @Unique
    private static final EntityDataAccessor<CompoundTag> TAG_BABYPLAYERDATA = SynchedEntityData.defineId(Player.class, EntityDataSerializers.COMPOUND_TAG);

    @Inject(method = "addAdditionalSaveData", at = @At("TAIL"))
    protected void babyplayers_addAdditionalSaveData(CompoundTag nbt, CallbackInfo ci)
    {
        nbt.put("babyplayers", this.getPlayerData().saveNBT());
    }

    @Inject(method = "readAdditionalSaveData", at = @At("TAIL"))
    protected void babyplayers_readAdditionalSaveData(CompoundTag nbt, CallbackInfo ci)
    {
        // A save without the key reads as an empty tag, giving age 0 and not new, so the join
        // listener will not call create for that player.
        this.setPlayerData(BabyPlayerData.fromNBT(nbt.getCompound("babyplayers")));
    }

    @Inject(method = "defineSynchedData", at = @At("TAIL"))
    protected void babyplayers_defineSynchedData(SynchedEntityData.Builder builder, CallbackInfo ci)
    {
        // A fresh player starts new, at age 0 and not dirty, so its first join gives it the
        // configured baby age.
        builder.define(TAG_BABYPLAYERDATA, new BabyPlayerData().saveNBT());
    }

    @Inject(method = "aiStep", at = @At("TAIL"))
    protected void babyplayers_aiStep(CallbackInfo ci)
    {
        BabyPlayerData data = this.getPlayerData();
        data.updateAge((Player) (Object) this);
        this.setPlayerData(data);
    }

    @Override
    public BabyPlayerData getPlayerData()
    {
        return BabyPlayerData.fromNBT(((Player) (Object) this).getEntityData().get(TAG_BABYPLAYERDATA));
    }

    @Override
    public void setPlayerData(BabyPlayerData playerData)
    {
        ((Player) (Object) this).getEntityData().set(TAG_BABYPLAYERDATA, playerData.saveNBT());
    }

    @Inject(method = "getDefaultDimensions", at = @At("RETURN"), cancellable = true)
    private void babyplayers_getDefaultDimensions(Pose pose, CallbackInfoReturnable<EntityDimensions> cir)
    {
        Player self = ((Player) (Object) this);
        // The age scale follows isBaby, so a baby player gets smaller dimensions; they only change
        // once refreshDimensions runs.
        cir.setReturnValue(cir.getReturnValue().scale(self.getAgeScale()));
    }

}
