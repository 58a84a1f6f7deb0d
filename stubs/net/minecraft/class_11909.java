// Stand-in for Minecraft's Click (intermediary class_11909).
package net.minecraft;

public record class_11909(double x, double y, class_11910 buttonInfo) {
}
