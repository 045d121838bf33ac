// Stand-in for Minecraft (stubs/).
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    protected LivingEntity(Level level) { super(level); }
    public boolean isBaby() { return false; }
    public float getAgeScale() { return isBaby() ? 0.5F : 1.0F; }
}
