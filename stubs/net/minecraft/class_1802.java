// Stand-in for Minecraft's Items (intermediary class_1802).
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_8162 = register("air", "Air");
    public static final class_1792 field_8600 = register("stick", "Stick");
    public static final class_1792 field_20391 = register("stone", "Stone");
    public static final class_1792 field_8831 = register("dirt", "Dirt");
    public static final class_1792 field_8106 = register("chest", "Chest");
    public static final class_1792 field_8894 = register("blaze_rod", "Blaze Rod");

    private static class_1792 register(String path, String name) {
        return class_7923.field_41178.register(class_2960.method_60655("minecraft", path), new class_1792(name));
    }

    static void init() {
    }
}
