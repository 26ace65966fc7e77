/*
 * Registers the codec of the expanded End biome source under the id
 * enderite_end_update:expanded_end, so dimension data can name that biome source type. The
 * deferred register has to be attached to the mod event bus for the entry to take effect.
 */
package com.cynofen.enderiteendupdate.registry;

import com.mojang.serialization.MapCodec;
import com.cynofen.enderiteendupdate.worldgen.biome.ExpandedEndBiomeSource;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModBiomeSources {
    public static final DeferredRegister<MapCodec<? extends BiomeSource>> REGISTRY = DeferredRegister.create(
        Registries.BIOME_SOURCE,
        "enderite_end_update"
    );

    public static final RegistryObject<MapCodec<? extends BiomeSource>> EXPANDED_END = REGISTRY.register(
        "expanded_end",
        () -> ExpandedEndBiomeSource.CODEC
    );

    private ModBiomeSources() {
    }
}
