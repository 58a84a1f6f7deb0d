// Stand-in for Fabric Loader's implementation: reads fabric.mod.json and calls the entrypoints, main before client.
package net.fabricmc.loader.impl;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;

public final class FabricLoaderImpl implements FabricLoader {
    public static final FabricLoaderImpl INSTANCE = new FabricLoaderImpl();
    private boolean launched;

    @Override
    public Path getConfigDir() {
        return Path.of("").toAbsolutePath().resolve("config");
    }

    public static List<JsonObject> mods() {
        List<JsonObject> mods = new ArrayList<>();
        try {
            // Mods come only from fabric.mod.json resources on the system class path, and no mods
            // folder is scanned.
            for (URL url : Collections.list(ClassLoader.getSystemClassLoader().getResources("fabric.mod.json"))) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    mods.add(new JsonParser().parse(reader).getAsJsonObject());
                }
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return mods;
    }

    public static List<String> strings(JsonObject object, String key) {
        List<String> out = new ArrayList<>();
        if (object != null && object.has(key)) {
            for (JsonElement element : object.getAsJsonArray(key)) out.add(element.getAsString());
        }
        return out;
    }

    public synchronized void launch() {
        if (launched) return;
        launched = true;
        List<JsonObject> mods = mods();
        try {
            for (JsonObject mod : mods) {
                // Only plain class-name strings work here. Fabric Loader also accepts adapter
                // objects and method or field references.
                for (String name : strings(mod.getAsJsonObject("entrypoints"), "main")) {
                    ((ModInitializer) Class.forName(name).getConstructor().newInstance()).onInitialize();
                }
            }
            for (JsonObject mod : mods) {
                for (String name : strings(mod.getAsJsonObject("entrypoints"), "client")) {
                    ((ClientModInitializer) Class.forName(name).getConstructor().newInstance()).onInitializeClient();
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
