// Stand-in for Minecraft's ServerPlayerEntity (intermediary class_3222).
package net.minecraft;

import com.mojang.authlib.GameProfile;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    private final MinecraftServer field_13995;
    public class_3244 field_13987;

    public class_3222(MinecraftServer server, class_3218 world, GameProfile profile) {
        super(world, profile);
        this.field_13995 = server;
    }

    public MinecraftServer method_5682() {
        return field_13995;
    }

    /**
     * The overlay flag is ignored, so every message goes to chat and none to the action bar.
     */
    @Override
    public void method_7353(class_2561 message, boolean overlay) {
        field_13987.connection.clientbound.add(() -> class_310.method_1551().field_1705.method_1743().method_1812(message));
    }
}
