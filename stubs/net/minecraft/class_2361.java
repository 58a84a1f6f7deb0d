// Stand-in for Minecraft's IdList (intermediary class_2361).
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class class_2361<T> implements class_2359<T>, Iterable<T> {
    private final Map<T, Integer> idOf = new IdentityHashMap<>();
    private final List<T> values = new ArrayList<>();

    /**
     * A repeated value keeps its first id here; Minecraft's add returns nothing and assigns the
     * next id.
     */
    public int add(T value) {
        Integer known = idOf.get(value);
        if (known != null) return known;
        idOf.put(value, values.size());
        values.add(value);
        return values.size() - 1;
    }

    @Override
    public int method_10206(T value) {
        return idOf.getOrDefault(value, -1);
    }

    @Override
    public T method_10200(int index) {
        return index >= 0 && index < values.size() ? values.get(index) : null;
    }

    @Override
    public int method_10204() {
        return values.size();
    }

    @Override
    public Iterator<T> iterator() {
        return Collections.unmodifiableList(values).iterator();
    }
}
