// Stand-in for Minecraft's TickPriority (intermediary class_1953).
package net.minecraft;

public enum class_1953 {
    field_9314
}
