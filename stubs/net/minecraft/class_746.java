// Stand-in for Minecraft's ClientPlayerEntity (intermediary class_746).
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_746 extends class_1657 {
    public class_746(class_638 world, GameProfile profile) {
        super(world, profile);
    }

    /**
     * Ignores overlay, which Minecraft shows on the action bar.
     */
    @Override
    public void method_7353(class_2561 message, boolean overlay) {
        class_310.method_1551().field_1705.method_1743().method_1812(message);
    }
}
