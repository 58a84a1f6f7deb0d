/*
 * Checks that after one tick the client uses AllFeaturesMode with the server's include settings.
 * Changing a behavior on the server then updates those settings on the client without another
 * tick.
 */
package own.worlddrag.client;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import own.worlddrag.Game;
import own.worlddrag.client.modes.AllFeaturesMode;

class HandshakeTest {
    @Test
    void theServerAnswersTheRequestAndSendsNewIncludes() {
        try (Game game = Game.fresh()) {
            game.run("tick");
            assertInstanceOf(AllFeaturesMode.class, WorldDragClient.HANDLER.getInteraction());
            assertTrue(WorldDragClient.HANDLER.getInteraction().doesIncludeBlocks());
            game.run("/worlddrag behavior includeBlocks false", "/worlddrag behavior includeEntities false");
            assertFalse(WorldDragClient.HANDLER.getInteraction().doesIncludeBlocks());
            assertFalse(WorldDragClient.HANDLER.getInteraction().doesIncludeEntities());
        }
    }
}
