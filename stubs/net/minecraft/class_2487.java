// Stand-in for Minecraft's NbtCompound (intermediary class_2487).
package net.minecraft;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.StringJoiner;
import java.util.function.BiConsumer;

public class class_2487 implements class_2520 {
    private final Map<String, class_2520> entries = new LinkedHashMap<>();

    public class_2520 method_10566(String key, class_2520 value) {
        return entries.put(key, value);
    }

    public class_2520 method_10580(String key) {
        return entries.get(key);
    }

    public void method_10551(String key) {
        entries.remove(key);
    }

    public class_2487 method_10553() {
        class_2487 copy = new class_2487();
        entries.forEach((k, v) -> copy.entries.put(k, v.method_10707()));
        return copy;
    }

    @Override
    public class_2520 method_10707() {
        return method_10553();
    }

    public void method_68561(BiConsumer<String, class_2520> consumer) {
        entries.forEach(consumer);
    }

    public Collection<class_2520> method_68567() {
        return entries.values();
    }

    public void putString(String key, String value) {
        entries.put(key, class_2519.method_23256(value));
    }

    /**
     * Gives null when the key is absent or holds no string, whereas Minecraft's getString returns
     * an Optional.
     */
    public String getString(String key) {
        return entries.get(key) instanceof class_2519 s ? s.value() : null;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2487 c && c.entries.equals(entries);
    }

    @Override
    public int hashCode() {
        return entries.hashCode();
    }

    @Override
    public String toString() {
        StringJoiner joiner = new StringJoiner(",", "{", "}");
        entries.forEach((k, v) -> joiner.add((k.matches("[A-Za-z0-9._+-]+") ? k : class_2519.method_23256(k).toString()) + ":" + v));
        return joiner.toString();
    }
}
