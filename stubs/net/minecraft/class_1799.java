// Stand-in for Minecraft's ItemStack (intermediary class_1799).
package net.minecraft;

public class class_1799 {
    public static final class_1799 field_8037 = new class_1799(class_1802.field_8162, 0);

    private final class_1792 item;

    /**
     * The count is ignored and never stored, unlike Minecraft's item stack.
     */
    public class_1799(class_1792 item, int count) {
        this.item = item;
    }

    public class_1792 method_7909() {
        return item;
    }
}
