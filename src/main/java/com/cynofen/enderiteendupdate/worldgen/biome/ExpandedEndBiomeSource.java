package com.cynofen.enderiteendupdate.worldgen.biome;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.cynofen.enderiteendupdate.worldgen.ModBiomes;

import java.util.List;
import java.util.stream.Stream;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.RegistryOps;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.biome.Climate;
import net.minecraft.world.level.levelgen.DensityFunction;

/**
 * The End as vanilla lays it out, the central island and the outer biomes by erosion, except that three of every four
 * 512-block regions of outer highlands go to one of the mod biomes. The region alone picks which, so every call for the
 * same position agrees.
 */
public class ExpandedEndBiomeSource extends BiomeSource {
    // The biomes come from the biome registry, so dimension data needs only the type id.
    public static final MapCodec<ExpandedEndBiomeSource> CODEC = RecordCodecBuilder.mapCodec(instance -> instance
            .group(RegistryOps.retrieveGetter(Registries.BIOME))
            .apply(instance, ExpandedEndBiomeSource::new));

    private static final int REGION_SHIFT = 9;

    private final Holder<Biome> end;
    private final Holder<Biome> highlands;
    private final Holder<Biome> midlands;
    private final Holder<Biome> islands;
    private final Holder<Biome> barrens;
    private final List<Holder<Biome>> modBiomes;

    public ExpandedEndBiomeSource(HolderGetter<Biome> biomes) {
        this.end = biomes.getOrThrow(Biomes.THE_END);
        this.highlands = biomes.getOrThrow(Biomes.END_HIGHLANDS);
        this.midlands = biomes.getOrThrow(Biomes.END_MIDLANDS);
        this.islands = biomes.getOrThrow(Biomes.SMALL_END_ISLANDS);
        this.barrens = biomes.getOrThrow(Biomes.END_BARRENS);
        this.modBiomes = List.of(
                biomes.getOrThrow(ModBiomes.CRYSTAL_DUNES),
                biomes.getOrThrow(ModBiomes.CHORUS_GROVE),
                biomes.getOrThrow(ModBiomes.VOID_MARSH));
    }

    @Override
    protected MapCodec<? extends BiomeSource> codec() {
        return CODEC;
    }

    @Override
    protected Stream<Holder<Biome>> collectPossibleBiomes() {
        return Stream.concat(Stream.of(end, highlands, midlands, islands, barrens), modBiomes.stream());
    }

    // x, y and z are quart positions of four blocks each.
    @Override
    public Holder<Biome> getNoiseBiome(int x, int y, int z, Climate.Sampler sampler) {
        int blockX = x << 2;
        int blockZ = z << 2;
        int chunkX = blockX >> 4;
        int chunkZ = blockZ >> 4;
        // The central island covers the chunks within 64 of the origin.
        if ((long) chunkX * chunkX + (long) chunkZ * chunkZ <= 4096L) {
            return end;
        }

        // Erosion is sampled at the middle of the chunk.
        double erosion = sampler.erosion().compute(new DensityFunction.SinglePointContext(chunkX * 16 + 8, y << 2, chunkZ * 16 + 8));
        if (erosion > 0.25D) {
            int pick = regionPick(blockX >> REGION_SHIFT, blockZ >> REGION_SHIFT);
            return pick < modBiomes.size() ? modBiomes.get(pick) : highlands;
        }
        if (erosion >= -0.0625D) {
            return midlands;
        }
        return erosion < -0.21875D ? islands : barrens;
    }

    // A number from 0 to 3 that depends only on the region: 0 to 2 pick a mod biome and 3 keeps the highlands.
    private static int regionPick(int regionX, int regionZ) {
        long hash = regionX * 341873128712L + regionZ * 132897987541L;
        hash ^= hash >>> 29;
        return (int) Math.floorMod(hash, 4L);
    }
}
