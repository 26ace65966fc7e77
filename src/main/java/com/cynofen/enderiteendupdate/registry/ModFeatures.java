/*
 * Registers four giant fungus world-generation features. All are GiantEndFungusFeature instances
 * that differ only in the stem and cap blocks they are given. None takes any configuration, so
 * configured features using these ids pass the empty NoneFeatureConfiguration.
 */
package com.cynofen.enderiteendupdate.registry;

import com.cynofen.enderiteendupdate.worldgen.feature.GiantEndFungusFeature;

import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModFeatures {
    public static final DeferredRegister<Feature<?>> REGISTRY = DeferredRegister.create(
        ForgeRegistries.FEATURES,
        "enderite_end_update"
    );

    /**
     * Uses the no-argument constructor, so the stem and cap blocks come from
     * GiantEndFungusFeature's own defaults.
     */
    public static final RegistryObject<Feature<NoneFeatureConfiguration>> GIANT_END_FUNGUS = REGISTRY.register(
        "giant_end_fungus",
        GiantEndFungusFeature::new
    );
    public static final RegistryObject<Feature<NoneFeatureConfiguration>> GIANT_CRYSTAL_FUNGUS = REGISTRY.register(
        "giant_crystal_fungus",
        () -> new GiantEndFungusFeature(ModBlocks.CRYSTAL_FUNGUS_STEM, ModBlocks.CRYSTAL_FUNGUS_CAP)
    );
    public static final RegistryObject<Feature<NoneFeatureConfiguration>> GIANT_CHORUS_FUNGUS = REGISTRY.register(
        "giant_chorus_fungus",
        () -> new GiantEndFungusFeature(ModBlocks.CHORUS_FUNGUS_STEM, ModBlocks.CHORUS_FUNGUS_CAP)
    );
    public static final RegistryObject<Feature<NoneFeatureConfiguration>> GIANT_VOID_FUNGUS = REGISTRY.register(
        "giant_void_fungus",
        () -> new GiantEndFungusFeature(ModBlocks.VOID_FUNGUS_STEM, ModBlocks.VOID_FUNGUS_CAP)
    );

    private ModFeatures() {
    }
}
