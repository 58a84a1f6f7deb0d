// Stand-in for Minecraft's Registries (intermediary class_7923).
package net.minecraft;

public class class_7923 {
    public static final class_7922<class_1792> field_41178 = new class_7922<>("minecraft:air");
    public static final class_7922<class_2248> field_41175 = new class_7922<>("minecraft:air");

    static {
        class_1802.init();
        class_2246.init();
    }
}
