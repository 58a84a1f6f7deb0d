// Stand-in for Minecraft's Navigable (intermediary class_8083).
package net.minecraft;

public interface class_8083 {
    default int method_48590() {
        return 0;
    }
}
