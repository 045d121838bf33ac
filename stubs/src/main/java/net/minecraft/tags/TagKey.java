// Stand-in for Minecraft (stubs/).
package net.minecraft.tags;

public record TagKey<T>(String location) {
}
