// Stand-in for Minecraft's DefaultedRegistry (intermediary class_7922).
package net.minecraft;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_7922<T> implements class_2378<T>, Iterable<T> {
    private final class_2960 defaultId;
    private final Map<class_2960, T> byId = new LinkedHashMap<>();
    private final Map<T, class_2960> idOf = new IdentityHashMap<>();

    public class_7922(String defaultId) {
        this.defaultId = class_2960.method_60654(defaultId);
    }

    public T register(class_2960 id, T value) {
        if (byId.containsKey(id) || idOf.containsKey(value)) throw new IllegalStateException("Already registered: " + id);
        byId.put(id, value);
        idOf.put(value, id);
        return value;
    }

    /**
     * An unregistered value gives null here; Minecraft's defaulted registry gives its default id.
     */
    @Override
    public class_2960 method_10221(T value) {
        return idOf.get(value);
    }

    @Override
    public T method_63535(class_2960 id) {
        T value = id == null ? null : byId.get(id);
        return value != null ? value : byId.get(defaultId);
    }

    @Override
    public Iterator<T> iterator() {
        return Collections.unmodifiableCollection(byId.values()).iterator();
    }
}
