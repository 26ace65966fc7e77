/*
 * Holds resource keys for three biomes in the mod's namespace. The keys only name the biomes and
 * register nothing themselves.
 */
package com.cynofen.enderiteendupdate.worldgen;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;

public class ModBiomes {
    public static final ResourceKey<Biome> CRYSTAL_DUNES = create("crystal_dunes");
    public static final ResourceKey<Biome> CHORUS_GROVE = create("chorus_grove");
    public static final ResourceKey<Biome> VOID_MARSH = create("void_marsh");

    private ModBiomes() {
    }

    /**
     * Builds a key in the biome registry as enderite_end_update:<name>; for example, "void_marsh"
     * becomes enderite_end_update:void_marsh.
     */
    private static ResourceKey<Biome> create(String name) {
        return ResourceKey.create(Registries.BIOME, ResourceLocation.fromNamespaceAndPath("enderite_end_update", name));
    }
}
