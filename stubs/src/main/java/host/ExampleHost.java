// Stand-in for the game (stubs/): the start. It loads the mod, fires the game's events, prints the results.
package host;

import java.util.Optional;
import net.jaltalix.babyplayers.BabyPlayers;
import net.jaltalix.babyplayers.player.IBabyPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.PlayLevelSoundEvent;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.entity.living.*;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

public class ExampleHost {
    public static void main(String[] args) {
        new BabyPlayers(BusBuilder.builder().build(), new ModContainer());
        var bus = NeoForge.EVENT_BUS;
        Player player = new Player(new Level());
        bus.post(new EntityJoinLevelEvent(player));
        player.tick();
        System.out.println("joined, one tick: age " + ((IBabyPlayer) player).getPlayerData().getAge() + ", baby " + player.isBaby() + ", height " + player.getBbHeight());
        System.out.println("pitch 1.0 becomes " + bus.post(new PlayLevelSoundEvent.AtEntity(player, 1F)).getNewPitch());
        System.out.println("mining stone cancelled: " + bus.post(new PlayerEvent.BreakSpeed(player, new BlockState(1.5F), Optional.of(new BlockPos(0, 64, 0)))).isCanceled());
        System.out.println("damage 8 becomes " + bus.post(new LivingDamageEvent.Pre(new DamageSource(player), 8F)).getNewDamage());
        System.out.println("using a bow cancelled: " + bus.post(new LivingEntityUseItemEvent.Start(player, new ItemStack(new BowItem()))).isCanceled());
        Player respawned = bus.post(new PlayerEvent.Clone(new Player(player.level()), player, true)).getEntity();
        System.out.println("respawned after death: age " + ((IBabyPlayer) respawned).getPlayerData().getAge());
    }
}
