/*
 * Registers the codec of the End city template loot modifier under the mod's namespace as
 * "end_city_template". Loot modifier data that names this type is decoded with that codec.
 */
package com.cynofen.enderiteendupdate.registry;

import com.mojang.serialization.MapCodec;
import com.cynofen.enderiteendupdate.loot.EndCityTemplateLootModifier;

import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModLootModifiers {
    /**
     * This is a deferred register, so its entries resolve only after the register has been added
     * to the mod event bus.
     */
    public static final DeferredRegister<MapCodec<? extends IGlobalLootModifier>> REGISTRY =
            DeferredRegister.create(ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS,
                    "enderite_end_update");

    /**
     * The supplier hands back the existing static CODEC instead of building a new one.
     */
    public static final RegistryObject<MapCodec<EndCityTemplateLootModifier>> END_CITY_TEMPLATE =
            REGISTRY.register("end_city_template", () -> EndCityTemplateLootModifier.CODEC);

    private ModLootModifiers() {
    }
}
