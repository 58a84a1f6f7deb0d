// Stand-in for Minecraft's CommandExecutionC2SPacket (intermediary class_7472).
package net.minecraft;

public record class_7472(String command) implements class_2596 {
}
