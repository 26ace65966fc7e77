/*
 * Serves as the mod's entry point: the loader builds it with a loading context, and its
 * constructor attaches each deferred registry the mod declares to the mod event bus, then sets up
 * networking. Attaching only hooks each registry to the bus; its entries are created later, when
 * the loader fires the registry events.
 */
package com.cynofen.enderiteendupdate;

import com.mojang.logging.LogUtils;
import com.cynofen.enderiteendupdate.network.ModNetwork;
import com.cynofen.enderiteendupdate.registry.ModArmorMaterials;
import com.cynofen.enderiteendupdate.registry.ModBiomeSources;
import com.cynofen.enderiteendupdate.registry.ModBlocks;
import com.cynofen.enderiteendupdate.registry.ModCreativeTabs;
import com.cynofen.enderiteendupdate.registry.ModEntities;
import com.cynofen.enderiteendupdate.registry.ModFeatures;
import com.cynofen.enderiteendupdate.registry.ModItems;
import com.cynofen.enderiteendupdate.registry.ModLootModifiers;
import com.cynofen.enderiteendupdate.registry.ModMenus;
import com.cynofen.enderiteendupdate.registry.ModStructures;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod(EnderiteEndUpdate.MODID)
public class EnderiteEndUpdate {
    /**
     * Namespace for every resource location and the modid on each event subscriber, so it must
     * match the id in the mod metadata.
     */
    public static final String MODID = "enderite_end_update";
    public static final Logger LOGGER = LogUtils.getLogger();

    public EnderiteEndUpdate(FMLJavaModLoadingContext context) {
        IEventBus modBus = context.getModEventBus();
        ModBlocks.REGISTRY.register(modBus);
        ModItems.REGISTRY.register(modBus);
        ModMenus.REGISTRY.register(modBus);
        ModEntities.REGISTRY.register(modBus);
        ModArmorMaterials.REGISTRY.register(modBus);
        ModCreativeTabs.REGISTRY.register(modBus);
        ModBiomeSources.REGISTRY.register(modBus);
        ModFeatures.REGISTRY.register(modBus);
        ModStructures.STRUCTURE_TYPES.register(modBus);
        ModStructures.STRUCTURE_PIECES.register(modBus);
        ModLootModifiers.REGISTRY.register(modBus);
        // Networking is set up by a direct call rather than through the bus, so it runs during
        // construction.
        ModNetwork.register();
    }
}
