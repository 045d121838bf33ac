// Stand-in for NeoForge (stubs/).
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

public abstract class LivingEntityUseItemEvent extends Event {
    public static class Start extends LivingEntityUseItemEvent implements ICancellableEvent {
        private final LivingEntity entity;
        private final ItemStack item;

        /**
         * Has no duration, which NeoForge's Start event lets handlers change.
         */
        public Start(LivingEntity entity, ItemStack item) {
            this.entity = entity;
            this.item = item;
        }

        public LivingEntity getEntity() { return entity; }
        public ItemStack getItem() { return item; }
    }
}
