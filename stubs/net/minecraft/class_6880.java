// Stand-in for Minecraft's RegistryEntry (intermediary class_6880).
package net.minecraft;

public interface class_6880<T> {
    String method_55840();

    static <T> class_6880<T> of(class_2960 id) {
        return id::toString;
    }
}
