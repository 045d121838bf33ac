// Stand-in for NeoForge (stubs/).
package net.neoforged.neoforge.event.entity.player;

import java.util.Optional;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

public abstract class PlayerEvent extends Event {
    private final Player player;

    protected PlayerEvent(Player player) { this.player = player; }
    public Player getEntity() { return player; }

    public static class Clone extends PlayerEvent {
        private final Player original;
        private final boolean wasDeath;

        public Clone(Player player, Player original, boolean wasDeath) {
            super(player);
            this.original = original;
            this.wasDeath = wasDeath;
        }

        public Player getOriginal() { return original; }
        public boolean isWasDeath() { return wasDeath; }
    }

    public static class BreakSpeed extends PlayerEvent implements ICancellableEvent {
        private final BlockState state;
        private final Optional<BlockPos> pos;

        /**
         * Holds no original or new speed, so cancelling is all a handler can do here, whereas
         * NeoForge's BreakSpeed also lets it set a new speed.
         */
        public BreakSpeed(Player player, BlockState state, Optional<BlockPos> pos) {
            super(player);
            this.state = state;
            this.pos = pos;
        }

        public BlockState getState() { return state; }
        public Optional<BlockPos> getPosition() { return pos; }
    }
}
