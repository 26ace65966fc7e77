/*
 * Hooks the flying axolotl into two engine events: on the mod bus it supplies the entity's
 * attribute set, and on the game bus it blocks dismounting while that mount is in the air.
 */
package com.cynofen.enderiteendupdate;

import com.cynofen.enderiteendupdate.entity.FlyingAxolotlEntity;
import com.cynofen.enderiteendupdate.registry.ModEntities;

import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.EntityMountEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = EnderiteEndUpdate.MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class EnderiteEndUpdateEvents {
    private EnderiteEndUpdateEvents() {
    }

    @SubscribeEvent
    public static void registerAttributes(EntityAttributeCreationEvent event) {
        // Living entity types need their attributes put here, or the engine has none for this
        // type; the values come from the entity's own builder.
        event.put(ModEntities.FLYING_AXOLOTL.get(), FlyingAxolotlEntity.createAttributes().build());
    }

    @Mod.EventBusSubscriber(modid = EnderiteEndUpdate.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE)
    public static class ForgeBusEvents {
        private ForgeBusEvents() {
        }

        @SubscribeEvent
        public static void keepFlyingAxolotlMountedWhileDescending(EntityMountEvent event) {
            // Only dismounts from an airborne flying axolotl are cancelled, so the rider stays
            // seated in flight and can leave once it is on the ground; sneak, which also means
            // descend, would otherwise throw the rider off.
            if (event.isDismounting() && event.getEntityBeingMounted() instanceof FlyingAxolotlEntity axolotl && !axolotl.onGround()) {
                event.setCanceled(true);
            }
        }
    }
}
