// Stand-in for Minecraft's LayoutWidget (intermediary class_8133).
package net.minecraft;

import java.util.function.Consumer;

public interface class_8133 extends class_8021 {
    void method_48227(Consumer<class_8021> consumer);

    default void method_48222() {
        method_48227(element -> {
            if (element instanceof class_8133 layout) {
                layout.method_48222();
            }
        });
    }

    @Override
    default void method_48206(Consumer<class_339> consumer) {
        method_48227(element -> element.method_48206(consumer));
    }
}
