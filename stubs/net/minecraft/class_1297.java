// Stand-in for Minecraft's Entity (intermediary class_1297): position, rotation, UUID and its saved data.
package net.minecraft;

import java.util.List;
import java.util.UUID;

public class class_1297 {
    public final class_1299 type;
    public class_1937 world;
    protected UUID uuid = UUID.randomUUID();
    protected double x, y, z;
    protected float yaw, pitch;
    private boolean removed;

    public class_1297(class_1299 type, class_1937 world) {
        this.type = type;
        this.world = world;
    }

    public UUID method_5667() {
        return uuid;
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public double method_23320() {
        return y + type.eyeHeight;
    }

    public class_243 method_33571() {
        return new class_243(x, method_23320(), z);
    }

    public class_243 method_73189() {
        return new class_243(x, y, z);
    }

    public class_1937 method_73183() {
        return world;
    }

    public float method_36454() {
        return yaw;
    }

    public float method_36455() {
        return pitch;
    }

    public void method_36456(float yaw) {
        this.yaw = yaw;
    }

    public void method_36457(float pitch) {
        this.pitch = pitch;
    }

    public class_243 method_5631(float pitch, float yaw) {
        double f = Math.toRadians(pitch);
        double g = Math.toRadians(-yaw);
        return new class_243(Math.sin(g) * Math.cos(f), -Math.sin(f), Math.cos(g) * Math.cos(f));
    }

    public class_243 method_5720() {
        return method_5631(pitch, yaw);
    }

    /**
     * tickDelta is ignored here and the current rotation is returned. Minecraft interpolates
     * between the previous and current tick's pitch and yaw.
     */
    public class_243 method_5828(float tickDelta) {
        return method_5720();
    }

    /**
     * This also ignores tickDelta, while Minecraft interpolates the eye position between ticks.
     */
    public class_243 method_5836(float tickDelta) {
        return method_33571();
    }

    public class_2338 method_24515() {
        return class_2338.method_49638(method_73189());
    }

    public class_238 method_5829() {
        double half = type.width / 2;
        return new class_238(x - half, y, z - half, x + half, y + type.height, z + half);
    }

    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void method_60949(class_243 pos, float yaw, float pitch) {
        method_5814(pos.field_1352, pos.field_1351, pos.field_1350);
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public boolean method_7325() {
        return false;
    }

    public boolean method_5765() {
        return false;
    }

    public Iterable<class_1297> method_5736() {
        return List.of();
    }

    public boolean method_31481() {
        return removed;
    }

    public void method_5650(class_5529 reason) {
        removed = true;
        if (world != null) world.entities.remove(this);
    }

    /**
     * Only the id, position, rotation and UUID are saved. Minecraft's entity also writes motion,
     * flags and data specific to its type.
     */
    public boolean method_5786(class_11362 view) {
        if (removed) return false;
        class_2487 nbt = view.method_71475();
        nbt.putString("id", type.id.toString());
        class_2499 pos = new class_2499();
        pos.add(class_2489.method_23241(x));
        pos.add(class_2489.method_23241(y));
        pos.add(class_2489.method_23241(z));
        nbt.method_10566("Pos", pos);
        class_2499 rotation = new class_2499();
        rotation.add(class_2494.method_23244(yaw));
        rotation.add(class_2494.method_23244(pitch));
        nbt.method_10566("Rotation", rotation);
        nbt.method_10566("UUID", new class_2495(class_4844.method_26275(uuid)));
        return true;
    }

    public void readNbt(class_2487 nbt) {
        if (nbt.method_10580("Pos") instanceof class_2499 pos && pos.size() == 3) {
            method_5814(((class_2489) pos.get(0)).value(), ((class_2489) pos.get(1)).value(), ((class_2489) pos.get(2)).value());
        }
        if (nbt.method_10580("Rotation") instanceof class_2499 rotation && rotation.size() == 2) {
            yaw = ((class_2494) rotation.get(0)).value();
            pitch = ((class_2494) rotation.get(1)).value();
        }
        if (nbt.method_10580("UUID") instanceof class_2495 id) uuid = class_4844.method_26276(id.method_10588());
    }

    /**
     * Only two of Minecraft's removal reasons are present.
     */
    public enum class_5529 {
        field_26998,
        field_26999
    }
}
