// Stand-in for Minecraft's MinecraftClient (intermediary class_310): input, crosshair, particles, screens and the connection to the integrated server.
package net.minecraft;

import com.mojang.authlib.GameProfile;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.minecraft.server.MinecraftServer;

public class class_310 {
    private static class_310 instance;
    public class_638 field_1687;
    public final class_315 field_1690 = new class_315();
    public final class_329 field_1705 = new class_329();
    public final class_702 field_1713 = new class_702();
    public final class_757 field_1773 = new class_757(this);
    public final class_312 field_1729 = new class_312(this);
    public class_746 field_1724;
    public class_437 field_1755;
    public class_239 field_1765;
    private class_634 networkHandler;

    public class_310() {
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public class_634 method_1562() {
        return networkHandler;
    }

    public void method_1507(class_437 screen) {
        field_1755 = screen;
        // Screens are always sized to a fixed 427 by 240, not to the window.
        if (screen != null) screen.method_25423(this, 427, 240);
    }

    public void method_1574() {
        if (field_1755 == null) method_1508();
        field_1773.method_3190(1.0F);
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
        field_1713.tick();
    }

    public void method_1508() {
        while (field_1690.field_1886.method_1436()) method_1536();
        while (field_1690.field_1904.method_1436()) method_1583();
    }

    /**
     * Only swings the main hand; Minecraft's attack also hits the entity or block under the
     * crosshair.
     */
    public boolean method_1536() {
        if (field_1724 != null) field_1724.method_6104(class_1268.field_5808);
        return false;
    }

    /**
     * Only swings the main hand and does not use the held item or interact with the target.
     */
    public void method_1583() {
        if (field_1724 != null) field_1724.method_6104(class_1268.field_5808);
    }

    public void joinWorld(MinecraftServer server, GameProfile profile) {
        class_2535 connection = new class_2535();
        field_1687 = new class_638();
        field_1724 = new class_746(field_1687, profile);
        field_1755 = null;
        field_1765 = null;
        field_1713.particles.clear();
        networkHandler = new class_634(connection);
        class_3222 serverPlayer = server.connect(connection, profile);
        field_1724.permissionLevel = serverPlayer.permissionLevel;
        field_1724.mainHandStack = serverPlayer.mainHandStack;
        field_1724.method_5814(serverPlayer.method_23317(), serverPlayer.method_23318(), serverPlayer.method_23321());
        field_1687.method_8649(field_1724);
        ClientPlayConnectionEvents.JOIN.invoker().onPlayReady(networkHandler, null, this);
    }

    public void disconnect(MinecraftServer server) {
        ClientPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(networkHandler, this);
        server.disconnect();
        field_1755 = null;
        field_1724 = null;
        field_1687 = null;
        networkHandler = null;
    }
}
