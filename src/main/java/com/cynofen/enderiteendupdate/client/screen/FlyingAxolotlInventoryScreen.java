/*
 * Shows the flying axolotl menu over vanilla's horse container background; the base container
 * screen draws the slots, items and labels, and renderBg only paints the texture beneath them.
 */
package com.cynofen.enderiteendupdate.client.screen;

import com.cynofen.enderiteendupdate.worldgen.menu.FlyingAxolotlInventoryMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

/**
 * Draws vanilla's horse inventory background, which matches the menu's slot layout, so the mod needs no art of its own.
 */
public class FlyingAxolotlInventoryScreen extends AbstractContainerScreen<FlyingAxolotlInventoryMenu> {
    private static final ResourceLocation TEXTURE = ResourceLocation.withDefaultNamespace("textures/gui/container/horse.png");

    public FlyingAxolotlInventoryScreen(FlyingAxolotlInventoryMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
    }

    @Override
    protected void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        // Copies the imageWidth by imageHeight region from the texture's top-left corner to
        // leftPos, topPos, which the base screen centres; no sheet size is passed, so blit takes
        // the texture as 256 by 256.
        graphics.blit(TEXTURE, leftPos, topPos, 0, 0, imageWidth, imageHeight);
    }
}
