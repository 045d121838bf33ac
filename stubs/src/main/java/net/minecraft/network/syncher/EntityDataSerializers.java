// Stand-in for Minecraft (stubs/): the kinds of value that entity data holds.
package net.minecraft.network.syncher;

import net.minecraft.nbt.CompoundTag;

public class EntityDataSerializers<T> {
    public static final EntityDataSerializers<CompoundTag> COMPOUND_TAG = new EntityDataSerializers<>();
}
