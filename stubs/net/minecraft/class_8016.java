// Stand-in for Minecraft's GuiNavigationPath (intermediary class_8016).
package net.minecraft;

public interface class_8016 {
}
