// Stand-in for BiomeSource.
package net.minecraft.world.level.biome;

import com.mojang.serialization.*;

import java.util.Set;
import java.util.stream.*;

import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;

public abstract class BiomeSource {
    public static final Codec<BiomeSource> CODEC = Registry.dispatchCodec(Registries.BIOME_SOURCE);
    protected abstract MapCodec<? extends BiomeSource> codec();
    protected abstract Stream<Holder<Biome>> collectPossibleBiomes();
    /**
     * Recollects on each call; Minecraft computes this set once and caches it.
     */
    public Set<Holder<Biome>> possibleBiomes() { return collectPossibleBiomes().collect(Collectors.toSet()); }
    public abstract Holder<Biome> getNoiseBiome(int x, int y, int z, Climate.Sampler sampler);
}
