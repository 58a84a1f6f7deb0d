/*
 * Mod entry point; onInitialize wires up three things. First, each player's properties are saved
 * when their connection closes. Second, a request/response exchange reports the player's
 * include_blocks and include_entities settings back to the client that asked. Third, the commands
 * are registered. Both payload types are registered with PayloadTypeRegistry before the receiver
 * that uses them is installed.
 */
package own.worlddrag;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import own.worlddrag.i.ServerPlayerEntityI;
import own.worlddrag.payloads.CheckInstalledAndFieldsRequestPayload;
import own.worlddrag.payloads.CheckInstalledAndFieldsResponsePayload;

public class WorldDrag implements ModInitializer {
    public static final String MOD_ID = "worlddrag";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        //Save when player disconnect
        ServerPlayConnectionEvents.DISCONNECT.register((serverPlayNetworkHandler, minecraftServer) -> {
            ((ServerPlayerEntityI) serverPlayNetworkHandler.field_14140).getProperties().save();
        });


        //IS INSTALLED global and individual fields checks
        PayloadTypeRegistry.playC2S().register(CheckInstalledAndFieldsRequestPayload.ID,CheckInstalledAndFieldsRequestPayload.CODEC);
        // The request is registered for client-to-server and the response for server-to-client;
        // the receiver below needs the first, and send needs the second.
        PayloadTypeRegistry.playS2C().register(CheckInstalledAndFieldsResponsePayload.ID, CheckInstalledAndFieldsResponsePayload.CODEC);
        // On each request, the reply carries the player's current include_blocks and
        // include_entities values, and only after it is sent does setClientSide run for that
        // player.
        ServerPlayNetworking.registerGlobalReceiver(CheckInstalledAndFieldsRequestPayload.ID, (customPayload, context) -> {
            var player = ((ServerPlayerEntityI) context.player());
            var properties = player.getProperties();
            ServerPlayNetworking.send(context.player(),
                    new CheckInstalledAndFieldsResponsePayload(
                            properties.getIncludeBlocks(),
                            properties.getIncludeEntities()
                    )
            );
            player.setClientSide();
        });


        //Register Command
        Command.register();
    }
}
