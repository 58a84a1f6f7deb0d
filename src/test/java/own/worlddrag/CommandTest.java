/*
 * Drives the /worlddrag command end to end through Game. Each test starts from the world that
 * STRUCTURE builds, then runs commands and show lines in one run call and checks the printed text.
 * The cases cover copy, cut, paste with a quarter turn, clear, info and help, the per-player
 * behavior switches and refusal at a low permission level. The last case checks that a behavior
 * setting survives into a new Game that reuses the config folder.
 */
package own.worlddrag;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class CommandTest {
    /**
     * Three blocks and a pig inside the box 1 0 1 to 2 1 2. The chest carries a facing and block
     * data, so rotation and data copying can both be checked.
     */
    private static final String[] STRUCTURE = {"/setblock 1 0 1 stone", "/setblock 2 0 1 chest[facing=east]{key:\"value\"}", "/setblock 1 1 1 dirt", "/summon pig 2 1 2"};
    /**
     * Expected show text for the three blocks, listed by z, then y, then x; tests use startsWith
     * so the pig's entity line may follow.
     */
    private static final String ORIGINAL = """
            block 1, 0, 1 minecraft:stone
            block 2, 0, 1 minecraft:chest[facing=east] {key:"value"}
            block 1, 1, 1 minecraft:dirt
            """;

    /**
     * Game.fresh empties the config folder first, so every test begins with the behavior settings
     * a new player gets.
     */
    private static Game built() {
        Game game = Game.fresh();
        game.run(STRUCTURE);
        return game;
    }

    /**
     * Keeps the show text from the first entity line on; with no entity line indexOf gives -1 and
     * substring throws.
     */
    private static String pig(String output) {
        return output.substring(output.indexOf("entity"));
    }

    @Test
    void copyThenPasteTurnsPositionsFacingAndYawAndKeepsTheChestData() {
        try (Game game = built()) {
            String original = game.run("/worlddrag copy 1 0 1 2 1 2", "show 1 0 1 2 1 2");
            // Rotation 90 is a clockwise quarter turn here: in the 2 by 2 box a block at relative
            // (x, z) goes to (1 - z, x), so the chest at (1, 0) lands at (11, 0, 11) and turns
            // from east to south. The pig at relative (1.5, 1.5) goes to (0.5, 1.5), which is
            // (10.5, 1.0, 11.5).
            String pasted = game.run("/worlddrag paste 10 0 10 90", "show 9 0 9 12 2 12");
            assertTrue(original.startsWith(ORIGINAL), original);
            assertTrue(pasted.startsWith("""
                    block 11, 0, 10 minecraft:stone
                    block 11, 1, 10 minecraft:dirt
                    block 11, 0, 11 minecraft:chest[facing=south] {key:"value"}
                    entity minecraft:pig (10.5, 1.0, 11.5) yaw=90.0 uuid="""), pasted);
            // The pasted pig must get a new UUID, so the original pig's uuid= text may not appear
            // in the pasted output.
            assertFalse(pasted.contains(pig(original).substring(pig(original).indexOf("uuid="))), "the pasted pig keeps the old UUID");
            // At 180 the chest's relative (1, 0) becomes (0, 1), so it sits at (20, 0, 21) facing
            // west; at 270 it becomes (0, 0), facing north.
            assertTrue(game.run("/worlddrag paste 20 0 20 180", "show 20 0 20 21 1 21").startsWith("block 20, 0, 21 minecraft:chest[facing=west]"));
            assertTrue(game.run("/worlddrag paste 30 0 30 270", "show 30 0 30 31 1 31").startsWith("block 30, 0, 30 minecraft:chest[facing=north]"));
        }
    }

    @Test
    void cutLeavesTheSourceEmptyAndPastesElsewhere() {
        try (Game game = built()) {
            // Cut removes the blocks and the pig at 2.5, 1, 2.5, so a show over a wider box prints
            // nothing.
            assertEquals("", game.run("/worlddrag cut 1 0 1 2 1 2", "show 0 0 0 3 3 3"));
            // Without a rotation argument facing and yaw stay as they were, and everything shifts
            // by (4, 0, 4), putting the pig at 6.5, 1.0, 6.5.
            assertTrue(game.run("/worlddrag paste 5 0 5", "show 5 0 5 6 1 6").startsWith("""
                    block 5, 0, 5 minecraft:stone
                    block 6, 0, 5 minecraft:chest[facing=east] {key:"value"}
                    block 5, 1, 5 minecraft:dirt
                    entity minecraft:pig (6.5, 1.0, 6.5) yaw=0.0"""));
        }
    }

    @Test
    void aPastePartlyBelowTheWorldPlacesTheRest() {
        try (Game game = built()) {
            // The bottom layer at y -65 is not placed, but the dirt from the upper layer still
            // lands at y -64 and is the first line shown.
            assertTrue(game.run("/worlddrag copy 1 0 1 2 1 2", "/worlddrag paste 5 -65 5", "show 5 -65 5 6 -64 6").startsWith("block 5, -64, 5 minecraft:dirt\n"));
        }
    }

    @Test
    void clearEmptiesTheBoxOnServerAndClient() {
        try (Game game = built()) {
            // show client reads the client's view of the world, so the clear must reach both
            // sides.
            assertEquals("", game.run("/worlddrag clear 1 0 1 2 1 2", "show 0 0 0 3 3 3", "show client 0 0 0 3 3 3"));
        }
    }

    @Test
    void pasteWithoutDestinationGoesBelowTheFeet() {
        try (Game game = built()) {
            // With no destination the min corner takes the player's block x and z, and the two
            // layers sit at y 8 and 9, right under feet at y 10.
            assertTrue(game.run("/worlddrag copy 1 0 1 2 1 2", "/tp 7 10 7", "/worlddrag paste", "show 7 8 7 8 9 8").startsWith("""
                    [chat] Teleported Player to 7.5, 10.0, 7.5
                    block 7, 8, 7 minecraft:stone
                    block 8, 8, 7 minecraft:chest[facing=east]"""));
        }
    }

    @Test
    void infoHelpAndBareCommandAnswerInChat() {
        try (Game game = built()) {
            assertEquals("[chat] selection: null\n", game.run("/worlddrag info"));
            // The max corner prints one past the last block, so copy 1 0 1 2 1 2 shows
            // (1,0,1->3,2,3) and a volume of 2 * 2 * 2 = 8.
            assertEquals("[chat] selection: (1,0,1->3,2,3) = 8\n", game.run("/worlddrag copy 1 0 1 2 1 2", "/worlddrag info"));
            String help = game.run("/worlddrag help");
            assertTrue(help.startsWith("[chat] copy: saves a copy of an area\n"), help);
            assertEquals(help, game.run("/worlddrag"));
        }
    }

    @Test
    void behaviorIsShownSetAndObeyed() {
        try (Game game = built()) {
            // After fresh, blocks are included and personal command feedback is off.
            assertEquals("[chat] include blocks is set to true\n[chat] personal command feedback is set to false\n",
                    game.run("/worlddrag behavior includeBlocks", "/worlddrag behavior commandFeedback"));
            // With feedback on each action confirms in chat, and with entities excluded the paste
            // brings no pig, as the next show text ending on the dirt line confirms.
            assertEquals("[chat] personal command feedback set to true\n[chat] include entities set to false\n[chat] Copy!\n[chat] Paste!\n",
                    game.run("/worlddrag behavior commandFeedback true", "/worlddrag behavior includeEntities false", "/worlddrag copy 1 0 1 2 1 2", "/worlddrag paste 5 0 5"));
            assertTrue(game.run("show 5 0 5 6 1 6").endsWith("block 5, 1, 5 minecraft:dirt\n"), "no pig is pasted");
            String noBlocks = game.run("/worlddrag behavior includeBlocks false", "/worlddrag behavior includeEntities true", "/worlddrag cut 1 0 1 2 1 2", "show 1 0 1 2 1 2");
            // With blocks excluded and entities included, cut leaves all three blocks and takes
            // only the pig, so the text ends with ORIGINAL and no entity line.
            assertTrue(noBlocks.endsWith("[chat] Cut!\n" + ORIGINAL), noBlocks);
            assertEquals("[chat] Clear!\n", game.run("/worlddrag clear 9 9 9 9 9 9"));
        }
    }

    @Test
    void nothingCopiedOrTooLowAPermissionChangesNothing() {
        try (Game game = built()) {
            // Pasting with nothing copied places nothing; once the original blocks and all entity
            // lines are removed, the show text is empty.
            assertEquals("", game.run("/worlddrag paste 5 0 5", "/worlddrag paste", "show 0 -5 0 8 3 8").replace(ORIGINAL, "").replaceAll("entity .*\n", ""));
            // At permission level 1 the command is not found, and the blocks stay put.
            assertEquals("[chat] Unknown or incomplete command, see below for error\n", game.run("permission 1", "/worlddrag cut 1 0 1 2 1 2"));
            assertTrue(game.run("show 1 0 1 2 1 2").startsWith(ORIGINAL));
        }
    }

    @Test
    void behaviorIsKeptForTheNextRun() {
        // This Game saves the setting under config, and new Game(false) skips fresh, so it reads
        // that file back.
        try (Game game = Game.fresh()) {
            game.run("/worlddrag behavior includeEntities false");
        }
        try (Game game = new Game(false)) {
            assertEquals("[chat] include entities is set to false\n", game.run("/worlddrag behavior includeEntities"));
        }
    }
}
