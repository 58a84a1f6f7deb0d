/*
 * Drives mouse drags on the client. selected builds three blocks and selects a box with attack and
 * use clicks; each test then drags, scrolls or aims and compares the client view, the server world
 * or the particle output. The cases cover moving with attack, copying with use, turning by scroll
 * and far targeting tied to the include settings. The last case checks that clicks act as usual
 * without the controlling item or enough permission.
 */
package own.worlddrag.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_3965;

import org.junit.jupiter.api.Test;

import own.worlddrag.Game;

class DragTest {
    /**
     * The show box runs from -5 -2 -5 to 10 5 10, wide enough for the blocks before and after each
     * drag.
     */
    static final String AREA = " -5 -2 -5 10 5 10";

    static Game selected(boolean vanillaServer) {
        Game game = Game.fresh(vanillaServer);
        // An attack drag from stone to dirt and a use click on the chest leave a box of x 0 to 1,
        // y 0 to 1 at z 4. Its particle outline runs from 0 0 4 to 2 2 5, each max one past the
        // last block.
        game.run("/setblock 0 0 4 stone", "/setblock 1 0 4 dirt", "/setblock 0 1 4 chest[facing=north]{a:\"b\"}",
                "look 0.5 0.5 4", "press attack", "look 1.5 0.5 4", "release attack", "look 0.5 1.5 4", "press use", "release use");
        return game;
    }

    @Test
    void theButtonsSelectABoxThatTheParticlesOutline() {
        try (Game game = selected(false)) {
            String particles = game.run("particles");
            assertTrue(particles.matches("particles \\d+ from 0.0 0.0 4.0 to 2.0 2.0 5.0\n"), particles);
        }
    }

    @Test
    void aLeftDragMovesTheBlocksAndKeepsServerUpdatesUnderThePreview() {
        try (Game game = selected(false)) {
            // While the drag is held, the client shows the blocks at the preview spot, and the
            // server has already cut them from the source.
            String preview = game.run("look 1.5 0.5 4", "press attack", "look 4.5 0.5 4", "tick", "show client" + AREA);
            assertTrue(preview.contains("block 3, 0, 3 minecraft:dirt") && !preview.contains("block 0, 0, 4"), preview);
            assertEquals("", game.run("show" + AREA), "the server has cut the blocks");
            // A server change under the preview is hidden, so the client view stays identical.
            game.run("/setblock 3 0 3 stone");
            assertEquals(preview, game.run("show client" + AREA));
            // Dragging on moves the preview off 3 0 3, and the held-back stone appears there.
            String moved = game.run("look 7.5 0.5 6", "tick", "show client" + AREA);
            assertTrue(moved.startsWith("block 3, 0, 3 minecraft:stone\n"), "the update comes back from under the preview: " + moved);
            game.run("release attack", "tick");
            // On release the server world matches the last preview.
            assertEquals(moved, game.run("show" + AREA));
        }
    }

    @Test
    void aRightDragCopies() {
        try (Game game = selected(false)) {
            game.run("look 1.5 0.5 4", "press use", "look 4.5 0.5 4", "tick", "release use", "tick");
            String server = game.run("show" + AREA);
            // A use drag copies: the originals stay, three more blocks appear, six lines in all.
            assertTrue(server.endsWith("block 0, 0, 4 minecraft:stone\nblock 1, 0, 4 minecraft:dirt\nblock 0, 1, 4 minecraft:chest[facing=north] {a:\"b\"}\n"), server);
            assertEquals(6, server.lines().count(), server);
        }
    }

    @Test
    void scrollingDuringADragTurnsThePaste() {
        try (Game game = selected(false)) {
            int slot = game.main.client.field_1729.selectedSlot;
            // scroll 1 during the drag turns the paste a quarter, so the chest faces east, not
            // north, and the hotbar does not move.
            game.run("look 1.5 0.5 4", "press attack", "look 4.5 0.5 4", "tick", "scroll 1", "release attack", "tick");
            String server = game.run("show" + AREA);
            assertTrue(server.contains("minecraft:chest[facing=east] {a:\"b\"}") && !server.contains("north"), server);
            assertEquals(slot, game.main.client.field_1729.selectedSlot, "the hotbar did not scroll");
        }
    }

    @Test
    void theCrosshairReachesFarOnlyWithTheIncludes() {
        try (Game game = Game.fresh()) {
            // The stone at z 200 becomes the hit target while blocks are included; excluding them
            // gives hit type field_1333.
            game.run("/setblock 0 1 200 stone", "look 0.5 1.5 200", "tick");
            assertEquals(new class_2338(0, 1, 200), ((class_3965) game.main.client.field_1765).method_17777());
            game.run("/worlddrag behavior includeBlocks false", "tick");
            assertEquals(class_239.class_240.field_1333, game.main.client.field_1765.method_17783());
            // The pig at z 100 gives hit type field_1331 while entities are included, and
            // field_1333 once they are not.
            game.run("/summon pig 0 1 100", "look 0.5 1.5 100", "tick");
            assertEquals(class_239.class_240.field_1331, game.main.client.field_1765.method_17783());
            game.run("/worlddrag behavior includeEntities false", "tick");
            assertEquals(class_239.class_240.field_1333, game.main.client.field_1765.method_17783());
        }
    }

    @Test
    void withoutTheItemOrThePermissionTheClicksActAsUsual() {
        for (String refusal : new String[]{"hold minecraft:dirt", "permission 1"}) {
            try (Game game = Game.fresh()) {
                int slot = game.main.client.field_1729.selectedSlot;
                // With the refusal in place the attack click draws no particles and field_6252
                // ends true. scroll 1 steps the hotbar back one slot over nine, so slot 0 becomes
                // 8.
                game.run(refusal, "tick 60", "look 0.5 0.5 4", "press attack", "release attack", "scroll 1");
                assertEquals("particles 0\n", game.run("particles"), refusal);
                assertTrue(game.main.client.field_1724.field_6252, refusal);
                assertEquals((slot + 8) % 9, game.main.client.field_1729.selectedSlot, refusal);
            }
        }
    }
}
