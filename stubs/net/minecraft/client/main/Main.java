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
import net.minecraft.class_11905;
import net.minecraft.class_11908;
import net.minecraft.class_1132;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2535;
import net.minecraft.class_2586;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_339;
import net.minecraft.class_342;
import net.minecraft.class_364;
import net.minecraft.class_437;
import net.minecraft.class_703;
import net.minecraft.class_7472;
import net.minecraft.class_7842;
import net.minecraft.class_7923;

public final class Main {
    public final class_310 client;
    public final class_1132 server;

    public Main(boolean vanillaServer) {
        client = class_310.method_1551() != null ? class_310.method_1551() : new class_310();
        FabricLoaderImpl.INSTANCE.launch();
        server = new class_1132(vanillaServer);
        // The name is always Player, where Minecraft takes it from --username; the id follows
        // Minecraft's offline-player scheme.
        String name = "Player";
        client.joinWorld(server, new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name));
    }

    /**
     * Of the launch arguments only --vanilla-server is looked at, where Minecraft's main parses
     * its options and opens a window; the loop runs until standard input ends.
     */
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
                case "look" -> look(Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3]));
                case "press" -> key(words[1]).press();
                case "release" -> key(words[1]).method_23481(false);
                case "scroll" -> {
                    int notches = Integer.parseInt(words[1]);
                    for (int i = 0; i < Math.abs(notches); i++) client.field_1729.method_1598(0, 0, Math.signum(notches));
                }
                case "hold" -> {
                    class_1799 stack = new class_1799(class_7923.field_41178.method_63535(class_2960.method_60654(words[1])), 1);
                    client.field_1724.mainHandStack = stack;
                    server.player.mainHandStack = stack;
                }
                case "particles" -> particles();
                case "type" -> {
                    focusTextField();
                    line.substring(5).codePoints().forEach(c -> client.field_1755.method_25400(new class_11905(c, 0)));
                }
                case "erase" -> {
                    focusTextField();
                    for (int i = 0; i < (words.length > 1 ? Integer.parseInt(words[1]) : 1); i++) client.field_1755.method_25404(new class_11908(259, 0, 0));
                }
                case "screen" -> screen();
                case "close" -> client.method_1507(null);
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

    private class_304 key(String name) {
        return client.field_1690.allKeys.stream().filter(key -> key.getTranslationKey().endsWith("." + name)).findFirst().orElseThrow();
    }

    private void focusTextField() {
        class_437 screen = client.field_1755;
        if (screen.method_25396().stream().noneMatch(class_364::method_25370)) screen.method_25396().stream().filter(child -> child instanceof class_342).findFirst().ifPresent(screen::method_25395);
    }

    private void screen() {
        if (client.field_1755 == null) {
            System.out.println("screen none");
            return;
        }
        System.out.println("screen " + client.field_1755.method_25440().getString());
        for (class_364 child : client.field_1755.method_25396()) {
            class_339 widget = (class_339) child;
            String kind = widget instanceof class_342 field ? "TextFieldWidget \"" + field.method_1882() + "\"" : widget instanceof class_7842 ? "TextWidget \"" + widget.method_25369().getString() + "\"" : widget.toString();
            System.out.println("  " + kind + " at " + widget.method_46426() + ", " + widget.method_46427() + " size " + widget.method_25368() + "x" + widget.method_25364());
        }
    }

    private void look(double x, double y, double z) {
        class_243 eye = client.field_1724.method_33571();
        double dx = x - eye.field_1352, dy = y - eye.field_1351, dz = z - eye.field_1350;
        client.field_1724.method_36456((float) Math.toDegrees(Math.atan2(-dx, dz)));
        client.field_1724.method_36457((float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz))));
    }

    private void particles() {
        double[] box = {Double.MAX_VALUE, Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE, -Double.MAX_VALUE, -Double.MAX_VALUE};
        for (class_703 particle : client.field_1713.particles) {
            double[] at = {particle.x, particle.y, particle.z};
            for (int i = 0; i < 3; i++) {
                box[i] = Math.min(box[i], at[i]);
                box[i + 3] = Math.max(box[i + 3], at[i]);
            }
        }
        int count = client.field_1713.particles.size();
        System.out.println("particles " + count + (count == 0 ? "" : String.format(" from %.1f %.1f %.1f to %.1f %.1f %.1f", box[0], box[1], box[2], box[3], box[4], box[5])));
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
