// Stand-in for Minecraft's BlockEntity (intermediary class_2586).
package net.minecraft;

public class class_2586 {
    private final class_2338 pos;
    private final class_2680 state;
    public class_1937 world;
    public class_2487 data = new class_2487();

    public class_2586(class_2338 pos, class_2680 state) {
        this.pos = pos;
        this.state = state;
    }

    public class_2338 getPos() {
        return pos;
    }

    /**
     * The registries argument is unused here; Minecraft passes it on when writing the entity's own
     * data.
     */
    public class_2487 method_58692(class_5455 registries) {
        class_2487 nbt = data.method_10553();
        nbt.method_10566("id", class_2519.method_23256(state.method_26204().getId().toString()));
        nbt.method_10566("x", class_2497.method_23247(pos.method_10263()));
        nbt.method_10566("y", class_2497.method_23247(pos.method_10264()));
        nbt.method_10566("z", class_2497.method_23247(pos.method_10260()));
        return nbt;
    }

    public void method_58690(class_11352 view) {
        class_2487 nbt = view.getNbt().method_10553();
        nbt.method_10551("id");
        nbt.method_10551("x");
        nbt.method_10551("y");
        nbt.method_10551("z");
        data = nbt;
    }

    public void method_5431() {
        if (world != null) world.blockEntityChanged(this);
    }
}
