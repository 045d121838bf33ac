/*
 * Tests the mod end to end through its events: a static block builds BabyPlayers once, then each
 * test posts game events on the shared NeoForge bus and reads back the result. The result read is
 * the age, height, pitch, damage or cancelled flag. player() makes a player whose attached data
 * holds a chosen age; in these cases a negative age is a baby, and ticking moves it toward grown.
 * Config settings are static and shared by every test, so with() switches one off only for the
 * span of a check. Casting a Player to IBabyPlayer works only if Player was changed at load time
 * to implement it, since Player declares no such interface.
 */
package net.jaltalix.babyplayers;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Optional;
import net.jaltalix.babyplayers.player.*;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.*;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.PlayLevelSoundEvent;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.entity.living.*;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import org.junit.jupiter.api.Test;

class BabyPlayersTest {

    static final ModContainer CONTAINER = new ModContainer();
    static final IEventBus BUS = NeoForge.EVENT_BUS;

    /**
     * Runs once before any test, so CONTAINER already holds the mod's config. The mod gets a bus
     * of its own, while the tests post to BUS.
     */
    static
    {
        new BabyPlayers(BusBuilder.builder().build(), CONTAINER);
    }

    static int age(Player player)
    {
        return ((IBabyPlayer) player).getPlayerData().getAge();
    }

    static Player player(int age)
    {
        Player player = new Player(null);
        BabyPlayerData data = new BabyPlayerData().create();
        data.setAge(age);
        ((IBabyPlayer) player).setPlayerData(data);
        return player;
    }

    /**
     * Restoring in finally keeps a failed check from leaving the setting off for later tests. It
     * restores true rather than the earlier value, so it suits only settings that are on by
     * default.
     */
    static void with(ModConfigSpec.BooleanValue setting, Runnable check)
    {
        setting.set(false);
        try { check.run(); } finally { setting.set(true); }
    }

    @Test
    void modLoadsAndNewPlayerJoinsAsBaby()
    {
        assertSame(Config.CONFIG_SPEC, CONTAINER.configs.get(ModConfig.Type.COMMON));
        // fresh gets no age through player(), so joining gives it -24000, while returning keeps
        // its -4.
        Player fresh = new Player(null), returning = player(-4);
        BUS.post(new EntityJoinLevelEvent(fresh));
        BUS.post(new EntityJoinLevelEvent(returning));
        assertEquals(-24000, age(fresh));
        assertEquals(-4, age(returning));
        // After one tick the baby is 0.9 tall, half of Player's default 1.8.
        fresh.tick();
        assertTrue(fresh.isBaby());
        assertEquals(0.9F, fresh.getBbHeight(), 1e-6);
    }

    @Test
    void babyGrowsUp()
    {
        // Two ticks from -2 end babyhood, and after a third tick the height is checked at the full
        // 1.8.
        Player player = player(-2);
        player.tick();
        player.tick();
        assertFalse(player.isBaby());
        player.tick();
        assertEquals(1.8F, player.getBbHeight(), 1e-6);
        // With aging off, a tick leaves the age at -2.
        with(Config.CONFIG.DO_AGING, () -> {
            Player baby = player(-2);
            baby.tick();
            assertEquals(-2, age(baby));
        });
    }

    @Test
    void ageIsSavedAndLoaded()
    {
        CompoundTag tag = new CompoundTag();
        // Player declares empty save and load methods, so the age survives this round trip only
        // through code added to them at load time.
        player(-77).addAdditionalSaveData(tag);
        Player loaded = new Player(null);
        loaded.readAdditionalSaveData(tag);
        assertEquals(-77, age(loaded));
    }

    @Test
    void respawn()
    {
        Player old = player(-10), clone = new Player(null), kept = new Player(null);
        // A clone after death restarts at -24000, while a clone for any other reason copies the
        // old -10.
        BUS.post(new PlayerEvent.Clone(clone, old, true));
        assertEquals(-24000, age(clone));
        BUS.post(new PlayerEvent.Clone(clone, old, false));
        assertEquals(-10, age(clone));
        // kept is used instead of clone because clone already holds -10 from the copy above, so it
        // could not show that the age was copied.
        with(Config.CONFIG.RESPAWN_AS_BABY, () -> assertEquals(-10, age(BUS.post(new PlayerEvent.Clone(kept, old, true)).getEntity())));
    }

    @Test
    void babySoundsHigher()
    {
        // Pitch 1 becomes 1.5 for a baby and stays 1 at age 0.
        assertEquals(1.5F, BUS.post(new PlayLevelSoundEvent.AtEntity(player(-10), 1F)).getNewPitch());
        assertEquals(1F, BUS.post(new PlayLevelSoundEvent.AtEntity(player(0), 1F)).getNewPitch());
    }

    static boolean breakCancelled(int age, float hardness)
    {
        return BUS.post(new PlayerEvent.BreakSpeed(player(age), new BlockState(hardness), Optional.of(new BlockPos(0, 0, 0)))).isCanceled();
    }

    @Test
    void babiesMineOnlyInstantBlocksWhenSetOff()
    {
        // With the setting on, babies may break a block of hardness 1.5. With it off, babies are
        // stopped unless the hardness is 0, and adults never are.
        assertFalse(breakCancelled(-10, 1.5F));
        with(Config.CONFIG.BABIES_BREAK_BLOCKS, () -> {
            assertTrue(breakCancelled(-10, 1.5F));
            assertFalse(breakCancelled(-10, 0F));
            assertFalse(breakCancelled(0, 1.5F));
        });
    }

    static float damage(int age)
    {
        return BUS.post(new LivingDamageEvent.Pre(new DamageSource(player(age)), 8F)).getNewDamage();
    }

    @Test
    void babiesDealAQuarter()
    {
        // A baby's 8 damage is cut to a quarter, 2; adults, and babies with the setting off, keep
        // 8.
        assertEquals(2F, damage(-10));
        assertEquals(8F, damage(0));
        with(Config.CONFIG.BABIES_DEAL_LESS_DAMAGE, () -> assertEquals(8F, damage(-10)));
    }

    static boolean useCancelled(int age, Item item)
    {
        return BUS.post(new LivingEntityUseItemEvent.Start(player(age), new ItemStack(item))).isCanceled();
    }

    @Test
    void babiesCantUseRangedWeapons()
    {
        // Bows, crossbows, tridents and any item carrying the ranged weapon tag are blocked for
        // babies; a plain untagged item is not.
        for (Item item : new Item[] { new BowItem(), new CrossbowItem(), new TridentItem(), new Item(Tags.Items.RANGED_WEAPON_TOOLS) })
            assertTrue(useCancelled(-10, item));
        assertFalse(useCancelled(-10, new Item()));
        assertFalse(useCancelled(0, new BowItem()));
        with(Config.CONFIG.BABIES_CANT_USE_BOWS, () -> assertFalse(useCancelled(-10, new BowItem())));
    }
}
