/*
 * Picks a start floating 36 to 47 blocks above the terrain at a chunk's middle block and places
 * one CrystalSkyRuinsPiece there. Chunks whose surface is below y 50 yield no structure. A start
 * is also dropped when its center plus 78 would reach the build limit.
 */
package com.cynofen.enderiteendupdate.worldgen.structure;

import com.mojang.serialization.MapCodec;
import com.cynofen.enderiteendupdate.registry.ModStructures;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureType;

public class CrystalSkyRuinsStructure extends Structure {
    public static final MapCodec<CrystalSkyRuinsStructure> CODEC = simpleCodec(CrystalSkyRuinsStructure::new);

    public CrystalSkyRuinsStructure(StructureSettings settings) {
        super(settings);
    }

    @Override
    protected Optional<GenerationStub> findGenerationPoint(GenerationContext context) {
        ChunkPos chunkPos = context.chunkPos();
        int x = chunkPos.getMiddleBlockX();
        int z = chunkPos.getMiddleBlockZ();
        int surfaceY = context.chunkGenerator().getFirstOccupiedHeight(x, z, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                context.heightAccessor(), context.randomState());
        if (surfaceY < 50) {
            return Optional.empty();
        }

        // For example, a surface at 60 gives a center y between 96 and 107.
        BlockPos center = new BlockPos(x, surfaceY + 36 + context.random().nextInt(12), z);
        // With a maximum build height of 256, any center at y 178 or above is rejected.
        if (center.getY() + 78 >= context.heightAccessor().getMaxBuildHeight()) {
            return Optional.empty();
        }

        // The piece is built from the same center used as the stub's position.
        return Optional.of(new GenerationStub(center, builder -> builder.addPiece(new CrystalSkyRuinsPiece(center))));
    }

    @Override
    public StructureType<?> type() {
        // Returns the type registered with this class's CODEC.
        return ModStructures.CRYSTAL_SKY_RUINS.get();
    }
}
