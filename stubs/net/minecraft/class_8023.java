// Stand-in for Minecraft's GuiNavigation (intermediary class_8023).
package net.minecraft;

public interface class_8023 {
}
