// Stand-in for GuiGraphics: records what was drawn instead of drawing it.
package net.minecraft.client.gui;

import java.util.*;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    public final List<String> drawn = new ArrayList<>();

    public void blit(ResourceLocation texture, int x, int y, int u, int v, int width, int height) { drawn.add(texture.toString()); }
    public void drawString(Component text, int x, int y, int color) { drawn.add(text.getString()); }
}
