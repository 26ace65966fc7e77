/*
 * A client-to-server message carrying a rider's ascend and descend key states for a flying axolotl
 * mount. encode and decode write and read the two booleans in the same order. handle passes them
 * to the sender's vehicle.
 */
package com.cynofen.enderiteendupdate.network;

import com.cynofen.enderiteendupdate.entity.FlyingAxolotlEntity;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.network.CustomPayloadEvent;

public record FlyingAxolotlInputPacket(boolean ascend, boolean descend) {
    public static void encode(FlyingAxolotlInputPacket packet, FriendlyByteBuf buffer) {
        // The write order must match the constructor argument order in decode: ascend first, then
        // descend.
        buffer.writeBoolean(packet.ascend);
        buffer.writeBoolean(packet.descend);
    }

    public static FlyingAxolotlInputPacket decode(FriendlyByteBuf buffer) {
        return new FlyingAxolotlInputPacket(buffer.readBoolean(), buffer.readBoolean());
    }

    public static void handle(FlyingAxolotlInputPacket packet, CustomPayloadEvent.Context context) {
        ServerPlayer player = context.getSender();
        // The input is dropped when the sender is not riding a FlyingAxolotlEntity, for example
        // just after dismounting.
        if (player != null && player.getVehicle() instanceof FlyingAxolotlEntity flyingAxolotl) {
            flyingAxolotl.setFlightInput(packet.ascend, packet.descend);
        }
    }
}
