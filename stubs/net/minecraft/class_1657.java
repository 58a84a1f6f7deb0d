// Stand-in for Minecraft's PlayerEntity (intermediary class_1657).
package net.minecraft;

import com.mojang.authlib.GameProfile;

public abstract class class_1657 extends class_1309 {
    private final GameProfile profile;
    public int permissionLevel;

    public class_1657(class_1937 world, GameProfile profile) {
        super(class_1299.field_6097, world);
        this.profile = profile;
        this.uuid = profile.id();
    }

    public GameProfile method_7334() {
        return profile;
    }

    public boolean method_64475(int level) {
        return permissionLevel >= level;
    }

    /**
     * Both ranges are fixed here, while Minecraft reads them from player attributes that modifiers
     * can change.
     */
    public double method_55754() {
        return 4.5;
    }

    public double method_55755() {
        return 3.0;
    }

    public abstract void method_7353(class_2561 message, boolean overlay);
}
