/*
 * Hooks a player's baby state into game events. Joining and respawning set up or carry over the
 * stored baby data. The other listeners raise a baby player's sound pitch and, according to config
 * switches, block mining, cut dealt damage or stop ranged weapon use. Baby state is read through
 * IBabyPlayer, and every change is written back with setPlayerData because getPlayerData returns a
 * freshly decoded copy. Join and respawn listen at high priority; the rest use the default
 * priority.
 */
package net.jaltalix.babyplayers;

import com.mojang.logging.LogUtils;

import net.jaltalix.babyplayers.player.BabyPlayerData;
import net.jaltalix.babyplayers.player.IBabyPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TridentItem;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.Tags;
import net.neoforged.neoforge.event.PlayLevelSoundEvent;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingEntityUseItemEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

import org.slf4j.Logger;

@Mod(BabyPlayers.MODID)
public class BabyPlayers
{
    // Define mod id in a common place for everything to reference
    public static final String MODID = "babyplayers";
    // Directly reference a slf4j logger
    private static final Logger LOGGER = LogUtils.getLogger();

    public BabyPlayers(IEventBus modEventBus, ModContainer modContainer)
    {
        // Register the config and the listeners on the NeoForge event bus
        modContainer.registerConfig(ModConfig.Type.COMMON, Config.CONFIG_SPEC);
        NeoForge.EVENT_BUS.addListener(EventPriority.HIGH, this::playerJoinLevel);
        NeoForge.EVENT_BUS.addListener(EventPriority.HIGH, this::playerRespawn);
        NeoForge.EVENT_BUS.addListener(this::playerPlaySound);
        NeoForge.EVENT_BUS.addListener(this::playerBreakingBlock);
        NeoForge.EVENT_BUS.addListener(this::playerHurtEntity);
        NeoForge.EVENT_BUS.addListener(this::playerUseItem);
    }

    /**
     * Gives a player whose data is still new its starting age from config, then marks the data
     * dirty so the next aiStep refreshes the hitbox. Data that is not new keeps its age and is
     * only marked dirty.
     */
    protected void playerJoinLevel(EntityJoinLevelEvent event)
    {
        if (event.getEntity() instanceof Player player)
        {
            BabyPlayerData data = ((IBabyPlayer) player).getPlayerData();
            if (data.isNew())
                data.create();
            data.setDirty(true);
            ((IBabyPlayer) player).setPlayerData(data);
        }
    }

    /**
     * On a clone caused by death with respawnAsBaby on, the new entity gets fresh data at the
     * configured baby age. Any other clone copies the original's data onto the new entity, marked
     * dirty so the new entity's dimensions are refreshed.
     */
    protected void playerRespawn(PlayerEvent.Clone event)
    {
        if (event.isWasDeath() && Config.CONFIG.RESPAWN_AS_BABY.get())
            ((IBabyPlayer) event.getEntity()).setPlayerData(new BabyPlayerData().create());
        else
        {
            BabyPlayerData data = ((IBabyPlayer) event.getOriginal()).getPlayerData();
            data.setDirty(true);
            ((IBabyPlayer) event.getEntity()).setPlayerData(((IBabyPlayer) event.getEntity())
                    .getPlayerData().copyFrom(data));
        }
    }

    protected void playerPlaySound(PlayLevelSoundEvent.AtEntity event)
    {
        // Raises the pitch by 0.5, so a sound at 1.0 plays at 1.5.
        if (event.getEntity() instanceof Player player && player.isBaby())
            event.setNewPitch(event.getOriginalPitch() + 0.5f);
    }

    protected void playerBreakingBlock(PlayerEvent.BreakSpeed event)
    {
        // When babies may break blocks this listener does nothing. Otherwise a baby has mining
        // cancelled for any block whose destroy speed is above zero, and blocks with a destroy
        // speed of zero or below are left alone.
        if (Config.CONFIG.BABIES_BREAK_BLOCKS.get())
            return;
        if (event.getEntity().isBaby() && event.getPosition().isPresent())
        {
            BlockState blockState = event.getState();
            BlockPos pos = event.getPosition().get();
            if (blockState.getDestroySpeed(event.getEntity().level(), pos) > 0F)
                event.setCanceled(true);
        }
    }

    protected void playerHurtEntity(LivingDamageEvent.Pre event)
    {
        if (!Config.CONFIG.BABIES_DEAL_LESS_DAMAGE.get())
            return;
        // Quarters damage whose source entity is a baby player, so 8 damage becomes 2.
        if (event.getSource().getEntity() instanceof Player player && player.isBaby())
            event.setNewDamage(event.getNewDamage() / 4f);
    }

    protected void playerUseItem(LivingEntityUseItemEvent.Start event)
    {
        if (!Config.CONFIG.BABIES_CANT_USE_BOWS.get())
            return;
        if (event.getEntity() instanceof Player player && player.isBaby())
        {
            ItemStack itemStack = event.getItem();
            // Bows, crossbows, tridents and anything tagged as a ranged weapon tool are cancelled
            // before use starts.
            if (itemStack.getItem() instanceof BowItem || itemStack.getItem() instanceof CrossbowItem
                    || itemStack.getItem() instanceof TridentItem || itemStack.is(Tags.Items.RANGED_WEAPON_TOOLS))
                event.setCanceled(true);
        }
    }
}
