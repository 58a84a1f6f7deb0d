// Stand-in for Minecraft's GameRenderer (intermediary class_757): it finds what the crosshair targets.
package net.minecraft;

public class class_757 {
    private final class_310 client;

    public class_757(class_310 client) {
        this.client = client;
    }

    public boolean method_3202() {
        return client.field_1755 == null;
    }

    public void method_3190(float tickDelta) {
        class_746 player = client.field_1724;
        if (player == null) return;
        client.field_1765 = method_56153(player, player.method_55754(), player.method_55755(), tickDelta);
    }

    private class_239 method_56153(class_1297 camera, double blockRange, double entityRange, float tickDelta) {
        class_243 rotation = camera.method_5828(tickDelta);
        class_243 end = camera.method_5836(tickDelta).method_1019(rotation.method_1021(blockRange));
        // Traces no blocks or entities, placing the target at full block reach; Minecraft raycasts
        // both.
        return class_3965.method_17778(end, class_2350.method_10142(rotation.field_1352, rotation.field_1351, rotation.field_1350), class_2338.method_49638(end));
    }
}
