// Stand-in for Minecraft's NbtDouble (intermediary class_2489).
package net.minecraft;

public final class class_2489 implements class_2520 {
    private final double value;

    private class_2489(double value) {
        this.value = value;
    }

    public static class_2489 method_23241(double value) {
        return new class_2489(value);
    }

    public double value() {
        return value;
    }

    @Override
    public class_2489 method_10707() {
        return this;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2489 d && Double.compare(d.value, value) == 0;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(value);
    }

    @Override
    public String toString() {
        return value + "d";
    }
}
