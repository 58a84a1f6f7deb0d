// Stand-in for Minecraft's NavigationDirection (intermediary class_8028).
package net.minecraft;

public enum class_8028 {
    UP,
    DOWN,
    LEFT,
    RIGHT
}
