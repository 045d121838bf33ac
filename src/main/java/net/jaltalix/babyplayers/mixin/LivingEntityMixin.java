/*
 * Replaces the result of isBaby for every player with the baby flag from its stored data, so
 * vanilla code that asks isBaby treats a player with a negative age as a baby. Other living
 * entities keep their own answer.
 */
package net.jaltalix.babyplayers.mixin;

import net.jaltalix.babyplayers.player.IBabyPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LivingEntity.class)
public class LivingEntityMixin {

    @Inject(method = "isBaby", at = @At("RETURN"), cancellable = true)
    private void babyplayers_isBaby(CallbackInfoReturnable<Boolean> cir)
    {
        LivingEntity self = ((LivingEntity) (Object) this);
        if (self instanceof Player player)
            cir.setReturnValue(((IBabyPlayer) player).getPlayerData().isBaby());
    }

}
