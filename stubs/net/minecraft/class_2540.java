// Stand-in for Minecraft's PacketByteBuf (intermediary class_2540).
package net.minecraft;

import java.io.ByteArrayOutputStream;

/**
 * Written bytes never become readable here, unlike a single shared buffer in Minecraft.
 */
public class class_2540 {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private final byte[] in;
    private int readIndex;

    public class_2540(byte[] in) {
        this.in = in;
    }

    public void writeBoolean(boolean value) {
        out.write(value ? 1 : 0);
    }

    public boolean readBoolean() {
        if (readIndex >= in.length) throw new IndexOutOfBoundsException("no byte left to read");
        return in[readIndex++] != 0;
    }

    public byte[] toByteArray() {
        return out.toByteArray();
    }
}
