// Stand-in for Minecraft's World (intermediary class_1937): blocks, block entities and entities of one dimension, height -64 to 319.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

public abstract class class_1937 implements class_1922 {
    public final Map<class_2338, class_2680> blocks = new HashMap<>();
    public final Map<class_2338, class_2586> blockEntities = new HashMap<>();
    public final List<class_1297> entities = new ArrayList<>();
    private final class_5455 registries = new class_5455();
    private final class_2818 chunk = new class_2818(this);
    private final boolean isClient;
    protected long time;

    protected class_1937(boolean isClient) {
        this.isClient = isClient;
    }

    public boolean method_8608() {
        return isClient;
    }

    public class_5455 method_30349() {
        return registries;
    }

    /**
     * Always reports the overworld dimension type, whatever this world is.
     */
    public class_6880<class_2874> method_40134() {
        return class_6880.of(class_2960.method_60654("overworld"));
    }

    public long method_8510() {
        return time;
    }

    /**
     * The bounds are fixed here; in Minecraft the dimension sets the height limits.
     */
    public boolean method_31606(class_2338 pos) {
        return pos.method_10264() < -64 || pos.method_10264() >= 320;
    }

    @Override
    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2246.field_10124.method_9564());
    }

    @Override
    public class_2586 method_8321(class_2338 pos) {
        return blockEntities.get(pos);
    }

    /**
     * Every position maps to the same single chunk object.
     */
    public class_2818 method_8500(class_2338 pos) {
        return chunk;
    }

    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        if (method_31606(pos)) return false;
        class_2680 before = chunk.method_12010(pos, state, flags);
        if (before == null) return false;
        if ((flags & 2) != 0) method_8413(pos, before, state, flags);
        method_66016(pos, before, state);
        return true;
    }

    public void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags) {
    }

    public void method_66016(class_2338 pos, class_2680 oldState, class_2680 newState) {
    }

    public void blockEntityChanged(class_2586 blockEntity) {
    }

    /**
     * Schedules nothing, so block ticks never run; Minecraft queues the tick for a later game
     * tick.
     */
    public void method_64311(class_2338 pos, class_2248 block, int delay, class_1953 priority) {
    }

    public boolean method_8649(class_1297 entity) {
        if (entity == null || entityByUuid(entity.method_5667()) != null) return false;
        entity.world = this;
        entities.add(entity);
        return true;
    }

    public class_1297 entityByUuid(UUID uuid) {
        for (class_1297 entity : entities) if (entity.method_5667().equals(uuid)) return entity;
        return null;
    }

    public <T extends class_1297> List<T> method_18023(class_5575<class_1297, T> filter, class_238 box, Predicate<? super T> predicate) {
        List<T> out = new ArrayList<>();
        for (class_1297 entity : entities) {
            T cast = filter.method_31796(entity);
            if (cast != null && !entity.method_31481() && entity.method_5829().method_994(box) && predicate.test(cast)) out.add(cast);
        }
        return out;
    }

    @Override
    public class_3965 method_17742(class_3959 context) {
        class_243 from = context.method_17750();
        class_243 to = context.method_17747();
        class_243 delta = to.method_1020(from);
        class_2338.class_2339 pos = new class_2338.class_2339().method_10102(from.field_1352, from.field_1351, from.field_1350);
        int[] step = {(int) Math.signum(delta.field_1352), (int) Math.signum(delta.field_1351), (int) Math.signum(delta.field_1350)};
        double[] start = {from.field_1352, from.field_1351, from.field_1350};
        double[] d = {delta.field_1352, delta.field_1351, delta.field_1350};
        int[] cell = {pos.method_10263(), pos.method_10264(), pos.method_10260()};
        double[] next = new double[3];
        double[] stepT = new double[3];
        for (int i = 0; i < 3; i++) {
            stepT[i] = step[i] == 0 ? Double.MAX_VALUE : Math.abs(1 / d[i]);
            next[i] = step[i] == 0 ? Double.MAX_VALUE : ((step[i] > 0 ? cell[i] + 1 : cell[i]) - start[i]) / d[i];
        }
        double t = 0;
        while (t <= 1) {
            class_2338 blockPos = new class_2338(cell[0], cell[1], cell[2]);
            // Any non-air block stops the ray as a full cube; Minecraft tests each block's own
            // shape.
            if (!method_8320(blockPos).method_26215()) return new class_3965(from.method_1019(delta.method_1021(t)), blockPos, false);
            int axis = next[0] < next[1] ? (next[0] < next[2] ? 0 : 2) : (next[1] < next[2] ? 1 : 2);
            t = next[axis];
            next[axis] += stepT[axis];
            cell[axis] += step[axis];
        }
        return class_3965.method_17778(to, class_2350.method_10142(delta.field_1352, delta.field_1351, delta.field_1350), class_2338.method_49638(to));
    }
}
