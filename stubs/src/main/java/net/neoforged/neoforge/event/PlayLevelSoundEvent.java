// Stand-in for NeoForge (stubs/).
package net.neoforged.neoforge.event;

import net.minecraft.world.entity.Entity;
import net.neoforged.bus.api.Event;

public abstract class PlayLevelSoundEvent extends Event {
    private final float originalPitch;
    private float newPitch;

    protected PlayLevelSoundEvent(float pitch) {
        this.originalPitch = pitch;
        this.newPitch = pitch;
    }

    public float getOriginalPitch() { return originalPitch; }
    public float getNewPitch() { return newPitch; }
    public void setNewPitch(float pitch) { this.newPitch = pitch; }

    public static class AtEntity extends PlayLevelSoundEvent {
        private final Entity entity;

        public AtEntity(Entity entity, float pitch) {
            super(pitch);
            this.entity = entity;
        }

        public Entity getEntity() { return entity; }
    }
}
