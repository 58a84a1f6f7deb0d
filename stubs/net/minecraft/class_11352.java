// Stand-in for Minecraft's NbtReadView (intermediary class_11352).
package net.minecraft;

public class class_11352 {
    private final class_2487 nbt;

    private class_11352(class_2487 nbt) {
        this.nbt = nbt;
    }

    /**
     * The reporter and registries are ignored here, unlike in Minecraft's read view.
     */
    public static class_11352 method_71417(class_8942 reporter, class_5455 registries, class_2487 nbt) {
        return new class_11352(nbt);
    }

    public class_2487 getNbt() {
        return nbt;
    }
}
