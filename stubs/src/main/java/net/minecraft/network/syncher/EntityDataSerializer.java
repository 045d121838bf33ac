// Stand-in for Minecraft (stubs/).
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {
}
