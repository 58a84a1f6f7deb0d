/*
 * Checks that IDTransform puts a turned box with its min corner on the destination, and that
 * Matrix equality tells a matrix from its negation.
 */
package own.worlddrag.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import net.minecraft.class_2338;

import org.junit.jupiter.api.Test;

import own.worlddrag.selection.Selection;

class TransformTest {
    @Test
    void eachQuarterTurnLandsTheBoxOnItsDestination() {
        Selection selection = new Selection(3, 0, -4, 6, 2, -3);
        class_2338 at = new class_2338(-10, 5, 20);
        for (int rotation = 0; rotation < 4; rotation++) {
            Selection moved = IDTransform.create(null, selection, at, rotation).transformI(selection);
            assertEquals(at, moved.minPos(), "rotation " + rotation);
            // The box is 4 by 3 by 2; odd quarter turns swap X and Z, giving 2 by 3 by 4.
            assertEquals(rotation % 2 == 0 ? 4 : 2, moved.sizeX(), "rotation " + rotation);
            assertEquals(rotation % 2 == 0 ? 2 : 4, moved.sizeZ(), "rotation " + rotation);
            assertEquals(3, moved.sizeY());
        }
    }

    @Test
    void aMatrixDiffersFromItsNegation() {
        assertNotEquals(new Matrix(1, 3, 1, 2, 3), new Matrix(1, 3, -1, -2, -3));
    }
}
