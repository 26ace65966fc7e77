/*
 * A global loot modifier that adds one enderite upgrade smithing template to the vanilla End City
 * treasure chest half the time. It has no settings beyond the shared loot conditions. codec()
 * hands back the codec registered in ModLootModifiers, so the modifier can be loaded from data by
 * its registered id.
 */
package com.cynofen.enderiteendupdate.loot;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.cynofen.enderiteendupdate.registry.ModItems;
import com.cynofen.enderiteendupdate.registry.ModLootModifiers;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.common.loot.LootModifier;

import org.jetbrains.annotations.NotNull;

public class EndCityTemplateLootModifier extends LootModifier {
    /**
     * Reads only the shared condition list through codecStart; there are no extra fields to
     * configure.
     */
    public static final MapCodec<EndCityTemplateLootModifier> CODEC = RecordCodecBuilder.mapCodec(instance -> codecStart(instance)
            .apply(instance, EndCityTemplateLootModifier::new));

    /**
     * The queried table id is compared to this value, so any other table passes through unchanged
     * even when the conditions match.
     */
    private static final ResourceLocation END_CITY_TREASURE = ResourceLocation.fromNamespaceAndPath("minecraft", "chests/end_city_treasure");

    public EndCityTemplateLootModifier(LootItemCondition[] conditions) {
        super(conditions);
    }

    @NotNull
    @Override
    protected ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        // nextFloat returns a value in [0, 1), so the check below 0.5 is a 50% chance per chest.
        // The template is added to the rolled loot, never replacing anything.
        if (END_CITY_TREASURE.equals(context.getQueriedLootTableId()) && context.getRandom().nextFloat() < 0.5f) {
            generatedLoot.add(new ItemStack(ModItems.ENDERITE_UPGRADE_SMITHING_TEMPLATE.get()));
        }
        return generatedLoot;
    }

    @Override
    public MapCodec<? extends IGlobalLootModifier> codec() {
        // Returns the codec as registered in ModLootModifiers rather than the CODEC field itself.
        return ModLootModifiers.END_CITY_TEMPLATE.get();
    }
}
