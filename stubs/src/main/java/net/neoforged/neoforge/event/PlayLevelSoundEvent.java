// Stand-in for NeoForge (stubs/).
package net.neoforged.neoforge.event;

import net.minecraft.world.entity.Entity;
import net.neoforged.bus.api.Event;

public abstract class PlayLevelSoundEvent extends Event {
    public static class AtEntity extends PlayLevelSoundEvent {
        private final Entity entity;
        private final float originalPitch;
        private float newPitch;

        /**
         * Carries no sound, source or volume, all of which NeoForge's AtEntity event also holds.
         */
        public AtEntity(Entity entity, float pitch) {
            this.entity = entity;
            this.originalPitch = pitch;
            this.newPitch = pitch;
        }

        public Entity getEntity() { return entity; }
        public float getOriginalPitch() { return originalPitch; }
        public float getNewPitch() { return newPitch; }
        public void setNewPitch(float pitch) { this.newPitch = pitch; }
    }
}
