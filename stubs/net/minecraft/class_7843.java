// Stand-in for Minecraft's SimplePositioningWidget (intermediary class_7843).
package net.minecraft;

public class class_7843 {
    public static void method_46443(class_8021 widget, int x, int y, int width, int height, float relativeX, float relativeY) {
        widget.method_48229(x + (int) ((width - widget.method_25368()) * relativeX), y + (int) ((height - widget.method_25364()) * relativeY));
    }
}
