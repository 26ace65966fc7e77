// Stand-in for Tool.
package net.minecraft.world.item.component;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public record Tool(TagKey<Block> deniesDrops, TagKey<Block> minesAndDrops, float speed) {
    public boolean isCorrectForDrops(BlockState state) { return !state.is(deniesDrops) && state.is(minesAndDrops); }
}
