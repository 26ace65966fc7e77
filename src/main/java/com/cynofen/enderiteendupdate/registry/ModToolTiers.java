package com.cynofen.enderiteendupdate.registry;

import net.minecraft.tags.BlockTags;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.common.ForgeTier;

public class ModToolTiers {
    /**
     * A step above netherite in uses, speed, damage and enchantability. Like netherite, it is denied no drops. The
     * repair ingredient is a supplier, so the ingot is looked up only after items are registered.
     */
    public static final Tier ENDERITE = new ForgeTier(
        2531,
        10.0F,
        5.0F,
        18,
        BlockTags.INCORRECT_FOR_NETHERITE_TOOL,
        () -> Ingredient.of(ModItems.ENDERITE_INGOT.get())
    );

    private ModToolTiers() {
    }
}
