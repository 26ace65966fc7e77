// Stand-in for Block.
package net.minecraft.world.level.block;

import java.util.*;

import net.minecraft.Util;
import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.*;

public class Block extends BlockBehaviour implements ItemLike {
    public static final int UPDATE_CLIENTS = 2;
    public final Set<TagKey<Block>> tags = new HashSet<>();
    private final BlockState defaultState = new BlockState(this, Map.of());

    public Block(BlockBehaviour.Properties properties) { super(properties); }
    public BlockState defaultBlockState() { return defaultState; }
    public Item asItem() { return Item.BY_BLOCK.get(this); }
    public String getDescriptionId() { return Util.makeDescriptionId("block", Registry.of(Registries.BLOCK).getKey(this)); }
    /**
     * Minecraft spawns the loot as item entities, but this stub only records the tool under the
     * position in level.drops.
     */
    public static void dropResources(BlockState state, Level level, BlockPos pos, BlockEntity blockEntity, Entity entity, ItemStack tool) { level.drops.put(pos, tool); }
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) { return null; }
}
