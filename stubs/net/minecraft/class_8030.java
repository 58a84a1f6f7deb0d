// Stand-in for Minecraft's ScreenRect (intermediary class_8030).
package net.minecraft;

public record class_8030(int left, int top, int width, int height) {
}
