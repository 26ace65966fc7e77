/*
 * Registers the mod's one creative-mode tab. Its title comes from a translation key and its icon
 * is the enderite ingot. Its contents are supplied by a callback that runs when the tab is filled,
 * so registry objects are read only after registration. Entries appear in the order of the accept
 * calls.
 */
package com.cynofen.enderiteendupdate.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreativeTabs {
    public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(
        Registries.CREATIVE_MODE_TAB,
        "enderite_end_update"
    );

    public static final RegistryObject<CreativeModeTab> END_UPDATE_TAB = REGISTRY.register("end_update_tab", () ->
        CreativeModeTab.builder()
            .title(Component.translatable("itemGroup.enderite_end_update.end_update_tab"))
            .icon(() -> ModItems.ENDERITE_INGOT.get().getDefaultInstance())
            .displayItems((parameters, output) -> {
                // Display order is materials, the template and saddle, then tools, armour and
                // finally blocks.
                output.accept(ModItems.ENDERITE_SCRAP.get());
                output.accept(ModItems.ENDERITE_INGOT.get());
                output.accept(ModItems.ENDERITE_UPGRADE_SMITHING_TEMPLATE.get());
                output.accept(ModItems.ENDER_SADDLE.get());
                output.accept(ModItems.ENDERITE_SWORD.get());
                output.accept(ModItems.ENDERITE_PICKAXE.get());
                output.accept(ModItems.ENDERITE_AXE.get());
                output.accept(ModItems.ENDERITE_SHOVEL.get());
                output.accept(ModItems.ENDERITE_HOE.get());
                output.accept(ModItems.ENDERITE_HELMET.get());
                output.accept(ModItems.ENDERITE_CHESTPLATE.get());
                output.accept(ModItems.ENDERITE_LEGGINGS.get());
                output.accept(ModItems.ENDERITE_BOOTS.get());
                // accept takes any ItemLike, so blocks are passed as they are and shown through
                // their item form.
                output.accept(ModBlocks.ENDERITE_ORE.get());
                output.accept(ModBlocks.ENDERITE_BLOCK.get());
                output.accept(ModBlocks.END_FUNGUS_STEM.get());
                output.accept(ModBlocks.END_FUNGUS_CAP.get());
                output.accept(ModBlocks.CRYSTAL_FUNGUS_STEM.get());
                output.accept(ModBlocks.CRYSTAL_FUNGUS_CAP.get());
                output.accept(ModBlocks.CHORUS_FUNGUS_STEM.get());
                output.accept(ModBlocks.CHORUS_FUNGUS_CAP.get());
                output.accept(ModBlocks.VOID_FUNGUS_STEM.get());
                output.accept(ModBlocks.VOID_FUNGUS_CAP.get());
                output.accept(ModBlocks.CRYSTAL_SAND.get());
                output.accept(ModBlocks.CRYSTAL_SHALE.get());
                output.accept(ModBlocks.GLIMMER_BLOOM.get());
                output.accept(ModBlocks.CHORUS_MOSS.get());
                output.accept(ModBlocks.CHORUS_SPROUTS.get());
                output.accept(ModBlocks.VOID_SHALE.get());
                output.accept(ModBlocks.VOID_THORNS.get());
            })
            .build()
    );

    private ModCreativeTabs() {
    }
}
