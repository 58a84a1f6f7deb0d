// Stand-in for Minecraft's NbtWriteView (intermediary class_11362).
package net.minecraft;

public class class_11362 {
    private final class_2487 nbt = new class_2487();

    private class_11362() {
    }

    /**
     * The reporter and registries are ignored here, unlike in Minecraft's write view.
     */
    public static class_11362 method_71459(class_8942 reporter, class_5455 registries) {
        return new class_11362();
    }

    public class_2487 method_71475() {
        return nbt;
    }
}
