// Stand-in for Minecraft's MinecraftServer: one world, one player, commands and the connection to the client.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_11362;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2487;
import net.minecraft.class_2535;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_7157;

public abstract class MinecraftServer {
    public final boolean vanilla;
    public final class_3218 world = new class_3218(this);
    public final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
    public class_3222 player;
    private class_2535 connection;

    protected MinecraftServer(boolean vanilla) {
        this.vanilla = vanilla;
        VanillaCommands.register(dispatcher);
        if (!vanilla) CommandRegistrationCallback.EVENT.invoker().register(dispatcher, new class_7157(), class_2170.class_5364.field_25420);
    }

    public class_3222 connect(class_2535 connection, GameProfile profile) {
        this.connection = connection;
        player = new class_3222(this, world, profile);
        player.field_13987 = new class_3244(connection, player);
        // Every joining player gets level 4, where Minecraft derives it from operator status.
        player.permissionLevel = 4;
        player.mainHandStack = new class_1799(class_1802.field_8600, 1);
        player.method_5814(0.5, 0, 0.5);
        world.method_8649(player);
        connection.player = player;
        return player;
    }

    public void executeCommand(class_3222 source, String command) {
        try {
            dispatcher.execute(command, new class_2168(source, world));
        } catch (CommandSyntaxException e) {
            source.method_7353(class_2561.method_30163(e.getMessage()), false);
        } catch (RuntimeException e) {
            source.method_7353(class_2561.method_30163("An unexpected error occurred trying to execute that command: " + e), false);
        }
    }

    public void sendToClient(Consumer<class_310> task) {
        connection.clientbound.add(() -> task.accept(class_310.method_1551()));
    }

    public void tick() {
        class_2535.drain(connection.serverbound);
        world.tick();
        // Each tick, every non-player entity whose method_5786 call returns true is sent as a
        // whole snapshot, where Minecraft sends per-entity tracker packets.
        List<class_2487> snapshot = new ArrayList<>();
        for (class_1297 entity : world.entities) {
            class_11362 view = class_11362.method_71459(null, world.method_30349());
            if (!(entity instanceof class_1657) && entity.method_5786(view)) snapshot.add(view.method_71475());
        }
        long time = world.method_8510();
        sendToClient(client -> client.field_1687.syncEntities(snapshot, time));
    }

    public void disconnect() {
        if (!vanilla) ServerPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(player.field_13987, this);
    }
}
