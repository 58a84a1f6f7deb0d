// Stand-in for Minecraft's DynamicRegistryManager (intermediary class_5455).
package net.minecraft;

public class class_5455 {
    public class_5455() {
    }
}
