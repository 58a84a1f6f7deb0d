// Stand-in for Minecraft's Selectable (intermediary class_6379).
package net.minecraft;

public interface class_6379 {
    class_6380 method_37018();

    default boolean method_37303() {
        return true;
    }

    enum class_6380 {
        field_33784,
        field_33785,
        field_33786
    }
}
