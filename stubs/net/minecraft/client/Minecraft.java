// Stand-in for Minecraft: the client's local player, key states, open screen and renderers.
package net.minecraft.client;

import java.util.Map;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public Player player;
    public final Options options = new Options();
    public Screen screen;
    public Map<EntityType<?>, EntityRenderer<?>> renderers = Map.of();
    public static Minecraft getInstance() { return INSTANCE; }
    /**
     * Only stores the screen; the game also closes the old screen and sets up this one.
     */
    public void setScreen(Screen screen) { this.screen = screen; }
}
