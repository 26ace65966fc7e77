/*
 * Generates a large floating ruin complex in the End as a single structure piece. It builds a
 * central island with a tiled plaza, gate, citadel, spires, huts and towers, plus eight satellite
 * islands linked by slab bridges and stocked with loot chests. The constructor fixes a box around
 * a center point, and postProcess runs per chunk, rebuilding the whole layout from a random source
 * seeded by that center. All builders except chests write through place, which clips to the
 * chunk's box and only fills air or a few plants, so the first block written at a cell wins. Every
 * builder draws from the same layoutRandom in a fixed order, so inserting, removing or reordering
 * a call changes every later random choice.
 */
package com.cynofen.enderiteendupdate.worldgen.structure;

import com.cynofen.enderiteendupdate.registry.ModBlocks;
import com.cynofen.enderiteendupdate.registry.ModStructures;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.StructurePiece;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceSerializationContext;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraft.world.level.storage.loot.LootTable;

/**
 * A single piece covering the whole complex; every builder is static and takes the level, the
 * chunk box and the shared random explicitly.
 */
public class CrystalSkyRuinsPiece extends StructurePiece {
    /**
     * The box spans center ±112 on X and Z, from 24 below to 78 above the center, giving 225 × 225
     * × 103 blocks; all builder offsets must stay inside it or their blocks are clipped away.
     */
    private static final int HORIZONTAL_RADIUS = 112;
    /**
     * Also used in postProcess to recover the center Y from the box's minY, so the constructor and
     * postProcess must agree on this value.
     */
    private static final int BELOW_CENTER = 24;
    private static final int ABOVE_CENTER = 78;
    /**
     * Loot table used only for the chest near the citadel; the other chests use the vanilla End
     * city table.
     */
    private static final ResourceKey<LootTable> CENTER_TREASURE = ResourceKey.create(
            Registries.LOOT_TABLE,
            ResourceLocation.fromNamespaceAndPath("enderite_end_update", "chests/crystal_sky_ruins_center"));

    /**
     * Only the bounding box is derived from the center; postProcess reconstructs the center from
     * it, so no other state is held.
     */
    public CrystalSkyRuinsPiece(BlockPos center) {
        super(ModStructures.CRYSTAL_SKY_RUINS_PIECE.get(), 0, new BoundingBox(
                center.getX() - HORIZONTAL_RADIUS,
                center.getY() - BELOW_CENTER,
                center.getZ() - HORIZONTAL_RADIUS,
                center.getX() + HORIZONTAL_RADIUS,
                center.getY() + ABOVE_CENTER,
                center.getZ() + HORIZONTAL_RADIUS));
    }

    /**
     * Restores the piece from saved data, where the base class reads the bounding box that
     * postProcess needs.
     */
    public CrystalSkyRuinsPiece(CompoundTag tag) {
        super(ModStructures.CRYSTAL_SKY_RUINS_PIECE.get(), tag);
    }

    /**
     * Nothing extra is written, because the center is fully recoverable from the saved bounding
     * box.
     */
    @Override
    protected void addAdditionalSaveData(StructurePieceSerializationContext context, CompoundTag tag) {
    }

    @Override
    public void postProcess(WorldGenLevel level, StructureManager structureManager, ChunkGenerator chunkGenerator,
                            RandomSource random, BoundingBox chunkBox, ChunkPos chunkPos, BlockPos pivot) {
        // The box is symmetric on X and Z, so its center gives the exact X and Z of the original
        // center, while minY + 24 gives back the Y.
        BlockPos center = new BlockPos(boundingBox.getCenter().getX(), boundingBox.minY() + BELOW_CENTER,
                boundingBox.getCenter().getZ());
        // Seeded from the center so every chunk rebuilds the same layout
        RandomSource layoutRandom = RandomSource.create(center.asLong());

        // The main island is built first so its top layers exist before later structures; since
        // place never overwrites non-air blocks, the scattered shale and terracotta at Y+2 keep
        // their cells and the plaza tiles fill only the gaps around them.
        makeIsland(level, chunkBox, layoutRandom, center, 42, 32);
        makeOuterWall(level, chunkBox, layoutRandom, center, 32, 24);
        // The plaza comes after the outer wall, yet they never overlap, since the wall sits at
        // radius 32 × 24 and the plaza only reaches 18 × 15.
        makePlaza(level, chunkBox, layoutRandom, center);
        makeAncientGate(level, chunkBox, layoutRandom, center.offset(0, 2, -2), true);
        makeCitadel(level, chunkBox, layoutRandom, center.offset(0, 2, 16));
        makeCrystalSpire(level, chunkBox, center.offset(0, 3, -17), 22, true);
        makeCrystalSpire(level, chunkBox, center.offset(-24, 3, -16), 14, false);
        makeCrystalSpire(level, chunkBox, center.offset(24, 3, -16), 14, false);
        makeHut(level, chunkBox, layoutRandom, center.offset(-25, 2, -9), Direction.EAST, true);
        makeHut(level, chunkBox, layoutRandom, center.offset(25, 2, 10), Direction.WEST, true);
        makeHut(level, chunkBox, layoutRandom, center.offset(-19, 2, 18), Direction.NORTH, true);
        makeHut(level, chunkBox, layoutRandom, center.offset(18, 2, 19), Direction.NORTH, true);
        makeTower(level, chunkBox, layoutRandom, center.offset(25, 2, -21), true);
        makeTower(level, chunkBox, layoutRandom, center.offset(-27, 2, -18), true);
        makeTower(level, chunkBox, layoutRandom, center.offset(29, 2, 20), true);
        makeTower(level, chunkBox, layoutRandom, center.offset(-30, 2, 20), true);
        makeBridge(level, chunkBox, layoutRandom, center.offset(-22, 2, -1), center.offset(22, 2, -1), true);
        makeBridge(level, chunkBox, layoutRandom, center.offset(0, 2, -21), center.offset(0, 2, 24), true);

        // Satellite centers are offsets from the main center, with small Y shifts so the outer
        // islands sit at staggered heights.
        BlockPos northIsland = center.offset(0, 6, -70);
        BlockPos eastIsland = center.offset(78, -3, 10);
        BlockPos westIsland = center.offset(-78, -2, 8);
        BlockPos southIsland = center.offset(8, -4, 74);
        BlockPos northEastIsland = center.offset(58, 2, -58);
        BlockPos northWestIsland = center.offset(-58, 1, -58);
        BlockPos southEastIsland = center.offset(62, -5, 58);
        BlockPos southWestIsland = center.offset(-62, -5, 58);
        makeIsland(level, chunkBox, layoutRandom, northIsland, 22, 15);
        makeIsland(level, chunkBox, layoutRandom, eastIsland, 21, 16);
        makeIsland(level, chunkBox, layoutRandom, westIsland, 20, 16);
        makeIsland(level, chunkBox, layoutRandom, southIsland, 24, 17);
        makeIsland(level, chunkBox, layoutRandom, northEastIsland, 17, 13);
        makeIsland(level, chunkBox, layoutRandom, northWestIsland, 17, 13);
        makeIsland(level, chunkBox, layoutRandom, southEastIsland, 18, 13);
        makeIsland(level, chunkBox, layoutRandom, southWestIsland, 18, 13);

        makeOuterWall(level, chunkBox, layoutRandom, northIsland, 15, 10);
        makeOuterWall(level, chunkBox, layoutRandom, southIsland, 16, 11);
        makeHut(level, chunkBox, layoutRandom, northIsland.offset(-7, 2, 0), Direction.SOUTH, true);
        makeTower(level, chunkBox, layoutRandom, northIsland.offset(11, 2, -5), true);
        makeCrystalSpire(level, chunkBox, northIsland.offset(0, 3, -7), 15, false);
        makeHut(level, chunkBox, layoutRandom, eastIsland.offset(0, 2, 0), Direction.WEST, true);
        makeTower(level, chunkBox, layoutRandom, eastIsland.offset(8, 2, -5), true);
        makeHut(level, chunkBox, layoutRandom, westIsland.offset(0, 2, 0), Direction.EAST, true);
        makeTower(level, chunkBox, layoutRandom, westIsland.offset(-8, 2, -4), true);
        makeAncientGate(level, chunkBox, layoutRandom, southIsland.offset(0, 2, 0), false);
        makeHut(level, chunkBox, layoutRandom, southIsland.offset(8, 2, 5), Direction.NORTH, true);
        makeHut(level, chunkBox, layoutRandom, northEastIsland.offset(0, 2, 0), Direction.SOUTH, false);
        makeHut(level, chunkBox, layoutRandom, northWestIsland.offset(0, 2, 0), Direction.SOUTH, false);
        makeTower(level, chunkBox, layoutRandom, southEastIsland.offset(0, 2, 0), false);
        makeTower(level, chunkBox, layoutRandom, southWestIsland.offset(0, 2, 0), false);

        // Each bridge runs from just outside the main wall or a satellite's edge to the next
        // island's edge, with endpoints set by hand to match the island radii.
        makeBridge(level, chunkBox, layoutRandom, center.offset(0, 2, -31), northIsland.offset(0, 2, 15), true);
        makeBridge(level, chunkBox, layoutRandom, center.offset(33, 2, 5), eastIsland.offset(-20, 2, -1), true);
        makeBridge(level, chunkBox, layoutRandom, center.offset(-33, 2, 5), westIsland.offset(19, 2, 0), true);
        makeBridge(level, chunkBox, layoutRandom, center.offset(5, 2, 28), southIsland.offset(0, 2, -17), true);
        makeBridge(level, chunkBox, layoutRandom, northIsland.offset(16, 2, 0), northEastIsland.offset(-12, 2, -1), true);
        makeBridge(level, chunkBox, layoutRandom, northIsland.offset(-16, 2, 0), northWestIsland.offset(12, 2, -1), true);
        makeBridge(level, chunkBox, layoutRandom, southIsland.offset(17, 2, 1), southEastIsland.offset(-12, 2, -1), true);
        makeBridge(level, chunkBox, layoutRandom, southIsland.offset(-17, 2, 1), southWestIsland.offset(12, 2, -1), true);

        // Chests are placed last and consume layoutRandom only when they fall inside the current
        // chunk box, so the layout draws before them are the same in every chunk.
        placeLootChest(level, chunkBox, layoutRandom, center.offset(0, 4, 9), Direction.SOUTH, CENTER_TREASURE);
        placeLootChest(level, chunkBox, layoutRandom, center.offset(19, 3, 18), Direction.WEST, BuiltInLootTables.END_CITY_TREASURE);
        placeLootChest(level, chunkBox, layoutRandom, center.offset(-20, 3, 17), Direction.EAST, BuiltInLootTables.END_CITY_TREASURE);
        placeLootChest(level, chunkBox, layoutRandom, northIsland.offset(-7, 3, 1), Direction.SOUTH);
        placeLootChest(level, chunkBox, layoutRandom, westIsland.offset(0, 3, 0), Direction.EAST);
        placeLootChest(level, chunkBox, layoutRandom, eastIsland.offset(0, 3, 0), Direction.WEST);
        placeLootChest(level, chunkBox, layoutRandom, southIsland.offset(0, 3, 0), Direction.NORTH);
        placeLootChest(level, chunkBox, layoutRandom, northEastIsland.offset(0, 3, 0), Direction.WEST);
        placeLootChest(level, chunkBox, layoutRandom, northWestIsland.offset(0, 3, 0), Direction.EAST);
        placeLootChest(level, chunkBox, layoutRandom, southEastIsland.offset(0, 3, 0), Direction.NORTH);
        placeLootChest(level, chunkBox, layoutRandom, southWestIsland.offset(0, 3, 0), Direction.NORTH);
    }

    /**
     * Builds an elliptical island from the top down: a full-size crystal-sand top at Y+1, solid
     * layers that taper with depth, and a sprinkle of loose blocks at Y+2.
     */
    private static void makeIsland(WorldGenLevel level, BoundingBox box, RandomSource random, BlockPos center,
                                   int radiusX, int radiusZ) {
        BlockState sand = ModBlocks.CRYSTAL_SAND.get().defaultBlockState();
        BlockState shale = ModBlocks.CRYSTAL_SHALE.get().defaultBlockState();
        BlockState endStone = Blocks.END_STONE.defaultBlockState();
        // Depth is clamped to 9–24: the main island gives (42+32)/3 = 24, the north island
        // (22+15)/3 = 12, and the 17 × 13 islands 30/3 = 10.
        int depth = Math.max(9, Math.min(24, (radiusX + radiusZ) / 3));
        for (int y = -depth; y <= 1; y++) {
            // Layers from Y−1 upward keep the full radius, while deeper layers shrink by |y|^1.08
            // × 0.95; at y = −10 that is about 11.4, so a 22-radius layer narrows to about 10.6.
            double shrink = y <= -2 ? Math.pow(Math.abs(y), 1.08D) * 0.95D : 0.0D;
            double layerX = radiusX - shrink;
            double layerZ = radiusZ - shrink;
            if (layerX < 1.8D || layerZ < 1.8D) {
                continue;
            }
            // The loops run one block past each radius so cells on the ellipse edge are tested
            // despite truncation.
            for (int dx = (int) -layerX - 1; dx <= layerX + 1; dx++) {
                for (int dz = (int) -layerZ - 1; dz <= layerZ + 1; dz++) {
                    double shape = (dx * dx) / (layerX * layerX)
                            + (dz * dz) / (layerZ * layerZ);
                    // Cells inside the 0.82 contour are always filled, and the outer ring up to
                    // 1.0 is filled three times in four, giving a ragged rim; the random draw
                    // happens only for ring cells.
                    if (shape <= 1.0D && (shape < 0.82D || random.nextInt(4) != 0)) {
                        BlockState state = y == 1 ? sand : random.nextInt(5) == 0 ? shale : endStone;
                        place(level, box, center.offset(dx, y, dz), state);
                    }
                }
            }
        }
        // Makes radiusX + radiusZ attempts, each accepted only inside the 0.92 contour, so some
        // attempts place nothing and repeats on the same cell are no-ops.
        for (int i = 0; i < radiusX + radiusZ; i++) {
            int dx = random.nextInt(radiusX * 2 + 1) - radiusX;
            int dz = random.nextInt(radiusZ * 2 + 1) - radiusZ;
            if ((dx * dx) / (double) (radiusX * radiusX) + (dz * dz) / (double) (radiusZ * radiusZ) < 0.92D) {
                place(level, box, center.offset(dx, 2, dz),
                        random.nextBoolean() ? shale : Blocks.CYAN_TERRACOTTA.defaultBlockState());
            }
        }
    }

    /**
     * Lays a 37 × 31 tiled floor at Y+2 and adds a lamp post at the midpoint of each side.
     */
    private static void makePlaza(WorldGenLevel level, BoundingBox box, RandomSource random, BlockPos center) {
        BlockState tile = Blocks.DEEPSLATE_TILES.defaultBlockState();
        BlockState cracked = Blocks.CRACKED_DEEPSLATE_TILES.defaultBlockState();
        BlockState cyan = Blocks.CYAN_TERRACOTTA.defaultBlockState();
        for (int dx = -18; dx <= 18; dx++) {
            for (int dz = -15; dz <= 15; dz++) {
                // The cut-out only affects the two X edges, dropping rows with |dz| of 13 to 15
                // there and leaving notched corners.
                if (Math.abs(dx) != 18 || Math.abs(dz) < 13) {
                    BlockState state = random.nextInt(7) == 0 ? cracked
                            : dx == 0 || dz == 0 || Math.abs(dx) == Math.abs(dz) ? cyan : tile;
                    place(level, box, center.offset(dx, 2, dz), state);
                }
            }
        }
        for (Direction direction : Direction.Plane.HORIZONTAL) {
            // X-axis posts go 18 out and Z-axis posts 15 out, matching the plaza edges; each post
            // starts at Y+3, rises 8 blocks, and carries a lantern at Y+11.
            BlockPos lamp = center.relative(direction, direction.getAxis() == Direction.Axis.X ? 18 : 15).above(3);
            placeColumn(level, box, lamp, 8, Blocks.POLISHED_DEEPSLATE.defaultBlockState());
            place(level, box, lamp.above(8), Blocks.SOUL_LANTERN.defaultBlockState());
        }
    }

    /**
     * Builds a gate spanning X: a tile sill, two brick pillars backed one block toward +Z, a
     * lintel, and a sculk column with a lantern in the middle.
     */
    private static void makeAncientGate(WorldGenLevel level, BoundingBox box, RandomSource random, BlockPos base,
                                        boolean grand) {
        BlockState bricks = Blocks.DEEPSLATE_BRICKS.defaultBlockState();
        BlockState tiles = Blocks.DEEPSLATE_TILES.defaultBlockState();
        BlockState cracked = Blocks.CRACKED_DEEPSLATE_BRICKS.defaultBlockState();
        BlockState glow = Blocks.SCULK.defaultBlockState();
        int halfWidth = grand ? 10 : 5;
        int height = grand ? 24 : 12;
        for (int x = -halfWidth; x <= halfWidth; x++) {
            place(level, box, base.offset(x, 0, 0), tiles);
        }
        // The backing column stops at height−2, so for the grand gate the pillar's top two blocks
        // have no backing.
        for (int side : new int[] {-halfWidth, halfWidth}) {
            for (int y = 1; y <= height; y++) {
                place(level, box, base.offset(side, y, 0), random.nextInt(5) == 0 ? cracked : bricks);
                if (y < height - 1) {
                    place(level, box, base.offset(side, y, 1), bricks);
                }
            }
        }
        for (int x = -halfWidth; x <= halfWidth; x++) {
            place(level, box, base.offset(x, height, 0), random.nextInt(4) == 0 ? cracked : bricks);
        }
        place(level, box, base.offset(-halfWidth + 1, height - 1, 0), bricks);
        place(level, box, base.offset(halfWidth - 1, height - 1, 0), bricks);
        place(level, box, base.offset(0, 1, 0), glow);
        place(level, box, base.offset(0, 2, 0), glow);
        place(level, box, base.offset(0, 3, 0), glow);
        // The grand gate fills every Y from 4 to height−4, giving continuous sculk up to Y 20
        // under its lantern at 22; the small gate (height 12) gets only Y 4, 6 and 8.
        for (int y = 4; y < height - 3; y++) {
            if (y % 2 == 0 || grand) {
                place(level, box, base.offset(0, y, 0), glow);
            }
        }
        place(level, box, base.offset(0, height - 2, 0), Blocks.SOUL_LANTERN.defaultBlockState());
        place(level, box, base.offset(-halfWidth - 1, 1, 0), Blocks.POLISHED_DEEPSLATE.defaultBlockState());
        place(level, box, base.offset(halfWidth + 1, 1, 0), Blocks.POLISHED_DEEPSLATE.defaultBlockState());
    }

    /**
     * Builds a square hut with randomly uneven walls, one doorway gap, a diamond-trimmed tile roof
     * with holes, and a crystal shale block on top.
     */
    private static void makeHut(WorldGenLevel level, BoundingBox box, RandomSource random, BlockPos base,
                                Direction doorDirection, boolean large) {
        BlockState wall = Blocks.POLISHED_DEEPSLATE.defaultBlockState();
        BlockState cracked = Blocks.CRACKED_DEEPSLATE_BRICKS.defaultBlockState();
        BlockState roof = Blocks.DEEPSLATE_TILES.defaultBlockState();
        int radius = large ? 5 : 3;
        int roofRadius = radius + 1;
        int roofY = large ? 7 : 5;
        for (int dx = -radius; dx <= radius; dx++) {
            for (int dz = -radius; dz <= radius; dz++) {
                place(level, box, base.offset(dx, 0, dz), Blocks.DEEPSLATE_BRICKS.defaultBlockState());
                boolean edge = Math.abs(dx) == radius || Math.abs(dz) == radius;
                // The doorway is the single edge cell at radius along the door direction, for
                // example (0, −5) for a large hut facing north, so only a one-block gap is left.
                boolean doorway = doorDirection.getStepX() * radius == dx && doorDirection.getStepZ() * radius == dz;
                if (edge && !doorway) {
                    int height = (large ? 5 : 3) + random.nextInt(2);
                    placeColumn(level, box, base.offset(dx, 1, dz), height, random.nextInt(4) == 0 ? cracked : wall);
                }
            }
        }
        for (int dx = -roofRadius; dx <= roofRadius; dx++) {
            for (int dz = -roofRadius; dz <= roofRadius; dz++) {
                // The diamond test trims only the corners; for a large hut (roof radius 6) it
                // drops cells where |dx|+|dz| ≥ 11, three per corner, and each remaining cell is
                // still skipped one time in seven.
                if (Math.abs(dx) + Math.abs(dz) < roofRadius * 2 - 1 && random.nextInt(7) != 0) {
                    place(level, box, base.offset(dx, roofY, dz), roof);
                }
            }
        }
        place(level, box, base.above(roofY + 1), ModBlocks.CRYSTAL_SHALE.get().defaultBlockState());
    }

    /**
     * Builds a hollow square shaft with solid floors every 6 blocks, a crumbling top, and a
     * lantern, fungus cap and end rod stacked above.
     */
    private static void makeTower(WorldGenLevel level, BoundingBox box, RandomSource random, BlockPos base,
                                  boolean tall) {
        BlockState wall = Blocks.DEEPSLATE_BRICKS.defaultBlockState();
        int height = tall ? 28 : 16;
        int radius = tall ? 2 : 1;
        for (int y = 0; y <= height; y++) {
            for (int dx = -radius; dx <= radius; dx++) {
                for (int dz = -radius; dz <= radius; dz++) {
                    boolean edge = Math.abs(dx) == radius || Math.abs(dz) == radius;
                    boolean band = y % 6 == 0;
                    // Cells are skipped 1 in 14 lower down and 1 in 5 in the top four layers (y >
                    // height−5), so towers look more ruined near the top; interior non-band cells
                    // draw no random value.
                    if ((edge || band) && random.nextInt(y > height - 5 ? 5 : 14) != 0) {
                        place(level, box, base.offset(dx, y, dz), wall);
                    }
                }
            }
        }
        place(level, box, base.above(height + 1), Blocks.SOUL_LANTERN.defaultBlockState());
        place(level, box, base.offset(0, height + 2, 0), ModBlocks.CRYSTAL_FUNGUS_CAP.get().defaultBlockState());
        place(level, box, base.offset(0, height + 3, 0), Blocks.END_ROD.defaultBlockState());
    }

    /**
     * Lays a slab path between two points by linear interpolation, with chains hung beneath at
     * regular steps.
     */
    private static void makeBridge(WorldGenLevel level, BoundingBox box, RandomSource random, BlockPos start,
                                   BlockPos end, boolean wide) {
        // Uses the larger of the X and Z distances so consecutive steps never skip a column;
        // endpoints differing only in Y give zero and place nothing.
        int steps = Math.max(Math.abs(end.getX() - start.getX()), Math.abs(end.getZ() - start.getZ()));
        if (steps <= 0) {
            return;
        }
        for (int i = 0; i <= steps; i++) {
            double t = i / (double) steps;
            // Y is interpolated too, so bridges between islands at different heights ramp,
            // rounding each step's Y to the nearest block.
            int x = start.getX() + (int) Math.round((end.getX() - start.getX()) * t);
            int y = start.getY() + (int) Math.round((end.getY() - start.getY()) * t);
            int z = start.getZ() + (int) Math.round((end.getZ() - start.getZ()) * t);
            BlockPos pos = new BlockPos(x, y, z);
            if (random.nextInt(7) != 0) {
                place(level, box, pos, Blocks.DEEPSLATE_TILE_SLAB.defaultBlockState());
                if (wide) {
                    // Width is added across the main direction of travel, with ties treated as
                    // X-major; offset 0 repeats the center slab and is ignored by place.
                    boolean xMajor = Math.abs(end.getX() - start.getX()) >= Math.abs(end.getZ() - start.getZ());
                    for (int offset = -2; offset <= 2; offset++) {
                        if (offset != 0 && random.nextInt(5) == 0) {
                            continue;
                        }
                        place(level, box, xMajor ? pos.offset(0, 0, offset) : pos.offset(offset, 0, 0),
                                Blocks.DEEPSLATE_TILE_SLAB.defaultBlockState());
                    }
                }
            }
            // Chains go under every third step even when that step's slab was skipped.
            if (i % 3 == 0) {
                place(level, box, pos.below(), Blocks.CHAIN.defaultBlockState());
            }
        }
    }

    /**
     * Builds a 25 × 17 tiled court with uneven brick perimeter walls, five spires set on its +Z
     * wall, and a lantern on its −Z wall.
     */
    private static void makeCitadel(WorldGenLevel level, BoundingBox box, RandomSource random, BlockPos base) {
        BlockState tile = Blocks.DEEPSLATE_TILES.defaultBlockState();
        BlockState brick = Blocks.DEEPSLATE_BRICKS.defaultBlockState();
        BlockState cracked = Blocks.CRACKED_DEEPSLATE_BRICKS.defaultBlockState();
        for (int dx = -12; dx <= 12; dx++) {
            for (int dz = -8; dz <= 8; dz++) {
                place(level, box, base.offset(dx, 0, dz), tile);
                boolean edge = Math.abs(dx) == 12 || Math.abs(dz) == 8;
                if (edge) {
                    int height = 4 + random.nextInt(4);
                    placeColumn(level, box, base.offset(dx, 1, dz), height, random.nextInt(5) == 0 ? cracked : brick);
                }
            }
        }
        // Spires start at Y+5 on the +Z wall line; where a wall column already reaches that
        // height, the spire's blocks in those cells are not placed.
        for (int x = -8; x <= 8; x += 4) {
            makeCrystalSpire(level, box, base.offset(x, 5, 8), 8 + random.nextInt(5), false);
        }
        // The wall column at (0, −8) is 4–7 tall, so this Y+6 cell is still air and gets the
        // lantern only when that column rolled a height of 4 or 5.
        place(level, box, base.offset(0, 6, -8), Blocks.SOUL_LANTERN.defaultBlockState());
    }

    /**
     * Traces a rectangular wall ring at Y+3 and puts a short tower at each corner.
     */
    private static void makeOuterWall(WorldGenLevel level, BoundingBox box, RandomSource random, BlockPos center,
                                      int radiusX, int radiusZ) {
        BlockState wall = Blocks.DEEPSLATE_BRICKS.defaultBlockState();
        BlockState cracked = Blocks.CRACKED_DEEPSLATE_BRICKS.defaultBlockState();
        for (int dx = -radiusX; dx <= radiusX; dx++) {
            placeWallBlock(level, box, random, center.offset(dx, 3, -radiusZ), wall, cracked);
            placeWallBlock(level, box, random, center.offset(dx, 3, radiusZ), wall, cracked);
        }
        for (int dz = -radiusZ; dz <= radiusZ; dz++) {
            placeWallBlock(level, box, random, center.offset(-radiusX, 3, dz), wall, cracked);
            placeWallBlock(level, box, random, center.offset(radiusX, 3, dz), wall, cracked);
        }
        for (int sx : new int[] {-radiusX, radiusX}) {
            for (int sz : new int[] {-radiusZ, radiusZ}) {
                // Corners are built after the walls, so the wall column already standing there
                // keeps its cells and the tower fills in around it.
                makeTower(level, box, random, center.offset(sx, 2, sz), false);
            }
        }
    }

    /**
     * Places one wall column of 2–4 blocks, sometimes capped with a slab, and sometimes leaves a
     * gap.
     */
    private static void placeWallBlock(WorldGenLevel level, BoundingBox box, RandomSource random, BlockPos pos,
                                       BlockState wall, BlockState cracked) {
        // The gap test uses the absolute world X, so which 3 of every 11 columns may gap depends
        // on where the structure lands; the gap chance is then one in three.
        if (Math.abs(pos.getX()) % 11 < 3 && random.nextInt(3) == 0) {
            return;
        }
        int height = 2 + random.nextInt(3);
        placeColumn(level, box, pos, height, random.nextInt(5) == 0 ? cracked : wall);
        if (random.nextInt(4) == 0) {
            place(level, box, pos.above(height), Blocks.DEEPSLATE_TILE_SLAB.defaultBlockState());
        }
    }

    /**
     * Builds a crystal shale pillar that narrows to a single column near the top, with fungus-cap
     * blocks at the tip and an end rod above; it draws no random values.
     */
    private static void makeCrystalSpire(WorldGenLevel level, BoundingBox box, BlockPos base, int height,
                                         boolean huge) {
        BlockState shale = ModBlocks.CRYSTAL_SHALE.get().defaultBlockState();
        BlockState cap = ModBlocks.CRYSTAL_FUNGUS_CAP.get().defaultBlockState();
        int radius = huge ? 2 : 1;
        for (int y = 0; y < height; y++) {
            // For height 14 the full radius covers Y 0–8, and Y 9–13 are single blocks, of which Y
            // 11–13 are fungus cap.
            int layerRadius = y > height - 6 ? 0 : radius;
            for (int dx = -layerRadius; dx <= layerRadius; dx++) {
                for (int dz = -layerRadius; dz <= layerRadius; dz++) {
                    // At radius 1 this keeps the full 3 × 3 square, since the largest sum is 2; at
                    // radius 2 it drops the four corners of the 5 × 5, leaving 21 cells.
                    if (Math.abs(dx) + Math.abs(dz) <= layerRadius + 1) {
                        place(level, box, base.offset(dx, y, dz), y > height - 4 ? cap : shale);
                    }
                }
            }
        }
        place(level, box, base.above(height), Blocks.END_ROD.defaultBlockState());
    }

    /**
     * Defaults to the vanilla End city treasure table.
     */
    private static void placeLootChest(WorldGenLevel level, BoundingBox box, RandomSource random, BlockPos pos,
                                       Direction facing) {
        placeLootChest(level, box, random, pos, facing, BuiltInLootTables.END_CITY_TREASURE);
    }

    /**
     * Chests skip canReplace and overwrite whatever is at their cell, provided it is inside the
     * chunk box.
     */
    private static void placeLootChest(WorldGenLevel level, BoundingBox box, RandomSource random, BlockPos pos,
                                       Direction facing, ResourceKey<LootTable> lootTable) {
        // Returning before the random draw means chests outside this chunk take no value from
        // layoutRandom.
        if (!box.isInside(pos)) {
            return;
        }
        // UPDATE_CLIENTS sends the change to clients without updating neighbours.
        level.setBlock(pos, Blocks.CHEST.defaultBlockState().setValue(ChestBlock.FACING, facing), Block.UPDATE_CLIENTS);
        // The loot is only referenced here, with a per-chest seed from layoutRandom, so contents
        // are rolled later from that table and seed.
        if (level.getBlockEntity(pos) instanceof RandomizableContainerBlockEntity container) {
            container.setLootTable(lootTable);
            container.setLootTableSeed(random.nextLong());
        }
    }

    /**
     * Stacks height copies of a state upward from start, each clipped and filtered by place, so a
     * height of zero or less places nothing.
     */
    private static void placeColumn(WorldGenLevel level, BoundingBox box, BlockPos start, int height,
                                    BlockState state) {
        for (int y = 0; y < height; y++) {
            place(level, box, start.above(y), state);
        }
    }

    /**
     * The box check confines writes to the chunk being generated, and canReplace keeps terrain and
     * any block already written from being overwritten.
     */
    private static void place(WorldGenLevel level, BoundingBox box, BlockPos pos, BlockState state) {
        if (box.isInside(pos) && canReplace(level.getBlockState(pos))) {
            level.setBlock(pos, state, Block.UPDATE_CLIENTS);
        }
    }

    /**
     * Only air and the listed plant blocks count as replaceable, so structure blocks never replace
     * each other and the first write to a cell stands.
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
