// Stand-in for Minecraft's WorldChunk (intermediary class_2818): one chunk view over its whole world, always block and entity ticking.
package net.minecraft;

public class class_2818 {
    private final class_1937 world;

    public class_2818(class_1937 world) {
        this.world = world;
    }

    public class_2680 method_12010(class_2338 pos, class_2680 state, int flags) {
        class_2338 key = new class_2338(pos);
        class_2680 before = world.method_8320(key);
        if (before == state) return null;
        if (state.method_26215()) world.blocks.remove(key);
        else world.blocks.put(key, state);
        if (before.method_26204() != state.method_26204()) world.blockEntities.remove(key);
        if (state.method_31709() && !world.blockEntities.containsKey(key)) {
            class_2586 blockEntity = state.method_26204().createBlockEntity(key, state);
            blockEntity.world = world;
            world.blockEntities.put(key, blockEntity);
        }
        return before;
    }

    /**
     * Every chunk reports the same fixed level type, whatever its loading state.
     */
    public class_3194 method_12225() {
        return class_3194.field_44857;
    }
}
