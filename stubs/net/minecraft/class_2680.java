// Stand-in for Minecraft's BlockState (intermediary class_2680).
package net.minecraft;

public class class_2680 extends class_4970.class_4971 {
    private final class_2350 facing;

    class_2680(class_2248 block, class_2350 facing) {
        super(block);
        this.facing = facing;
    }

    public class_2680 withFacing(class_2350 facing) {
        for (class_2680 state : method_26204().getStates()) {
            if (state.facing != null && state.facing == facing) return state;
        }
        throw new IllegalArgumentException("Cannot set facing=" + facing + " on " + method_26204().getId());
    }

    @Override
    public class_2680 method_26186(class_2470 rotation) {
        return facing == null ? this : withFacing(rotation.method_10503(facing));
    }

    /**
     * Prints the bare id; Minecraft wraps it as Block{id} before the property list.
     */
    @Override
    public String toString() {
        return method_26204().getId() + (facing == null ? "" : "[facing=" + facing.method_10151() + "]");
    }

    /**
     * Only the facing property is accepted here, while Minecraft's state strings may set any
     * property the block declares.
     */
    public static class_2680 parse(String text) {
        int open = text.indexOf('[');
        String name = open < 0 ? text : text.substring(0, open);
        class_2960 id = class_2960.method_60654(name.trim());
        class_2248 block = class_7923.field_41175.method_63535(id);
        if (block == null || !block.getId().equals(id)) throw new IllegalArgumentException("Unknown block: " + name);
        class_2680 state = block.method_9564();
        if (open < 0) return state;
        if (!text.endsWith("]")) throw new IllegalArgumentException("Unclosed properties: " + text);
        String properties = text.substring(open + 1, text.length() - 1).trim();
        if (properties.isEmpty()) return state;
        for (String property : properties.split(",")) {
            String[] pair = property.split("=", -1);
            if (pair.length != 2 || !pair[0].trim().equals("facing") || state.facing == null) {
                throw new IllegalArgumentException("Unknown property " + property.trim() + " for " + id);
            }
            class_2350 facing = class_2350.byName(pair[1].trim());
            if (facing == null) throw new IllegalArgumentException("Unknown facing " + pair[1].trim() + " for " + id);
            state = state.withFacing(facing);
        }
        return state;
    }
}
