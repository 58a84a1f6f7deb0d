/*
 * Tests the config screen that the config key opens: its layout, typing a name to set the
 * controlling item at once, an unknown name, and persistence into the next Game. item reads the
 * setting through the client player's ClientPlayerEntityI properties.
 */
package own.worlddrag.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import own.worlddrag.Game;
import own.worlddrag.client.i.ClientPlayerEntityI;

class ConfigScreenTest {
    private static String item(Game game) {
        return ((ClientPlayerEntityI) game.main.client.field_1724).getProperties().getControllingItem();
    }

    @Test
    void keyNOpensTheScreenWithTheCurrentItem() {
        try (Game game = Game.fresh()) {
            // The text field shows the current item's name, and the widget right of it shows that
            // item.
            assertEquals("""
                    screen WorldDrag Config
                      TextWidget "WorldDrag Config" at 165, 60 size 96x9
                      TextWidget "Controlling item" at 72, 83 size 120x20
                      TextFieldWidget "Stick" at 200, 83 size 120x20
                      ItemStackWidget minecraft:stick at 328, 83 size 20x20
                    """, game.run("press config", "screen"));
        }
    }

    @Test
    void aTypedNameBecomesTheControllingItemAtOnce() {
        try (Game game = Game.fresh()) {
            // erase 5 removes the five letters of Stick before blaze is typed; the item changes
            // before the screen closes.
            assertTrue(game.run("press config", "erase 5", "type blaze", "screen").contains("  ItemStackWidget minecraft:blaze_rod at"));
            assertEquals("minecraft:blaze_rod", item(game));
            game.run("close");
            // The player still holds a stick, so requirementsMet stays false until a blaze rod is
            // held.
            assertFalse(WorldDragClient.HANDLER.requirementsMet(), "the stick no longer controls");
            game.run("hold minecraft:blaze_rod");
            assertTrue(WorldDragClient.HANDLER.requirementsMet());
        }
    }

    @Test
    void aNameThatMatchesNothingShowsAirAndKeepsTheItem() {
        try (Game game = Game.fresh()) {
            // A name that matches no item shows air but leaves the saved item as the stick.
            assertTrue(game.run("press config", "erase 5", "type qqq", "screen").contains("  ItemStackWidget minecraft:air at"));
            assertEquals("minecraft:stick", item(game));
        }
    }

    @Test
    void theItemIsKeptForTheNextRun() {
        try (Game game = Game.fresh()) {
            game.run("press config", "erase 5", "type blaze", "close");
        }
        // new Game(false) keeps the config folder, so the field shows Blaze Rod.
        try (Game game = new Game(false)) {
            assertTrue(game.run("press config", "screen").contains("TextFieldWidget \"Blaze Rod\""));
        }
    }
}
