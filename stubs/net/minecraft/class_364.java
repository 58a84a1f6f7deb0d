// Stand-in for Minecraft's Element (intermediary class_364).
package net.minecraft;

public interface class_364 {
    default void method_16014(double mouseX, double mouseY) {
    }

    default boolean method_25402(class_11909 click, boolean doubled) {
        return false;
    }

    default boolean method_25406(class_11909 click) {
        return false;
    }

    default boolean method_25403(class_11909 click, double offsetX, double offsetY) {
        return false;
    }

    default boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        return false;
    }

    default boolean method_25404(class_11908 input) {
        return false;
    }

    default boolean method_16803(class_11908 input) {
        return false;
    }

    default boolean method_25400(class_11905 input) {
        return false;
    }

    default boolean method_25405(double mouseX, double mouseY) {
        return false;
    }

    default void method_25365(boolean focused) {
    }

    default boolean method_25370() {
        return false;
    }

    default class_8016 method_48205(class_8023 navigation) {
        return null;
    }

    /**
     * Always null here, while Minecraft returns a path to this element when it is focused.
     */
    default class_8016 method_48218() {
        return null;
    }

    default class_8030 method_48202() {
        return new class_8030(0, 0, 0, 0);
    }
}
