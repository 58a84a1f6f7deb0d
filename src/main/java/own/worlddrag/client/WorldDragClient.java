/*
 * Client entry point that registers the config key and ties a SelectionHandler to the server
 * connection. A fresh handler is created on each join, ticked at the end of every client tick, and
 * ended and dropped on disconnect. Server responses carrying include flags are passed to the
 * current handler, and the player's properties are saved on disconnect.
 */
package own.worlddrag.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2960;
import net.minecraft.class_304;

import org.lwjgl.glfw.GLFW;

import own.worlddrag.WorldDrag;
import own.worlddrag.client.i.ClientPlayerEntityI;
import own.worlddrag.payloads.CheckInstalledAndFieldsResponsePayload;

@Environment(EnvType.CLIENT)
public class WorldDragClient implements ClientModInitializer {
    /**
     * Handles the selection on the client side.
     * <br>Null while not connected to a server.
     *
     * @see ClientPlayConnectionEvents#JOIN
     */
    public static SelectionHandler HANDLER;
    public static final class_304.class_11900 WORLDDRAG_CATEGORY_MENU = class_304.class_11900.method_74698(class_2960.method_60655(WorldDrag.MOD_ID, "menu"));
    /**
     * Defaults to the N key and is listed under the mod's own menu category.
     */
    public static final class_304 CONFIG = new class_304("key.worlddrag.config", GLFW.GLFW_KEY_N, WORLDDRAG_CATEGORY_MENU);

    @Override
    public void onInitializeClient() {
        KeyBindingHelper.registerKeyBinding(CONFIG);
        // Creating a new handler on each join means nothing from an earlier server is kept.
        ClientPlayConnectionEvents.JOIN.register((clientPlayNetworkHandler, packetSender, minecraftClient) -> HANDLER = new SelectionHandler());
        ClientTickEvents.END_CLIENT_TICK.register(minecraftClient -> {
            // Client ticks also arrive while not connected, when HANDLER is null.
            if (HANDLER != null) HANDLER.tick();
        });
        ClientPlayConnectionEvents.DISCONNECT.register((clientPlayNetworkHandler, minecraftClient) -> {
            // Ends any drag in progress before the handler is dropped.
            if (HANDLER != null) HANDLER.endDrag();
            HANDLER = null;
        });
        ClientPlayNetworking.registerGlobalReceiver(CheckInstalledAndFieldsResponsePayload.ID, (payload, context) -> {
            HANDLER.updateIncludes(payload.includeBlocks(), payload.includeEntities());
        });

        //save player properties on disconnect
        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> {
            // field_1724 may be null here. When it is set, it is cast to ClientPlayerEntityI, so
            // its runtime class must implement that interface.
            if (client.field_1724 != null) ((ClientPlayerEntityI) client.field_1724).getProperties().save();
        });
    }

    /**
     * @return true when a handler exists and all requirements to drag are met
     */
    public static boolean requirementsMet() {
        // Short-circuits to false while HANDLER is null.
        return HANDLER != null && HANDLER.requirementsMet();
    }
}
