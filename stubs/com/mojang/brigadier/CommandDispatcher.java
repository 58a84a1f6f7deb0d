// Stand-in for Brigadier's CommandDispatcher.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.ArgumentCommandNode;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;
import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private static final String UNKNOWN = "Unknown or incomplete command, see below for error";
    private static final String INCORRECT = "Incorrect argument for command";

    private final RootCommandNode<S> root = new RootCommandNode<>();

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        Parse<S> parse = new Parse<>(source);
        Command<S> command = walk(root, new StringReader(input), parse);
        if (command == null) {
            throw new CommandSyntaxException(parse.error);
        }
        return command.run(new CommandContext<>(source, parse.arguments));
    }

    /**
     * Redirects are not followed in this stub, unlike Brigadier, which lets a node hand parsing on
     * to another node.
     */
    private Command<S> walk(CommandNode<S> node, StringReader reader, Parse<S> parse) {
        if (!reader.canRead()) {
            if (node.getCommand() == null) {
                parse.fail(reader.getCursor(), UNKNOWN);
            }
            return node.getCommand();
        }
        if (node != root) {
            if (reader.peek() != ' ') {
                parse.fail(reader.getCursor(), UNKNOWN);
                return null;
            }
            reader.skip();
        }
        int start = reader.getCursor();
        boolean onlyArguments = true;
        boolean anyArgument = false;
        // When a literal matches but its subtree fails, this stub falls through to the argument
        // children. Brigadier considers only the matching literal once one matches.
        for (CommandNode<S> child : node.getChildren()) {
            if (child instanceof LiteralCommandNode<S> literal && child.canUse(parse.source)) {
                onlyArguments = false;
                reader.setCursor(start);
                if (reader.readUnquotedString().equals(literal.getLiteral())) {
                    Command<S> command = walk(child, reader, parse);
                    if (command != null) {
                        return command;
                    }
                }
            }
        }
        for (CommandNode<S> child : node.getChildren()) {
            if (child instanceof ArgumentCommandNode<S, ?> argument && child.canUse(parse.source)) {
                anyArgument = true;
                reader.setCursor(start);
                Object value;
                try {
                    value = argument.getType().parse(reader);
                } catch (CommandSyntaxException e) {
                    continue;
                }
                if (reader.canRead() && reader.peek() != ' ') {
                    continue;
                }
                Object previous = parse.arguments.put(argument.getName(), value);
                Command<S> command = walk(child, reader, parse);
                if (command != null) {
                    return command;
                }
                if (previous == null) {
                    parse.arguments.remove(argument.getName());
                } else {
                    parse.arguments.put(argument.getName(), previous);
                }
            }
        }
        reader.setCursor(start);
        parse.fail(start, onlyArguments && anyArgument ? INCORRECT : UNKNOWN);
        return null;
    }

    private static final class Parse<S> {
        private final S source;
        private final Map<String, Object> arguments = new HashMap<>();
        private String error;
        private int errorCursor = -1;

        private Parse(S source) {
            this.source = source;
        }

        private void fail(int cursor, String message) {
            if (cursor > errorCursor) {
                errorCursor = cursor;
                error = message;
            }
        }
    }
}
