// Stand-in for Minecraft's Drawable (intermediary class_4068).
package net.minecraft;

public interface class_4068 {
}
