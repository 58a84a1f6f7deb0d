/*
 * Checks BitEditor with a value that crosses a long boundary, and checks that TreeBitEditor takes
 * more fragments after earlier ones split a node.
 */
package own.worlddrag.bits;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class BitEditorTest {
    @Test
    void aValueOf64BitsIsStoredAndReadAcrossTwoLongs() {
        BitEditor editor = new BitEditor(70);
        // Offset 3 with width 64 covers bits 3 to 66, spanning the first and second long; the
        // second writeAt returns the value it overwrote.
        editor.writeAt(3, 0x8123456789ABCDEFL, 64);
        assertEquals(0x8123456789ABCDEFL, editor.writeAt(3, -2L, 64));
        assertEquals(-2L, editor.readAt(3, 64));
    }

    @Test
    void fragmentsRegisterOntoANodeThatAnEarlierSplitTrimmed() {
        TreeBitEditor<String> shorter = new TreeBitEditor<>();
        shorter.registerAll(new TreeBitEditor.Fragment<>(0b000, 3, "a"), new TreeBitEditor.Fragment<>(0b100, 3, "b"));
        // Both cases register the two 3-bit fragments first, then one shorter fragment, which must
        // not throw.
        assertDoesNotThrow(() -> shorter.register(new TreeBitEditor.Fragment<>(0b0, 1, "c")));
        TreeBitEditor<String> diverging = new TreeBitEditor<>();
        diverging.registerAll(new TreeBitEditor.Fragment<>(0b000, 3, "a"), new TreeBitEditor.Fragment<>(0b100, 3, "b"));
        assertDoesNotThrow(() -> diverging.register(new TreeBitEditor.Fragment<>(0b10, 2, "d")));
    }
}
