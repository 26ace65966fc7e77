// Stand-in for BlockEntity.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BlockEntity {
    /**
     * Keeps neither position nor state, unlike Minecraft.
     */
    protected BlockEntity(BlockPos pos, BlockState state) { }
}
