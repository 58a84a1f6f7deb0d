/*
 * Static helpers for logging, printing a message into the client's chat HUD and sending a command
 * packet, all through one client instance read when the class loads.
 */
package own.worlddrag.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_634;
import net.minecraft.class_7472;

import own.worlddrag.WorldDrag;

// writes to the log and the chat and sends commands to the server
@Environment(EnvType.CLIENT)
public class Output {
    private static final class_310 client = class_310.method_1551();

    public static void info(String string) {
        WorldDrag.LOGGER.info(string);
    }

    public static void chat(String text) {
        client.field_1705.method_1743().method_1812(class_2561.method_30163(text));
    }
    public static void executeCommand(String command) {
        class_634 networkHandler = client.method_1562();
        // Without a network handler, i.e. when not connected, sending fails with a
        // RuntimeException instead of dropping the command.
        if (networkHandler == null)
            throw new RuntimeException("the network handler is missing. Sure that the client is on a server right now?");
        networkHandler.method_52787(new class_7472(command));
    }
}
