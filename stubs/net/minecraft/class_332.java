// Stand-in for Minecraft's DrawContext (intermediary class_332).
package net.minecraft;

public class class_332 {
}
