/*
 * Client-only wiring for the flying axolotl. On the mod bus it registers the model layer, the
 * renderer that bakes that layer, and the screen for the axolotl's inventory menu. On the game bus
 * it sends the rider's jump and sneak key states to the server after each client tick while the
 * player rides a flying axolotl, which the entity reads as ascend and descend input.
 */
package com.cynofen.enderiteendupdate.client;

import com.cynofen.enderiteendupdate.EnderiteEndUpdate;
import com.cynofen.enderiteendupdate.client.model.FlyingAxolotlModel;
import com.cynofen.enderiteendupdate.client.renderer.FlyingAxolotlRenderer;
import com.cynofen.enderiteendupdate.client.screen.FlyingAxolotlInventoryScreen;
import com.cynofen.enderiteendupdate.entity.FlyingAxolotlEntity;
import com.cynofen.enderiteendupdate.network.ModNetwork;
import com.cynofen.enderiteendupdate.registry.ModEntities;
import com.cynofen.enderiteendupdate.registry.ModMenus;
import com.cynofen.enderiteendupdate.worldgen.menu.FlyingAxolotlInventoryMenu;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = EnderiteEndUpdate.MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class EnderiteEndUpdateClientEvents {
    private EnderiteEndUpdateClientEvents() {
    }

    @SubscribeEvent
    public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // The renderer bakes this layer location in its constructor, so this definition is what
        // that bake finds.
        event.registerLayerDefinition(FlyingAxolotlModel.LAYER_LOCATION, FlyingAxolotlModel::createBodyLayer);
    }

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(ModEntities.FLYING_AXOLOTL.get(), FlyingAxolotlRenderer::new);
    }

    @SubscribeEvent
    public static void registerMenuScreens(FMLClientSetupEvent event) {
        // Screen registration is queued to run on the main thread because the setup event itself
        // is dispatched in parallel with other mods.
        event.enqueueWork(() -> MenuScreens.register(
                ModMenus.FLYING_AXOLOTL_INVENTORY.get(),
                (FlyingAxolotlInventoryMenu menu, Inventory inventory, Component title) ->
                        new FlyingAxolotlInventoryScreen(menu, inventory, title)
        ));
    }

    @Mod.EventBusSubscriber(modid = EnderiteEndUpdate.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
    public static class ClientForgeBusEvents {
        private ClientForgeBusEvents() {
        }

        @SubscribeEvent
        public static void sendFlightInput(TickEvent.ClientTickEvent.Post event) {
            Minecraft client = Minecraft.getInstance();
            // Without a world player, or when that player is not riding a flying axolotl, nothing
            // is sent, so there is no traffic at other times.
            if (client.player == null || !(client.player.getVehicle() instanceof FlyingAxolotlEntity)) {
                return;
            }

            // Both states go every tick, held or not, so releasing a key sends false on the next
            // tick instead of leaving the old value stored on the entity.
            ModNetwork.sendFlyingAxolotlInput(client.options.keyJump.isDown(), client.options.keyShift.isDown());
        }
    }
}
