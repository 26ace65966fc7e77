// Stand-in for Blocks: the vanilla blocks the mod names, with their strength and mineable tag.
package net.minecraft.world.level.block;

import net.minecraft.tags.*;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;

/**
 * Each block here carries only its mineable tag, while Minecraft's blocks also carry other tags,
 * sounds and map colors.
 */
public final class Blocks {
    public static final Block AIR = new Block(Properties.of().noCollission());
    public static final Block END_STONE = tagged(new Block(Properties.of().strength(3.0F, 9.0F)), BlockTags.MINEABLE_WITH_PICKAXE);
    public static final Block CHORUS_PLANT = tagged(new Block(Properties.of().strength(0.4F)), BlockTags.MINEABLE_WITH_AXE);
    public static final Block CHORUS_FLOWER = tagged(new Block(Properties.of().strength(0.4F)), BlockTags.MINEABLE_WITH_AXE);
    public static final Block POLISHED_DEEPSLATE = deepslate();
    public static final Block DEEPSLATE_BRICKS = deepslate();
    public static final Block CRACKED_DEEPSLATE_BRICKS = deepslate();
    public static final Block DEEPSLATE_TILES = deepslate();
    public static final Block CRACKED_DEEPSLATE_TILES = deepslate();
    public static final Block DEEPSLATE_TILE_SLAB = deepslate();
    public static final Block CYAN_TERRACOTTA = tagged(new Block(Properties.of().strength(1.25F, 4.2F)), BlockTags.MINEABLE_WITH_PICKAXE);
    public static final Block SCULK = tagged(new Block(Properties.of().strength(0.2F)), BlockTags.MINEABLE_WITH_HOE);
    public static final Block SOUL_LANTERN = tagged(new Block(Properties.of().strength(3.5F)), BlockTags.MINEABLE_WITH_PICKAXE);
    public static final Block CHAIN = tagged(new Block(Properties.of().strength(5.0F, 6.0F)), BlockTags.MINEABLE_WITH_PICKAXE);
    public static final Block END_ROD = new Block(Properties.of().instabreak());
    public static final Block CHEST = tagged(new ChestBlock(Properties.of().strength(2.5F)), BlockTags.MINEABLE_WITH_AXE);

    private static Block deepslate() { return tagged(new Block(Properties.of().strength(3.5F, 6.0F)), BlockTags.MINEABLE_WITH_PICKAXE); }

    private static Block tagged(Block block, TagKey<Block> mineable) { block.tags.add(mineable); return block; }
}
