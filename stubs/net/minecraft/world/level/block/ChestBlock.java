// Stand-in for ChestBlock.
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.Property;

public class ChestBlock extends Block {
    public static final Property<Direction> FACING = new Property<>("facing");

    public ChestBlock(BlockBehaviour.Properties properties) { super(properties); }

    /**
     * Minecraft gives a ChestBlockEntity here, but this stub gives its base class.
     */
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) { return new RandomizableContainerBlockEntity(pos, state); }
}
