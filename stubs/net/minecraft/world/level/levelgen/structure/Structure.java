// Stand-in for Structure.
package net.minecraft.world.level.levelgen.structure;

import com.mojang.serialization.MapCodec;

import java.util.*;
import java.util.function.*;

import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.*;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePiecesBuilder;

public abstract class Structure {
    protected final StructureSettings settings;
    protected Structure(StructureSettings settings) { this.settings = settings; }

    public static <S extends Structure> MapCodec<S> simpleCodec(Function<StructureSettings, S> factory) {
        // The stand-in reads the settings' one biome id.
        return input -> factory.apply(new StructureSettings(List.of(Registry.of(Registries.BIOME).getOrThrow(
                ResourceKey.create(Registries.BIOME, ResourceLocation.parse(input.get("biomes").getAsString()))))));
    }

    public List<Holder<Biome>> biomes() { return settings.biomes(); }

    /**
     * Minecraft also rejects a point whose biome the structure does not allow, but this stub
     * returns the point unchecked.
     */
    public Optional<GenerationStub> findValidGenerationPoint(GenerationContext context) {
        return findGenerationPoint(context);
    }

    protected abstract Optional<GenerationStub> findGenerationPoint(GenerationContext context);
    public abstract StructureType<?> type();
    /**
     * Holds only biomes, while Minecraft's settings also hold the step, spawn overrides and
     * terrain adaptation.
     */
    public record StructureSettings(List<Holder<Biome>> biomes) { }

    public record GenerationContext(ChunkGenerator chunkGenerator, RandomState randomState, RandomSource random,
                                    ChunkPos chunkPos, LevelHeightAccessor heightAccessor) { }

    public record GenerationStub(BlockPos position, Consumer<StructurePiecesBuilder> generator) {
        public StructurePiecesBuilder getPiecesBuilder() {
            StructurePiecesBuilder builder = new StructurePiecesBuilder();
            generator.accept(builder);
            return builder;
        }
    }
}
