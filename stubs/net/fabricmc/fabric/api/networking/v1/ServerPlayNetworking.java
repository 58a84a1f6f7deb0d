// Stand-in for Fabric API's ServerPlayNetworking: payloads go as bytes through the player's connection.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_8710;

public final class ServerPlayNetworking {
    private static final Map<class_2960, PlayPayloadHandler<?>> HANDLERS = new HashMap<>();

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
        return HANDLERS.putIfAbsent(type.id(), handler) == null;
    }

    public static void send(class_3222 player, class_8710 payload) {
        class_2960 id = payload.method_56479().id();
        byte[] bytes = PayloadTypeRegistry.playS2C().encode(payload);
        player.field_13987.connection.clientbound.add(() -> ClientPlayNetworking.receive(id, bytes));
    }

    @SuppressWarnings("unchecked")
    public static void receive(class_3222 player, class_2960 id, byte[] bytes) {
        var handler = (PlayPayloadHandler<class_8710>) HANDLERS.get(id);
        // Payloads are also dropped silently when the player's server has its vanilla flag set, a
        // check that Fabric API's receive path does not have.
        if (handler == null || player.method_5682().vanilla) return;
        handler.receive(PayloadTypeRegistry.playC2S().decode(id, bytes), () -> player);
    }

    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    public interface Context {
        class_3222 player();
    }
}
