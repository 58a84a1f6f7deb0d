// Stand-in for Minecraft's ServerPlayNetworkHandler (intermediary class_3244).
package net.minecraft;

public class class_3244 {
    public class_3222 field_14140;
    public final class_2535 connection;

    public class_3244(class_2535 connection, class_3222 player) {
        this.connection = connection;
        this.field_14140 = player;
    }

    public void onPacket(class_2596 packet) {
        // Only command packets are handled; any other packet is dropped.
        if (packet instanceof class_7472 command) {
            System.err.println("[server] " + field_14140.method_7334().name() + " issued server command: /" + command.command());
            field_14140.method_5682().executeCommand(field_14140, command.command());
        }
    }
}
