package com.cynofen.enderiteendupdate;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.cynofen.enderiteendupdate.network.FlyingAxolotlInputPacket;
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

import java.lang.reflect.Field;
import java.util.List;
import java.util.Set;

import net.minecraft.world.item.Item;
import net.minecraftforge.fml.StandInLauncher;
import net.minecraftforge.network.SimpleChannel;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.Test;

class LoadTest {
    @Test
    void everyRegistryObjectResolvesAndTheChannelCarriesTheInputMessage() throws ReflectiveOperationException {
        RegistryObject<Item> early = DeferredRegister.create(ForgeRegistries.ITEMS, "early").register("early", () -> null);
        assertThrows(NullPointerException.class, early::get);

        StandInLauncher.start();
        int entries = 0;
        for (Class<?> type : List.of(ModBlocks.class, ModItems.class, ModMenus.class, ModEntities.class, ModArmorMaterials.class,
                ModCreativeTabs.class, ModBiomeSources.class, ModFeatures.class, ModStructures.class, ModLootModifiers.class)) {
            for (Field field : type.getFields()) {
                if (field.get(null) instanceof RegistryObject<?> entry) {
                    assertEquals(EnderiteEndUpdate.MODID, entry.getId().getNamespace());
                    assertNotNull(entry.get());
                    entries++;
                }
            }
        }
        assertEquals(15 + 17 + 1 + 1 + 1 + 1 + 1 + 4 + 2 + 1, entries);

        Field channel = ModNetwork.class.getDeclaredField("CHANNEL");
        channel.setAccessible(true);
        assertEquals(Set.of(FlyingAxolotlInputPacket.class), ((SimpleChannel) channel.get(null)).getMessages().keySet());
        ModNetwork.sendFlyingAxolotlInput(true, false);
    }
}
