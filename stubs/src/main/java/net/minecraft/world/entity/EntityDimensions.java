// Stand-in for Minecraft (stubs/).
package net.minecraft.world.entity;

public record EntityDimensions(float width, float height) {
    /**
     * Scales every size, whereas Minecraft returns fixed dimensions unscaled.
     */
    public EntityDimensions scale(float factor) { return new EntityDimensions(width * factor, height * factor); }
}
