// Stand-in for the game (stubs/): the example start. It loads the mod as NeoForge would, makes a player, fires the
// game's events at it and prints what comes back. It runs with the mixin agent (see README).
package host;

import java.util.Optional;
import net.jaltalix.babyplayers.BabyPlayers;
import net.jaltalix.babyplayers.Config;
import net.jaltalix.babyplayers.player.IBabyPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.PlayLevelSoundEvent;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingEntityUseItemEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

public class ExampleHost {
    public static void main(String[] args) {
        new BabyPlayers(BusBuilder.builder().build(), new ModContainer());
        IEventBus bus = NeoForge.EVENT_BUS;
        Player player = new Player(new Level());
        bus.post(new EntityJoinLevelEvent(player));
        player.tick();
        System.out.println("joined and ticked: age " + ((IBabyPlayer) player).getPlayerData().getAge() + ", baby " + player.isBaby() + ", height " + player.getBbHeight());
        System.out.println("sound pitch 1.0 becomes " + bus.post(new PlayLevelSoundEvent.AtEntity(player, 1F)).getNewPitch());
        System.out.println("mining stone with babiesBreakBlocks " + Config.CONFIG.BABIES_BREAK_BLOCKS.get() + ", cancelled: "
                + bus.post(new PlayerEvent.BreakSpeed(player, new BlockState(1.5F), Optional.of(new BlockPos(0, 64, 0)))).isCanceled());
        System.out.println("damage 8 dealt becomes " + bus.post(new LivingDamageEvent.Pre(new DamageSource(player), 8F)).getNewDamage());
        System.out.println("using a bow cancelled: " + bus.post(new LivingEntityUseItemEvent.Start(player, new ItemStack(new BowItem()))).isCanceled());
        Player respawned = new Player(player.level());
        bus.post(new PlayerEvent.Clone(respawned, player, true));
        System.out.println("respawned after death: age " + ((IBabyPlayer) respawned).getPlayerData().getAge());
    }
}
