/*
 * Checks CompressedSafe twice: against a map-backed collector, where saved states come back at
 * their positions, and against the server world, where block data does not spill from a chest onto
 * the next block.
 */
package own.worlddrag.safe;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;

import org.junit.jupiter.api.Test;

import own.worlddrag.Game;
import own.worlddrag.collector.BlockInfo;
import own.worlddrag.collector.EntityNbtCollector;
import own.worlddrag.selection.Selection;

class CompressedSafeTest {
    private static final class_2680 AIR = class_2246.field_10124.method_9564();

    @Test
    void givesBackTheSavedStatesAtTheirPositions() {
        // Corners are inclusive, so the box holds 4 by 2 by 3 = 24 positions.
        Selection selection = new Selection(-2, 5, 3, 1, 6, 5);
        class_2680[] palette = {class_2246.field_10340.method_9564(), class_2246.field_10566.method_9564(), AIR,
                class_2246.field_10034.method_9564().withFacing(class_2350.field_11034), class_2246.field_10034.method_9564().withFacing(class_2350.field_11039)};
        Map<class_2338, class_2680> world = new HashMap<>();
        int i = 0;
        // i * 7 % 5 walks the palette as 0, 2, 4, 1, 3 and repeats, so neighbours differ and all
        // five states, air among them, are used.
        for (class_2338 pos : selection) world.put(pos, palette[i++ * 7 % palette.length]);
        BlockInfo info = new BlockInfo();
        // The collector refills the same BlockInfo for every position, so the result only matches
        // if save reads each position's values before the next call.
        CompressedSafe safe = new CompressedSafe(selection, pos -> {
            info.pos = pos;
            info.state = world.get(pos);
            return info;
        }, EntityNbtCollector.NONE);
        safe.save();

        Map<class_2338, class_2680> back = new HashMap<>();
        for (Iterator<BlockInfo> infos = safe.getBlockInfos(); infos.hasNext(); ) {
            BlockInfo next = infos.next();
            // The position is copied into a new class_2338, so the map key does not share
            // next.pos.
            back.put(new class_2338(next.pos), next.state);
        }
        assertEquals(world, back);
    }

    @Test
    void aPlainBlockAfterAChestCarriesNoBlockData() {
        try (Game game = Game.fresh()) {
            game.run("/setblock 0 0 0 chest{key:\"value\"}", "/setblock 1 0 0 stone");
            CompressedSafe safe = new CompressedSafe(new Selection(0, 0, 0, 1, 0, 0), game.main.server.world);
            safe.save();
            Iterator<BlockInfo> infos = safe.getBlockInfos();
            assertNotNull(infos.next().nbt);
            // The stone after the chest must come back with null nbt.
            assertNull(infos.next().nbt);
        }
    }
}
