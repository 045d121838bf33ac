/*
 * Holds one player's age, new flag and dirty flag, which saveNBT and fromNBT carry through a
 * compound tag. An age below zero means baby. updateAge moves the age one step toward zero per
 * call, and the dirty flag asks it to refresh the player's dimensions.
 */
package net.jaltalix.babyplayers.player;

import net.jaltalix.babyplayers.Config;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;

public class BabyPlayerData {

    private boolean isNew = true;
    private int age;
    private boolean dirty;

    public BabyPlayerData create()
    {
        this.setAge(Config.CONFIG.BABY_AGE.get());
        this.isNew = false;
        return this;
    }

    public CompoundTag saveNBT()
    {
        CompoundTag nbt = new CompoundTag();
        nbt.putInt("age", this.age);
        nbt.putBoolean("new", this.isNew);
        nbt.putBoolean("dirty", this.dirty);
        return nbt;
    }

    public static BabyPlayerData fromNBT(CompoundTag nbt)
    {
        BabyPlayerData data = new BabyPlayerData();
        data.age = nbt.getInt("age");
        data.isNew = nbt.getBoolean("new");
        data.dirty = nbt.getBoolean("dirty");
        return data;
    }

    public BabyPlayerData copyFrom(BabyPlayerData data)
    {
        this.age = data.age;
        this.isNew = data.isNew;
        this.dirty = data.dirty;
        return this;
    }

    public int getAge()
    {
        return this.age;
    }

    public void setAge(int age)
    {
        this.age = age;
        this.dirty = true;
    }

    /**
     * Dirty is cleared only after refreshing, so a flag set elsewhere takes effect on the next
     * call even when aging is off.
     */
    public void updateAge(Player player)
    {
        if (this.dirty)
        {
            player.refreshDimensions();
            this.dirty = false;
        }
        if (!Config.CONFIG.DO_AGING.get())
            return;
        if (this.age != 0)
        {
            int oldAge = this.age;
            this.age = this.age < 0 ? this.age + 1 : this.age - 1;
            // For example, -1 becomes 0, isBaby turns false and dirty is set so the next call
            // refreshes the grown size. Positive ages count down without marking dirty.
            if (oldAge < 0 && !(this.age < 0))
                this.dirty = true;
        }
    }

    public boolean dirty()
    {
        return this.dirty;
    }

    public void setDirty(boolean dirty)
    {
        this.dirty = dirty;
    }

    public boolean isBaby()
    {
        return this.age < 0;
    }

    public boolean isNew()
    {
        return this.isNew;
    }
}
