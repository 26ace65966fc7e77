/*
 * Sets up the mod's network channel with its single client-to-server message type, and gives
 * client code a helper for sending flight input. register adds the message and builds the channel,
 * so it has to run before sendFlyingAxolotlInput is used.
 */
package com.cynofen.enderiteendupdate.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.ChannelBuilder;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.SimpleChannel;

public class ModNetwork {
    /**
     * The protocol version advertised for this channel when peers connect.
     */
    private static final int PROTOCOL_VERSION = 1;
    private static final SimpleChannel CHANNEL = ChannelBuilder.named(
            ResourceLocation.fromNamespaceAndPath("enderite_end_update", "main")
        )
        .networkProtocolVersion(PROTOCOL_VERSION)
        .simpleChannel();

    public static void register() {
        // consumerMainThread runs handle on the game thread, so entity state is changed there
        // rather than on the network thread.
        CHANNEL.messageBuilder(FlyingAxolotlInputPacket.class, NetworkDirection.PLAY_TO_SERVER)
            .encoder(FlyingAxolotlInputPacket::encode)
            .decoder(FlyingAxolotlInputPacket::decode)
            .consumerMainThread(FlyingAxolotlInputPacket::handle)
            .add();
        // Finishes the channel once all messages have been added.
        CHANNEL.build();
    }

    public static void sendFlyingAxolotlInput(boolean ascend, boolean descend) {
        // Addressed to the server, so this is called from the client side.
        CHANNEL.send(new FlyingAxolotlInputPacket(ascend, descend), PacketDistributor.SERVER.noArg());
    }

    private ModNetwork() {
    }
}
