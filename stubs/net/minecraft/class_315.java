// Stand-in for Minecraft's GameOptions (intermediary class_315): the key bindings.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_315 {
    private static final class_304.class_11900 GAMEPLAY = class_304.class_11900.method_74698(class_2960.method_60654("gameplay"));
    public final class_304 field_1886 = new class_304("key.attack", 0, GAMEPLAY);
    public final class_304 field_1904 = new class_304("key.use", 1, GAMEPLAY);
    /**
     * Only the attack and use bindings exist here, not Minecraft's full set.
     */
    public final List<class_304> allKeys = new ArrayList<>(List.of(field_1886, field_1904));
}
