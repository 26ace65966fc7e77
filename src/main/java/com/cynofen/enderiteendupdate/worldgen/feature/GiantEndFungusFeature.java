/*
 * Places a giant fungus: a stem column 15 to 24 blocks tall topped by a domed cap of radius 5 to
 * 7, with short stem strands hanging under the cap's rim. place first checks the ground block, the
 * build height limits and a clear trunk column. If any check fails it returns false before writing
 * a block. Only after all checks pass are the trunk, cap and hanging stems written. Every write
 * goes through placeIfReplaceable, so the fungus only overwrites air and a fixed set of End
 * plants, never solid terrain.
 */
package com.cynofen.enderiteendupdate.worldgen.feature;

import com.mojang.serialization.Codec;
import com.cynofen.enderiteendupdate.registry.ModBlocks;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

public class GiantEndFungusFeature extends Feature<NoneFeatureConfiguration> {
    /**
     * Stored as suppliers, so the block is looked up only when place runs, not when the feature is
     * constructed.
     */
    private final Supplier<? extends Block> stemBlock;
    private final Supplier<? extends Block> capBlock;

    /**
     * Uses the mod's end fungus stem and cap blocks together with NoneFeatureConfiguration.CODEC.
     */
    public GiantEndFungusFeature() {
        this(ModBlocks.END_FUNGUS_STEM, ModBlocks.END_FUNGUS_CAP);
    }

    public GiantEndFungusFeature(Supplier<? extends Block> stemBlock, Supplier<? extends Block> capBlock) {
        this(NoneFeatureConfiguration.CODEC, stemBlock, capBlock);
    }

    public GiantEndFungusFeature(Codec<NoneFeatureConfiguration> codec) {
        this(codec, ModBlocks.END_FUNGUS_STEM, ModBlocks.END_FUNGUS_CAP);
    }

    public GiantEndFungusFeature(Codec<NoneFeatureConfiguration> codec, Supplier<? extends Block> stemBlock,
                                 Supplier<? extends Block> capBlock) {
        super(codec);
        this.stemBlock = stemBlock;
        this.capBlock = capBlock;
    }

    @Override
    public boolean place(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.level();
        RandomSource random = context.random();
        BlockPos origin = context.origin();
        BlockPos ground = origin.below();

        if (!canGrowOn(level.getBlockState(ground))) {
            return false;
        }

        // nextInt is exclusive, so height spans 15 to 24 and radius spans 5 to 7.
        int height = 15 + random.nextInt(10);
        int radius = 5 + random.nextInt(3);

        // The cap's top layer sits at height+2, so height+3 must stay below the maximum. For
        // example, with a max of 320, origin y 290 and height 24, the check gives 317, which
        // passes.
        if (origin.getY() < level.getMinBuildHeight() + 1 || origin.getY() + height + 3 >= level.getMaxBuildHeight()) {
            return false;
        }

        // The trunk is checked before anything is placed, so a rejected spot leaves the world
        // untouched.
        if (!hasTrunkSpace(level, origin, height)) {
            return false;
        }

        BlockState stem = stemBlock.get().defaultBlockState();
        BlockState cap = capBlock.get().defaultBlockState();

        for (int y = 0; y <= height; y++) {
            placeIfReplaceable(level, origin.above(y), stem);
            // Extra columns at +x and +z thicken the stem for y 0 to 4, then add ribs at every
            // sixth level (6, 12, 18, 24). hasTrunkSpace does not check these columns, so blocked
            // spots are just skipped.
            if (y < 5 || y % 6 == 0) {
                placeIfReplaceable(level, origin.offset(1, y, 0), stem);
                placeIfReplaceable(level, origin.offset(0, y, 1), stem);
            }
        }

        BlockPos capCenter = origin.above(height);
        makeCap(level, random, capCenter, radius, cap);
        makeHangingStems(level, random, capCenter, radius, stem);
        return true;
    }

    /**
     * Scans from origin up to height+2, which covers the trunk plus the two cap layers above its
     * top. The cap footprint and side columns are not checked.
     */
    private static boolean hasTrunkSpace(WorldGenLevel level, BlockPos origin, int height) {
        for (int y = 0; y <= height + 2; y++) {
            if (!canReplace(level.getBlockState(origin.above(y)))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Builds five layers, dy -2 to 2. The radius shrinks by 1 at dy -2 and 1 and by 2 at dy 2,
     * giving a dome with a tucked rim. For radius 6 the layer radii are 5, 6, 6, 5, 4.
     */
    private static void makeCap(WorldGenLevel level, RandomSource random, BlockPos center, int radius, BlockState cap) {
        for (int dy = -2; dy <= 2; dy++) {
            int layerRadius = radius;
            if (dy == 2) {
                layerRadius -= 2;
            } else if (dy == 1 || dy == -2) {
                layerRadius -= 1;
            }

            for (int dx = -layerRadius; dx <= layerRadius; dx++) {
                for (int dz = -layerRadius; dz <= layerRadius; dz++) {
                    // Weighting z by 1.08 makes the cap slightly narrower along z. Cells beyond
                    // 72% of the squared radius count as edge and each is kept with 88% chance.
                    // For example, with layerRadius 5, dx 4 and dz 2: 16+4.32=20.32, which is
                    // above 18 but within 25, so it is a rim cell.
                    double distance = dx * dx + dz * dz * 1.08;
                    double limit = layerRadius * layerRadius;
                    boolean edge = distance > limit * 0.72;
                    if (distance <= limit && (!edge || random.nextFloat() > 0.12F)) {
                        placeIfReplaceable(level, center.offset(dx, dy, dz), cap);
                    }
                }
            }
        }
    }

    /**
     * In the ring between 56% and 100% of the squared radius, about one cell in nine gets a 2 to 5
     * block strand. Each strand hangs downward starting 3 below the cap center, just under the
     * lowest cap layer.
     */
    private static void makeHangingStems(WorldGenLevel level, RandomSource random, BlockPos center, int radius,
                                         BlockState stem) {
        for (int dx = -radius; dx <= radius; dx++) {
            for (int dz = -radius; dz <= radius; dz++) {
                double distance = dx * dx + dz * dz;
                if (distance > radius * radius * 0.56 && distance < radius * radius && random.nextInt(9) == 0) {
                    int length = 2 + random.nextInt(4);
                    BlockPos root = center.offset(dx, -3, dz);
                    for (int y = 0; y < length; y++) {
                        placeIfReplaceable(level, root.below(y), stem);
                    }
                }
            }
        }
    }

    private static void placeIfReplaceable(WorldGenLevel level, BlockPos pos, BlockState state) {
        if (canReplace(level.getBlockState(pos))) {
            // UPDATE_CLIENTS sends the change to clients without triggering neighbor updates.
            level.setBlock(pos, state, Block.UPDATE_CLIENTS);
        }
    }

    /**
     * The ground must be end stone or one of four mod soil blocks.
     */
    private static boolean canGrowOn(BlockState state) {
        return state.is(Blocks.END_STONE)
                || state.is(ModBlocks.CRYSTAL_SAND.get())
                || state.is(ModBlocks.CRYSTAL_SHALE.get())
                || state.is(ModBlocks.CHORUS_MOSS.get())
                || state.is(ModBlocks.VOID_SHALE.get());
    }

    /**
     * Only air and small End plants may be overwritten, by the trunk check and by every placement.
     */
    private static boolean canReplace(BlockState state) {
        return state.isAir()
                || state.is(ModBlocks.GLIMMER_BLOOM.get())
                || state.is(ModBlocks.CHORUS_SPROUTS.get())
                || state.is(ModBlocks.VOID_THORNS.get())
                || state.is(Blocks.CHORUS_FLOWER)
                || state.is(Blocks.CHORUS_PLANT);
    }
}
