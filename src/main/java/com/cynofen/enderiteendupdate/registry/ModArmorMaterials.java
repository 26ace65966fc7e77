/*
 * Registers the enderite armor material in a deferred register for the enderite_end_update
 * namespace and derives per-piece durability from one fixed multiplier. The material is built only
 * when its supplier runs, and its repair ingredient is a further supplier, so
 * ModItems.ENDERITE_INGOT is not read while this class initialises.
 */
package com.cynofen.enderiteendupdate.registry;

import java.util.List;
import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModArmorMaterials {
    public static final DeferredRegister<ArmorMaterial> REGISTRY = DeferredRegister.create(
        Registries.ARMOR_MATERIAL,
        "enderite_end_update"
    );

    /**
     * Netherite's multiplier is 37; enderite's is a step above.
     */
    private static final int DURABILITY_MULTIPLIER = 40;

    /**
     * The layer names the textures enderite_layer_1 and enderite_layer_2 under textures/models/armor.
     */
    public static final RegistryObject<ArmorMaterial> ENDERITE = REGISTRY.register("enderite", () ->
        new ArmorMaterial(
            Map.of(ArmorItem.Type.BOOTS, 4, ArmorItem.Type.LEGGINGS, 7, ArmorItem.Type.CHESTPLATE, 9, ArmorItem.Type.HELMET, 4),
            18,
            SoundEvents.ARMOR_EQUIP_NETHERITE,
            () -> Ingredient.of(ModItems.ENDERITE_INGOT.get()),
            List.of(new ArmorMaterial.Layer(ResourceLocation.fromNamespaceAndPath("enderite_end_update", "enderite"))),
            3.5F,
            0.15F
        ));

    public static int getDurabilityForType(ArmorItem.Type type) {
        // Durability is the type's base value times the multiplier; vanilla gives helmets a base
        // of 11, so an enderite helmet gets 11 × 40 = 440.
        return type.getDurability(DURABILITY_MULTIPLIER);
    }

    private ModArmorMaterials() {
    }
}
