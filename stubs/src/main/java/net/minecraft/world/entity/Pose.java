// Stand-in for Minecraft (stubs/).
package net.minecraft.world.entity;

public enum Pose {
    STANDING
}
