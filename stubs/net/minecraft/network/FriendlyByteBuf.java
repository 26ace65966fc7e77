// Stand-in for FriendlyByteBuf.
package net.minecraft.network;

import java.nio.ByteBuffer;

public class FriendlyByteBuf {
    /**
     * Fixed at 1024 bytes, unlike Minecraft's buffer, which grows.
     */
    private final ByteBuffer data = ByteBuffer.allocate(1024);
    private int readerIndex;

    public FriendlyByteBuf writeInt(int value) { data.putInt(value); return this; }

    public FriendlyByteBuf writeBoolean(boolean value) { data.put((byte) (value ? 1 : 0)); return this; }

    public int readInt() {
        int value = data.getInt(readerIndex);
        readerIndex += 4;
        return value;
    }

    public boolean readBoolean() { return data.get(readerIndex++) != 0; }
}
