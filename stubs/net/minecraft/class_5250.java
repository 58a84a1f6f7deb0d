// Stand-in for Minecraft's MutableText (intermediary class_5250).
package net.minecraft;

import com.google.gson.Gson;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class class_5250 implements class_2561 {
    private static final Map<String, Map<String, String>> LANGUAGES = new ConcurrentHashMap<>();
    private final String literal;
    private final String key;

    class_5250(String literal, String key) {
        this.literal = literal;
        this.key = key;
    }

    @Override
    public String getString() {
        if (key == null) return literal;
        String[] parts = key.split("\\.");
        // Reads only en_us.json files from the classpath, trying the namespace from the key's
        // second segment and then minecraft, where Minecraft uses its loaded language.
        for (String namespace : parts.length > 1 ? List.of(parts[1], "minecraft") : List.of("minecraft")) {
            String translation = LANGUAGES.computeIfAbsent(namespace, class_5250::loadLanguage).get(key);
            if (translation != null) return translation;
        }
        return key;
    }

    private static Map<String, String> loadLanguage(String namespace) {
        Map<String, String> translations = new HashMap<>();
        try {
            for (URL url : Collections.list(class_5250.class.getClassLoader().getResources("assets/" + namespace + "/lang/en_us.json"))) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    Map<?, ?> json = new Gson().fromJson(reader, Map.class);
                    if (json != null) json.forEach((k, v) -> translations.put(String.valueOf(k), String.valueOf(v)));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return translations;
    }

    @Override
    public String toString() {
        return getString();
    }
}
