// Stand-in for Minecraft's Direction (intermediary class_2350).
package net.minecraft;

public enum class_2350 {
    field_11033("down", 0, -1, 0),
    field_11036("up", 0, 1, 0),
    field_11043("north", 0, 0, -1),
    field_11035("south", 0, 0, 1),
    field_11039("west", -1, 0, 0),
    field_11034("east", 1, 0, 0);

    private final String id;
    private final int offsetX;
    private final int offsetY;
    private final int offsetZ;

    class_2350(String id, int offsetX, int offsetY, int offsetZ) {
        this.id = id;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.offsetZ = offsetZ;
    }

    public static class_2350 method_10142(double x, double y, double z) {
        class_2350 best = field_11043;
        double bestDot = 0.0;
        for (class_2350 d : values()) {
            double dot = x * d.offsetX + y * d.offsetY + z * d.offsetZ;
            if (dot > bestDot) {
                bestDot = dot;
                best = d;
            }
        }
        return best;
    }

    /**
     * Up and down return themselves here; Minecraft throws for them.
     */
    public class_2350 method_10170() {
        return switch (this) {
            case field_11043 -> field_11034;
            case field_11034 -> field_11035;
            case field_11035 -> field_11039;
            case field_11039 -> field_11043;
            default -> this;
        };
    }

    public String method_10151() {
        return id;
    }

    public static class_2350 byName(String name) {
        for (class_2350 d : values()) {
            if (d.id.equals(name)) return d;
        }
        return null;
    }
}
