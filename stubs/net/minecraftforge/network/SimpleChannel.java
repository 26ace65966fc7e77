// Stand-in for SimpleChannel: a loopback from the client to the integrated server.
package net.minecraftforge.network;

import java.util.*;
import java.util.function.*;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.network.CustomPayloadEvent;

public class SimpleChannel {
    private final ResourceLocation name;
    private final Map<Class<?>, MessageBuilder<?>> messages = new HashMap<>();
    private boolean built;

    SimpleChannel(ResourceLocation name) { this.name = name; }
    /**
     * Direction ignored here; Forge enforces it.
     */
    public <M> MessageBuilder<M> messageBuilder(Class<M> type, NetworkDirection direction) { return new MessageBuilder<>(type); }
    public Map<Class<?>, MessageBuilder<?>> getMessages() { return messages; }

    public SimpleChannel build() { built = true; return this; }

    @SuppressWarnings("unchecked")
    public void send(Object message, PacketDistributor.PacketTarget target) {
        MessageBuilder<Object> entry = (MessageBuilder<Object>) messages.get(message.getClass());
        if (!built || entry == null) {
            throw new IllegalStateException("Channel " + name + " cannot send " + message.getClass());
        }
        FriendlyByteBuf buffer = new FriendlyByteBuf();
        entry.encoder.accept(message, buffer);
        ServerPlayer sender = Minecraft.getInstance().player instanceof ServerPlayer player ? player : null;
        entry.consumer.accept(entry.decoder.apply(buffer), new CustomPayloadEvent.Context(sender));
    }

    public final class MessageBuilder<M> {
        private final Class<M> type;
        private BiConsumer<M, FriendlyByteBuf> encoder;
        private Function<FriendlyByteBuf, M> decoder;
        private BiConsumer<M, CustomPayloadEvent.Context> consumer;

        private MessageBuilder(Class<M> type) { this.type = type; }
        public MessageBuilder<M> encoder(BiConsumer<M, FriendlyByteBuf> encoder) { this.encoder = encoder; return this; }
        public MessageBuilder<M> decoder(Function<FriendlyByteBuf, M> decoder) { this.decoder = decoder; return this; }
        public MessageBuilder<M> consumerMainThread(BiConsumer<M, CustomPayloadEvent.Context> consumer) { this.consumer = consumer; return this; }

        public SimpleChannel add() {
            if (built) {
                throw new IllegalStateException("Channel " + name + " is already built");
            }
            messages.put(type, this);
            return SimpleChannel.this;
        }
    }
}
