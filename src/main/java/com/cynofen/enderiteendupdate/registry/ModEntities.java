/*
 * Registers the flying axolotl entity type, built from its constructor reference, as a
 * creature-category mob.
 */
package com.cynofen.enderiteendupdate.registry;

import com.cynofen.enderiteendupdate.entity.FlyingAxolotlEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEntities {
    public static final DeferredRegister<EntityType<?>> REGISTRY =
        DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "enderite_end_update");

    public static final RegistryObject<EntityType<FlyingAxolotlEntity>> FLYING_AXOLOTL = REGISTRY.register("flying_axolotl", () ->
        EntityType.Builder.of(FlyingAxolotlEntity::new, MobCategory.CREATURE)
            .sized(0.75f, 0.42f)
            .clientTrackingRange(10)
            .updateInterval(3)
            .build("flying_axolotl"));

    private ModEntities() {
    }
}
