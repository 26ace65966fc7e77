// Stand-in for ChannelBuilder.
package net.minecraftforge.network;

import net.minecraft.resources.ResourceLocation;

public record ChannelBuilder(ResourceLocation name) {
    public static ChannelBuilder named(ResourceLocation name) { return new ChannelBuilder(name); }
    /**
     * Version ignored here, unlike Forge.
     */
    public ChannelBuilder networkProtocolVersion(int version) { return this; }
    public SimpleChannel simpleChannel() { return new SimpleChannel(name); }
}
