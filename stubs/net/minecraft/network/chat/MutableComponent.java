// Stand-in for MutableComponent.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    private final String key;
    MutableComponent(String key) { this.key = key; }

    /**
     * The style is dropped, unlike in Minecraft.
     */
    public MutableComponent withStyle(ChatFormatting style) { return this; }

    @Override
    public String getString() { return Language.getInstance().getOrDefault(key); }
}
