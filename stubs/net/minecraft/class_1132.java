// Stand-in for Minecraft's IntegratedServer (intermediary class_1132): the single-player server in the client's JVM.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_1132 extends MinecraftServer {
    public class_1132(boolean vanilla) {
        super(vanilla);
    }
}
