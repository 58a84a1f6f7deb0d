// Stand-in for Minecraft's client main: the game with its integrated server, acting on lines read from standard input.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.fabricmc.loader.impl.FabricLoaderImpl;
import net.minecraft.class_1132;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2535;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_7472;

public final class Main {
    public final class_310 client;
    public final class_1132 server;

    public Main(boolean vanillaServer) {
        client = class_310.method_1551() != null ? class_310.method_1551() : new class_310();
        FabricLoaderImpl.INSTANCE.launch();
        server = new class_1132(vanillaServer);
        String name = "Player";
        client.joinWorld(server, new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name));
    }

    public static void main(String[] args) throws IOException {
        Main game = new Main(Arrays.asList(args).contains("--vanilla-server"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            if (!line.isBlank()) game.handle(line.trim());
        }
        game.close();
    }

    public void handle(String line) {
        String[] words = line.split(" +");
        int ticks = 1;
        try {
            if (line.startsWith("/")) {
                client.method_1562().method_52787(new class_7472(line.substring(1)));
            } else switch (words[0]) {
                case "show" -> show(words);
                case "permission" -> {
                    int level = Integer.parseInt(words[1]);
                    server.player.permissionLevel = level;
                    server.sendToClient(c -> c.field_1724.permissionLevel = level);
                }
                case "tick" -> ticks = words.length > 1 ? Integer.parseInt(words[1]) : 1;
                default -> System.out.println("unknown line: " + line);
            }
        } catch (RuntimeException e) {
            System.out.println("bad line: " + line + " (" + e + ")");
        }
        for (int i = 0; i < ticks; i++) tick();
    }

    public void tick() {
        class_2535 connection = client.method_1562().connection;
        client.method_1574();
        server.tick();
        class_2535.drain(connection.clientbound);
    }

    private void show(String[] words) {
        boolean fromClient = words[1].equals("client");
        class_1937 world = fromClient ? client.field_1687 : server.world;
        int[] c = Arrays.stream(words, fromClient ? 2 : 1, fromClient ? 8 : 7).mapToInt(Integer::parseInt).toArray();
        for (class_2338 pos : class_2338.method_10094(c[0], c[1], c[2], c[3], c[4], c[5])) {
            class_2680 state = world.method_8320(pos);
            if (state.method_26215()) continue;
            class_2586 blockEntity = world.method_8321(pos);
            System.out.println("block " + pos + " " + state + (blockEntity == null ? "" : " " + blockEntity.data));
        }
        for (class_1297 entity : world.entities) {
            class_2338 pos = entity.method_24515();
            if (entity instanceof class_1657 || pos.method_10263() < Math.min(c[0], c[3]) || pos.method_10263() > Math.max(c[0], c[3]) || pos.method_10264() < Math.min(c[1], c[4]) || pos.method_10264() > Math.max(c[1], c[4]) || pos.method_10260() < Math.min(c[2], c[5]) || pos.method_10260() > Math.max(c[2], c[5])) continue;
            System.out.println("entity " + entity.type.id + " " + entity.method_73189() + " yaw=" + entity.method_36454() + " uuid=" + entity.method_5667());
        }
    }

    public void close() {
        client.disconnect(server);
    }
}
