/*
 * Runs drags against a server started with vanillaServer true, where /worlddrag is unknown. The
 * client falls back to VanillaCompatibleMode, moves blocks with the vanilla clone command, and
 * says in chat that rotation is not available.
 */
package own.worlddrag.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import own.worlddrag.Game;
import own.worlddrag.client.modes.VanillaCompatibleMode;

class VanillaModeTest {
    @Test
    void dragsEndInTheVanillaCloneCommand() {
        try (Game game = DragTest.selected(true)) {
            assertInstanceOf(VanillaCompatibleMode.class, WorldDragClient.HANDLER.getInteraction());
            assertEquals("[chat] Unknown or incomplete command, see below for error\n", game.run("/worlddrag info"));
            // The box is 2 by 2 by 1, so the clone reports 4 blocks, the air spot included; the
            // blocks end up shifted by (2, 0, -1).
            assertEquals("[chat] Successfully cloned 4 block(s)\n", game.run("look 1.5 0.5 4", "press attack", "look 4.5 0.5 4", "tick", "release attack"));
            String moved = game.run("show" + DragTest.AREA);
            assertEquals("block 2, 0, 3 minecraft:stone\nblock 3, 0, 3 minecraft:dirt\nblock 2, 1, 3 minecraft:chest[facing=north] {a:\"b\"}\n", moved);
            game.run("look 2.5 0.5 3", "press use", "look 5.5 0.5 6", "tick", "release use", "tick");
            String copied = game.run("show" + DragTest.AREA);
            // The use drag keeps the moved blocks and adds more, five lines in all, the last a
            // chest facing north.
            assertTrue(copied.startsWith("block 2, 0, 3 minecraft:stone\nblock 3, 0, 3 minecraft:dirt\n") && copied.lines().count() == 5 && copied.endsWith("minecraft:chest[facing=north] {a:\"b\"}\n"), copied);
        }
    }

    @Test
    void scrollingDuringADragSaysRotationIsNotAvailable() {
        try (Game game = DragTest.selected(true)) {
            assertEquals("[chat] rotation is not available on the\nserver without  WorldDrag >=2.0  :(\n", game.run("look 1.5 0.5 4", "press attack", "look 4.5 0.5 4", "tick", "scroll 1"));
        }
    }
}
