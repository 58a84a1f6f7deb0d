// Stand-in for Minecraft's ServerCommandSource (intermediary class_2168): the player who runs a command.
package net.minecraft;

import java.util.function.Supplier;

public class class_2168 {
    private final class_3222 player;
    private final class_3218 world;

    public class_2168(class_3222 player, class_3218 world) {
        this.player = player;
        this.world = world;
    }

    public class_3222 method_44023() {
        return player;
    }

    public class_3218 method_9225() {
        return world;
    }

    public class_243 method_9222() {
        return player.method_73189();
    }

    public boolean method_9259(int level) {
        return player.method_64475(level);
    }

    /**
     * Feedback always goes to the player and never to operators, because the broadcast flag is
     * ignored.
     */
    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) {
        player.method_7353(feedback.get(), false);
    }
}
