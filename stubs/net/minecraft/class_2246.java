// Stand-in for Minecraft's Blocks (intermediary class_2246).
package net.minecraft;

public class class_2246 {
    public static final class_2248 field_10124 = register("air", false, false);
    public static final class_2248 field_10340 = register("stone", false, false);
    public static final class_2248 field_10566 = register("dirt", false, false);
    public static final class_2248 field_10034 = register("chest", true, true);

    private static class_2248 register(String path, boolean hasFacing, boolean hasBlockEntity) {
        class_2960 id = class_2960.method_60655("minecraft", path);
        return class_7923.field_41175.register(id, new class_2248(id, hasFacing, hasBlockEntity));
    }

    static void init() {
    }
}
