/*
 * Builds the worlddrag command tree and sends each subcommand to a handler that reads its
 * arguments from the context and then calls the public static copy, cut, clear or paste methods.
 * These methods act on the world and on the Safe stored on the player. copy captures a selection
 * into a CompressedSafe that is kept as the player's clipboard. paste replays that safe through
 * Paste.at with an IDTransform built from the destination and a rotation index, clear pastes an
 * EmptySafe over the selection, and cut runs copy and then clear. The player's
 * ServerPlayerProperties decide whether blocks and entities are written and whether the feedback
 * message is sent.
 */
package own.worlddrag;

import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2262;
import net.minecraft.class_2280;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

import own.worlddrag.i.ServerPlayerEntityI;
import own.worlddrag.payloads.CheckInstalledAndFieldsResponsePayload;
import own.worlddrag.safe.CompressedSafe;
import own.worlddrag.safe.EmptySafe;
import own.worlddrag.safe.Safe;
import own.worlddrag.selection.Selection;
import own.worlddrag.util.IDTransform;

public class Command {
	public static void register() {
		// The tree is registered inside the CommandRegistrationCallback listener, so it is built
		// whenever that event fires.
		CommandRegistrationCallback.EVENT.register((dispatcher, commandRegistryAccess, registrationEnvironment) -> {
			// The root and every subcommand sit behind the requires predicate on the source, and
			// bare /worlddrag runs help. Each behavior key has a bare form that reports its value
			// and a boolean set argument that changes it. paste takes no destination, a
			// destination alone (rotation 0), or a destination followed by 0, 90, 180 or 270,
			// which map to rotation indices 0 to 3.
			dispatcher.register(class_2170.method_9247("worlddrag").requires(serverCommandSource -> serverCommandSource.method_9259(2))
					.then(class_2170.method_9247("copy").then(class_2170.method_9244("from/at", class_2262.method_9698())
							.then(class_2170.method_9244("to", class_2262.method_9698()).executes(Command::copy))))
					.then(class_2170.method_9247("cut").then(class_2170.method_9244("from/at", class_2262.method_9698())
							.then(class_2170.method_9244("to", class_2262.method_9698()).executes(Command::cut))))
					.then(class_2170.method_9247("clear").then(class_2170.method_9244("from/at", class_2262.method_9698())
							.then(class_2170.method_9244("to", class_2262.method_9698()).executes(Command::clear))))
					.then(class_2170.method_9247("help").executes(Command::help))
					.then(class_2170.method_9247("info").executes(Command::info))
					.then(class_2170.method_9247("paste").then(class_2170.method_9244("destination", class_2262.method_9698()).then(class_2170.method_9247("0").executes(Command::pasteAt0))
							.then(class_2170.method_9247("90").executes(Command::pasteAt1))
							.then(class_2170.method_9247("180").executes(Command::pasteAt2))
							.then(class_2170.method_9247("270").executes(Command::pasteAt3))
							.executes(Command::pasteAt0))
							.executes(Command::paste))
					.then(class_2170.method_9247("behavior")
							.then(class_2170.method_9247("commandFeedback").executes(Command::commandFeedback)
									.then(class_2170.method_9244("set", BoolArgumentType.bool()).executes(Command::setCommandFeedback)))
							.then(class_2170.method_9247("includeEntities").executes(Command::includeEntities)
									.then(class_2170.method_9244("set", BoolArgumentType.bool()).executes(Command::setIncludeEntities)))
							.then(class_2170.method_9247("includeBlocks").executes(Command::includeBlocks)
									.then(class_2170.method_9244("set", BoolArgumentType.bool()).executes(Command::setIncludeBlocks))))
					.executes(Command::help));
		});
	}
	
	private static int clear(CommandContext<class_2168> context) {
		// Both corner arguments are resolved against the command source and wrapped in a
		// Selection, and the public clear overload does the actual work.
		clear(context.getSource().method_44023(), context.getSource().method_9225(), new Selection(context.getArgument("from/at", class_2280.class).method_9704(context.getSource()), context.getArgument("to", class_2280.class).method_9704(context.getSource())));
		trySendFeedback(context, "Clear!");
		return 0;
	}
	
	private static int includeEntities(CommandContext<class_2168> context) {
		ServerPlayerEntityI p = getPlayer(context);
		context.getSource().method_9226(() -> class_2561.method_30163("include entities is set to " + p.getProperties().getIncludeEntities()), false);
		return 0;
	}
	
	/**
	 * Sends the current property values only when the player reports the client-side part as
	 * installed, so the caller must change the property before calling this.
	 */
	private static void updateClientFields(class_3222 player) {
		ServerPlayerEntityI p = (ServerPlayerEntityI) player;
		if (p.hasWorldDragClientSide()) {
			ServerPlayNetworking.send(player, CheckInstalledAndFieldsResponsePayload.create(p));
		}
	}
	
	private static int includeBlocks(CommandContext<class_2168> context) {
		ServerPlayerEntityI p = getPlayer(context);
		context.getSource().method_9226(() -> class_2561.method_30163("include blocks is set to " + p.getProperties().getIncludeBlocks()), false);
		return 0;
	}
	
	private static int setIncludeEntities(CommandContext<class_2168> context) {
		// The property is changed first, the change is reported, and then updateClientFields lets
		// an installed client see the new value.
		boolean set = context.getArgument("set", Boolean.class);
		getPlayer(context).getProperties().setIncludeEntities(set);
		context.getSource().method_9226(() -> class_2561.method_30163("include entities set to " + set), false);
		updateClientFields(context.getSource().method_44023());
		return 0;
	}
	
	private static int setIncludeBlocks(CommandContext<class_2168> context) {
		boolean set = context.getArgument("set", Boolean.class);
		getPlayer(context).getProperties().setIncludeBlocks(set);
		context.getSource().method_9226(() -> class_2561.method_30163("include blocks set to " + set), false);
		updateClientFields(context.getSource().method_44023());
		return 0;
	}
	
	private static ServerPlayerEntityI getPlayer(CommandContext<class_2168> context) {
		return (ServerPlayerEntityI) context.getSource().method_44023();
	}
	
	/**
	 * Unlike the include setters, this setter sends no client update after the change.
	 */
	private static int setCommandFeedback(CommandContext<class_2168> context) {
		boolean set = context.getArgument("set", Boolean.class);
		getPlayer(context).getProperties().setCommandFeedback(set);
		context.getSource().method_9226(() -> class_2561.method_30163("personal command feedback set to " + set), false);
		return 0;
	}
	
	private static int commandFeedback(CommandContext<class_2168> context) {
		context.getSource().method_9226(() -> class_2561.method_30163("personal command feedback is set to " + getPlayer(context).getProperties().getCommandFeedback()), false);
		return 0;
	}
	
	/**
	 * rotation is an index from 0 to 3 that matches the 0, 90, 180 and 270 literals, and the
	 * destination is resolved against the source.
	 */
	private static int pasteAt(CommandContext<class_2168> context, int rotation) {
		paste(context.getSource().method_44023(), context.getSource().method_9225(), context.getArgument("destination", class_2280.class).method_9704(context.getSource()), rotation);
		trySendFeedback(context, "Paste!");
		return 0;
	}
	
	private static int pasteAt0(CommandContext<class_2168> context) {
		return pasteAt(context, 0);
	}
	
	/**
	 * The message goes only to players whose commandFeedback is on, and it is sent with true as
	 * the second argument of method_9226, where the status replies pass false.
	 */
	private static void trySendFeedback(CommandContext<class_2168> context, String feedback) {
		if (getPlayer(context).getProperties().getCommandFeedback()) {
			context.getSource().method_9226(() -> class_2561.method_30163(feedback), true);
		}
	}
	
	private static int pasteAt3(CommandContext<class_2168> context) {
		return pasteAt(context, 3);
	}
	
	private static int pasteAt2(CommandContext<class_2168> context) {
		return pasteAt(context, 2);
	}
	
	private static int pasteAt1(CommandContext<class_2168> context) {
		return pasteAt(context, 1);
	}
	
	private static int copy(CommandContext<class_2168> context) {
		copy(context.getSource().method_44023(), context.getSource().method_9225(), new Selection(context.getArgument("from/at", class_2280.class).method_9704(context.getSource()), context.getArgument("to", class_2280.class).method_9704(context.getSource())));
		trySendFeedback(context, "Copy!");
		return 0;
	}
	
	private static int cut(CommandContext<class_2168> context) {
		cut(context.getSource().method_44023(), context.getSource().method_9225(), new Selection(context.getArgument("from/at", class_2280.class).method_9704(context.getSource()), context.getArgument("to", class_2280.class).method_9704(context.getSource())));
		trySendFeedback(context, "Cut!");
		return 0;
	}
	
	/**
	 * With no destination given, this pastes at the player's method_24515 position shifted through
	 * method_10069 by minus the clipboard's sizeY, with rotation 0; for example, a sizeY of 4
	 * gives a shift of -4. With no clipboard nothing happens and no feedback is sent.
	 */
	private static int paste(CommandContext<class_2168> context) {
		class_3222 player = context.getSource().method_44023();
		ServerPlayerEntityI playerI = (ServerPlayerEntityI) player;
		// The assert only runs when assertions are enabled, and otherwise a null player fails at
		// the getCopiedSafe call.
		assert playerI != null;
		Safe copiedSafe = playerI.getCopiedSafe();
		if (copiedSafe != null) {
			paste(player, context.getSource().method_9225(), player.method_24515().method_10069(0, -copiedSafe.selection.sizeY(), 0), 0);
		}
		return 0;
	}
	
	private static int info(CommandContext<class_2168> context) {
		// String concatenation prints the safe's toString, or "null" when nothing has been copied.
		context.getSource().method_9226(() -> class_2561.method_30163("selection: " + ((ServerPlayerEntityI) context.getSource().method_44023()).getCopiedSafe()), false);
		return 0;
	}
	
	private static int help(CommandContext<class_2168> context) {
		context.getSource().method_9226(() -> class_2561.method_30163("copy: saves a copy of an area\ncut: copies and doesn't leave anything behind\nhelp: help\ninfo: informs about your clipboard\npaste: inserts the copied area into the world\nbehavior: some stuff to do while/after pasting"), false);
		return 0;
	}
	
	public static void paste(class_3222 player, class_1937 world, class_2338 destination, int rotation) {
		ServerPlayerEntityI p = (ServerPlayerEntityI) player;
		Safe safe = p.getCopiedSafe();
		ServerPlayerProperties properties = p.getProperties();
		// Nothing happens without a clipboard; otherwise IDTransform.create maps the safe's
		// selection to the destination in the world with the given rotation, and the two include
		// flags decide what Paste.at writes.
		if (safe == null) return;
		
		Paste.at(safe, IDTransform.create(world, safe.selection, destination, rotation), properties.getIncludeBlocks(), properties.getIncludeEntities());
	}
	
	public static void copy(class_3222 player, class_1937 world, Selection selection) {
		// save is called on the new safe before it replaces the player's clipboard, and the
		// earlier copy is then dropped.
		CompressedSafe safe = new CompressedSafe(selection, world);
		safe.save();
		((ServerPlayerEntityI) player).setCopiedSafe(safe);
	}
	
	public static void cut(class_3222 player, class_1937 world, Selection selection) {
		// Order matters here: copying after the clear would capture the area after it has been
		// emptied.
		copy(player, world, selection);
		clear(player, world, selection);
	}
	
	public static void clear(class_3222 player, class_1937 world, Selection selection) {
		ServerPlayerEntityI p = (ServerPlayerEntityI) player;
		ServerPlayerProperties properties = p.getProperties();
		
		// Clearing is a paste of an EmptySafe over the same selection in the same world, so it
		// follows includeBlocks and includeEntities; with both flags off, nothing is removed.
		Paste.at(new EmptySafe(selection), new IDTransform(world), properties.getIncludeBlocks(), properties.getIncludeEntities());
	}
}
