// Stand-in for Minecraft's ClientCommonNetworkHandler (intermediary class_8673).
package net.minecraft;

public abstract class class_8673 {
    public final class_2535 connection;

    protected class_8673(class_2535 connection) {
        this.connection = connection;
    }

    /**
     * Queues a local handler call, while Minecraft sends the packet.
     */
    public void method_52787(class_2596 packet) {
        connection.serverbound.add(() -> connection.player.field_13987.onPacket(packet));
    }
}
