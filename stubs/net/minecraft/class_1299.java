// Stand-in for Minecraft's EntityType (intermediary class_1299).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public class class_1299 {
    private static final Map<class_2960, class_1299> TYPES = new HashMap<>();
    public static final class_1299 field_6093 = new class_1299("pig", 0.9, 0.9, 0.765);
    public static final class_1299 field_6097 = new class_1299("player", 0.6, 1.8, 1.62);
    public final class_2960 id;
    public final double width, height, eyeHeight;

    private class_1299(String name, double width, double height, double eyeHeight) {
        this.id = class_2960.method_60654(name);
        this.width = width;
        this.height = height;
        this.eyeHeight = eyeHeight;
        TYPES.put(id, this);
    }

    public static class_1299 byId(String id) {
        return TYPES.get(class_2960.method_60654(id));
    }

    public static class_1297 method_71371(class_2487 nbt, class_1937 world, class_3730 reason, Function<class_1297, class_1297> processor) {
        String id = nbt.getString("id");
        class_1299 type = id == null ? null : byId(id);
        if (type == null || type == field_6097) return null;
        // Any type becomes a plain class_1297 here, while Minecraft creates the entity class that
        // belongs to the type.
        class_1297 entity = new class_1297(type, world);
        entity.readNbt(nbt);
        return processor.apply(entity);
    }
}
