// Stand-in for Minecraft's Widget (intermediary class_8021).
package net.minecraft;

import java.util.function.Consumer;

public interface class_8021 {
    void method_46421(int x);

    void method_46419(int y);

    int method_46426();

    int method_46427();

    int method_25368();

    int method_25364();

    default class_8030 method_48202() {
        return new class_8030(method_46426(), method_46427(), method_25368(), method_25364());
    }

    default void method_48229(int x, int y) {
        method_46421(x);
        method_46419(y);
    }

    void method_48206(Consumer<class_339> consumer);
}
