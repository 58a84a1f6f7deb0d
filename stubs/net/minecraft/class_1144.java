// Stand-in for Minecraft's SoundManager (intermediary class_1144).
package net.minecraft;

public class class_1144 {
}
