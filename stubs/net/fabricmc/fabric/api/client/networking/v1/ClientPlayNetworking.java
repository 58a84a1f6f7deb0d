// Stand-in for Fabric API's ClientPlayNetworking: payloads go as bytes through the client's connection.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2535;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_8710;

public final class ClientPlayNetworking {
    private static final Map<class_2960, PlayPayloadHandler<?>> HANDLERS = new HashMap<>();

    /**
     * There is no check that the payload type has a registered codec, unlike Fabric API, which
     * throws for an unknown payload type.
     */
    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
        return HANDLERS.putIfAbsent(type.id(), handler) == null;
    }

    public static void send(class_8710 payload) {
        class_2960 id = payload.method_56479().id();
        byte[] bytes = PayloadTypeRegistry.playC2S().encode(payload);
        class_2535 connection = class_310.method_1551().method_1562().connection;
        connection.serverbound.add(() -> ServerPlayNetworking.receive(connection.player, id, bytes));
    }

    @SuppressWarnings("unchecked")
    public static void receive(class_2960 id, byte[] bytes) {
        var handler = (PlayPayloadHandler<class_8710>) HANDLERS.get(id);
        if (handler == null) return;
        handler.receive(PayloadTypeRegistry.playS2C().decode(id, bytes), class_310::method_1551);
    }

    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    public interface Context {
        class_310 client();
    }
}
