// Stand-in for Minecraft's ServerWorld (intermediary class_3218): its block changes are sent to the client.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    private final MinecraftServer server;

    public class_3218(MinecraftServer server) {
        super(false);
        this.server = server;
    }

    @Override
    public void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags) {
        class_2338 key = new class_2338(pos);
        class_2586 blockEntity = method_8321(key);
        class_2487 data = blockEntity == null ? null : blockEntity.data.method_10553();
        server.sendToClient(client -> {
            client.field_1687.method_41928(key, newState, flags);
            if (data != null) client.field_1687.applyBlockEntityData(key, data);
        });
    }

    @Override
    public void blockEntityChanged(class_2586 blockEntity) {
        class_2338 key = blockEntity.getPos();
        class_2487 data = blockEntity.data.method_10553();
        server.sendToClient(client -> client.field_1687.applyBlockEntityData(key, data));
    }

    public void tick() {
        // Only advances the time; a Minecraft server world tick also runs blocks, entities and
        // weather.
        time++;
    }
}
