// Stand-in for Minecraft's vanilla commands that the mod and its tries need: setblock, summon, tp, clone and execute in.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2246;
import net.minecraft.class_2262;
import net.minecraft.class_2267;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;

public final class VanillaCommands {
    private static final ArgumentType<String> WORD = reader -> reader.readUnquotedString();
    private static final ArgumentType<String> REST = reader -> {
        String rest = reader.getRemaining();
        reader.setCursor(reader.getString().length());
        return rest;
    };

    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(root("setblock").then(class_2170.method_9244("pos", class_2262.method_9698())
                .then(class_2170.method_9244("block", REST).executes(VanillaCommands::setblock))));
        dispatcher.register(root("summon").then(class_2170.method_9244("entity", WORD)
                .then(class_2170.method_9244("pos", class_2262.method_9698()).executes(VanillaCommands::summon))));
        dispatcher.register(root("tp").then(class_2170.method_9244("pos", class_2262.method_9698()).executes(VanillaCommands::tp)));
        var modes = class_2170.method_9247("replace");
        for (String mode : new String[]{"move", "force", "normal"}) modes.then(class_2170.method_9247(mode).executes(context -> clone(context, mode)));
        dispatcher.register(root("clone").then(class_2170.method_9247("from").then(class_2170.method_9244("dimension", WORD)
                .then(class_2170.method_9244("begin", class_2262.method_9698()).then(class_2170.method_9244("end", class_2262.method_9698())
                        .then(class_2170.method_9244("destination", class_2262.method_9698()).then(class_2170.method_9247("strict").then(modes)).then(modes)))))));
        dispatcher.register(root("execute").then(class_2170.method_9247("in").then(class_2170.method_9244("dimension", WORD)
                .then(class_2170.method_9247("run").then(class_2170.method_9244("command", REST).executes(context -> {
                    checkDimension(context);
                    return dispatcher.execute(context.getArgument("command", String.class), context.getSource());
                }))))));
    }

    private static LiteralArgumentBuilder<class_2168> root(String name) {
        return class_2170.method_9247(name).requires(source -> source.method_9259(2));
    }

    private static class_2338 pos(CommandContext<class_2168> context, String name) {
        return context.getArgument(name, class_2267.class).method_9704(context.getSource());
    }

    private static void checkDimension(CommandContext<class_2168> context) throws CommandSyntaxException {
        String dimension = context.getArgument("dimension", String.class);
        // Only the overworld passes, where Minecraft also accepts its nether and end dimensions.
        if (!dimension.equals("minecraft:overworld") && !dimension.equals("overworld")) throw new CommandSyntaxException("Unknown dimension '" + dimension + "'");
    }

    private static void feedback(CommandContext<class_2168> context, String text) {
        context.getSource().method_9226(() -> class_2561.method_30163(text), true);
    }

    private static int setblock(CommandContext<class_2168> context) throws CommandSyntaxException {
        class_2338 pos = pos(context, "pos");
        String text = context.getArgument("block", String.class);
        int dataStart = text.indexOf('{');
        class_2680 state;
        try {
            state = class_2680.parse(dataStart < 0 ? text : text.substring(0, dataStart));
        } catch (IllegalArgumentException e) {
            throw new CommandSyntaxException(e.getMessage());
        }
        class_3218 world = context.getSource().method_9225();
        // The result of placing is not checked, so setting the same state again still reports
        // success; Minecraft's setblock fails then, and also takes a destroy, keep or replace
        // mode.
        world.method_8652(pos, state, 3);
        class_2586 blockEntity = world.method_8321(pos);
        if (blockEntity != null && dataStart >= 0) {
            blockEntity.data = parseData(text.substring(dataStart));
            blockEntity.method_5431();
        }
        feedback(context, "Changed the block at " + pos.method_10263() + ", " + pos.method_10264() + ", " + pos.method_10260());
        return 1;
    }

    /**
     * Accepts only a flat list of key:"value" pairs stored as strings, where Minecraft's SNBT also
     * takes numbers, lists, nested compounds and unquoted values.
     */
    private static class_2487 parseData(String text) throws CommandSyntaxException {
        if (!text.endsWith("}")) throw new CommandSyntaxException("Expected '}' at the end of " + text);
        class_2487 data = new class_2487();
        String body = text.substring(1, text.length() - 1).trim();
        int i = 0;
        while (i < body.length()) {
            int colon = body.indexOf(':', i);
            if (colon < 0 || colon + 1 >= body.length() || body.charAt(colon + 1) != '"') throw new CommandSyntaxException("Expected key:\"value\" in " + text);
            int end = body.indexOf('"', colon + 2);
            if (end < 0) throw new CommandSyntaxException("Unclosed quoted string in " + text);
            data.putString(body.substring(i, colon).trim(), body.substring(colon + 2, end));
            i = end + 1;
            while (i < body.length() && (body.charAt(i) == ',' || body.charAt(i) == ' ')) i++;
        }
        return data;
    }

    private static int summon(CommandContext<class_2168> context) throws CommandSyntaxException {
        String id = context.getArgument("entity", String.class);
        class_1299 type = class_1299.byId(id);
        if (type == null || type == class_1299.field_6097) throw new CommandSyntaxException("Unknown entity type '" + id + "'");
        class_2338 pos = pos(context, "pos");
        class_1297 entity = new class_1297(type, context.getSource().method_9225());
        entity.method_5814(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5);
        context.getSource().method_9225().method_8649(entity);
        // Names the id path, such as pig, where Minecraft's summon names the entity's display
        // name.
        feedback(context, "Summoned new " + type.id.method_12832());
        return 1;
    }

    /**
     * Only the executing player moves, to a block position centered on x and z; Minecraft's tp
     * also takes target entities, exact coordinates and rotation.
     */
    private static int tp(CommandContext<class_2168> context) {
        class_2338 pos = pos(context, "pos");
        var player = context.getSource().method_44023();
        double x = pos.method_10263() + 0.5, y = pos.method_10264(), z = pos.method_10260() + 0.5;
        player.method_5814(x, y, z);
        player.method_5682().sendToClient(client -> client.field_1724.method_5814(x, y, z));
        feedback(context, "Teleported " + player.method_7334().name() + " to " + x + ", " + y + ", " + z);
        return 1;
    }

    private static int clone(CommandContext<class_2168> context, String mode) throws CommandSyntaxException {
        checkDimension(context);
        class_2338 begin = pos(context, "begin");
        class_2338 end = pos(context, "end");
        class_2338 destination = pos(context, "destination");
        class_3218 world = context.getSource().method_9225();
        int minX = Math.min(begin.method_10263(), end.method_10263()), minY = Math.min(begin.method_10264(), end.method_10264()), minZ = Math.min(begin.method_10260(), end.method_10260());
        List<class_2338> from = new ArrayList<>();
        for (class_2338 pos : class_2338.method_10094(begin.method_10263(), begin.method_10264(), begin.method_10260(), end.method_10263(), end.method_10264(), end.method_10260())) from.add(pos);
        List<class_2680> states = new ArrayList<>();
        List<class_2487> data = new ArrayList<>();
        for (class_2338 pos : from) {
            states.add(world.method_8320(pos));
            class_2586 blockEntity = world.method_8321(pos);
            data.add(blockEntity == null ? null : blockEntity.data.method_10553());
        }
        // force and normal act alike, strict changes nothing, and no overlap or size check runs,
        // unlike Minecraft's clone.
        if (mode.equals("move")) for (class_2338 pos : from) world.method_8652(pos, class_2246.field_10124.method_9564(), 2);
        for (int i = 0; i < from.size(); i++) {
            class_2338 target = destination.method_10069(from.get(i).method_10263() - minX, from.get(i).method_10264() - minY, from.get(i).method_10260() - minZ);
            world.method_8652(target, states.get(i), 2);
            class_2586 blockEntity = world.method_8321(target);
            if (blockEntity != null && data.get(i) != null) {
                blockEntity.data = data.get(i);
                blockEntity.method_5431();
            }
        }
        feedback(context, "Successfully cloned " + from.size() + " block(s)");
        return from.size();
    }
}
