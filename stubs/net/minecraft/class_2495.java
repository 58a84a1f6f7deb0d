// Stand-in for Minecraft's NbtIntArray (intermediary class_2495).
package net.minecraft;

import java.util.Arrays;
import java.util.StringJoiner;

public class class_2495 implements class_2520 {
    private final int[] value;

    public class_2495(int[] value) {
        this.value = value;
    }

    public int[] method_10588() {
        return value;
    }

    @Override
    public class_2495 method_10707() {
        return new class_2495(value.clone());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2495 a && Arrays.equals(a.value, value);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(value);
    }

    @Override
    public String toString() {
        StringJoiner joiner = new StringJoiner(",", "[I;", "]");
        for (int i : value) joiner.add(Integer.toString(i));
        return joiner.toString();
    }
}
