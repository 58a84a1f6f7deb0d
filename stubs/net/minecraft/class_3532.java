// Stand-in for Minecraft's MathHelper (intermediary class_3532).
package net.minecraft;

public class class_3532 {
    public static int method_15357(double value) {
        int i = (int) value;
        return value < i ? i - 1 : i;
    }

    public static int method_15384(double value) {
        int i = (int) value;
        return value > i ? i + 1 : i;
    }

    public static float method_15393(float degrees) {
        float f = degrees % 360.0F;
        if (f >= 180.0F) f -= 360.0F;
        if (f < -180.0F) f += 360.0F;
        return f;
    }

    /**
     * Exact Math.atan2 here, while Minecraft's version uses a table-based approximation.
     */
    public static double method_15349(double y, double x) {
        return Math.atan2(y, x);
    }
}
