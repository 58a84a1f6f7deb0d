// Stand-in for Minecraft's Block (intermediary class_2248).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_2248 extends class_4970 {
    public static final class_2361<class_2680> field_10651 = new class_2361<>();

    static {
        class_2246.init();
    }

    private final class_2960 id;
    final boolean hasBlockEntity;
    private final List<class_2680> states;

    /**
     * Blocks get either the four horizontal facings or one state here, rather than states built
     * from block properties as in Minecraft.
     */
    class_2248(class_2960 id, boolean hasFacing, boolean hasBlockEntity) {
        this.id = id;
        this.hasBlockEntity = hasBlockEntity;
        List<class_2680> made = new ArrayList<>();
        if (hasFacing) {
            for (class_2350 facing : new class_2350[] {class_2350.field_11043, class_2350.field_11034, class_2350.field_11035, class_2350.field_11039}) {
                made.add(new class_2680(this, facing));
            }
        } else {
            made.add(new class_2680(this, null));
        }
        this.states = List.copyOf(made);
        for (class_2680 state : states) {
            field_10651.add(state);
        }
    }

    public class_2680 method_9564() {
        return states.get(0);
    }

    public class_2960 getId() {
        return id;
    }

    public List<class_2680> getStates() {
        return states;
    }

    public class_2586 createBlockEntity(class_2338 pos, class_2680 state) {
        return hasBlockEntity ? new class_2586(pos, state) : null;
    }
}
