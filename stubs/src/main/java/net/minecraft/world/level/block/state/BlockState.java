// Stand-in for Minecraft (stubs/): a block with its hardness (0 breaks at once, -1 never).
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public record BlockState(float hardness) {
    public float getDestroySpeed(Level level, BlockPos pos) { return hardness; }
}
