/*
 * Fixed-length bit buffer packed into longs, supporting reads, writes and clears of 0 to 64 bits
 * at any bit offset, including fields that span two adjacent longs. Bit i lives in values[i>>>6]
 * at position i&63, counted from the low end. Each operation returns the bits that were in the
 * field beforehand, and iterator wraps the same methods around a movable cursor.
 */
package own.worlddrag.bits;

import java.util.Arrays;
import java.util.RandomAccess;

import net.minecraft.class_3532;

public class BitEditor implements RandomAccess {

    private long[] values;
    public final int length;

    public BitEditor(int length) {
        values = new long[class_3532.method_15384(length/64d)];
        this.length = length;
    }

    protected void checkSpace(int index, int size) {
        // Rejects widths outside 0 to 64 and any field whose end, index+size, passes length; for
        // example, index 60 with 8 bits on a length of 64 is refused.
        if (size < 0 || size > 64)
            throw new IllegalArgumentException(size+" bits do not fit in a long");
        if (index+size>length)
            throw new IllegalArgumentException("for " + index + "+" + size + " bits is not enough space left. The capacity is " + this.length);
    }
    public LongIterator iterator() {
        // read, write and clear act at the cursor without moving it, next advances by the given
        // width, and hasNext checks that a field of that width still fits.
        return new LongIterator() {
            int index;

            @Override
            public boolean hasNext(int bits) {
                return index+bits <= length;
            }

            @Override
            public long read(int bits) {
                return readAt(index,bits);
            }

            @Override
            public long write(long value, int bits) {
                return writeAt(index,value,bits);
            }

            @Override
            public long clear(int bits) {
                return clearAt(index,bits);
            }

            @Override
            public void next(int bits) {
                index+=bits;
            }

            @Override
            public int getIndex() {
                return index;
            }

            @Override
            public void setIndex(int index) {
                this.index = index;
            }
        };
    }

    public long writeAt(int index, long value, int bits) {
        checkSpace(index, bits);

        // A zero width passes checkSpace even at index == length, so returning here avoids
        // touching values[listIndex], which may lie past the array.
        if (bits == 0) return 0L;

        long area = Bits.fillBits(bits);
        // Masking first keeps stray high bits of value out of the neighbouring fields.
        value &= area;

        // The low six bits pick the position inside a long and the rest pick the long; for
        // example, index 70 is bit 6 of values[1].
        int bitIndex = index & 0b111111;
        int listIndex = index >>> 6;
        long before = values[listIndex];
        values[listIndex] = (before & ~(area<<bitIndex)) | (value << bitIndex);

        // space is how many bits of the field fit in the first long. For index 60 and 8 bits,
        // space is 4: the low 4 bits go into the top of values[0] and value>>>4 goes into the
        // bottom of values[1].
        int space = 64-bitIndex;
        if (bits>space) {
            long beforeS = values[listIndex+1];
            values[listIndex+1] = (beforeS & ~(area>>>(space))) | (value >>> space);
            return (before >>> bitIndex | beforeS << (space)) & area;
        }
        return (before >>> bitIndex) & area;
    }

    public long readAt(int index, int bits) {
        checkSpace(index, bits);

        if (bits == 0) return 0L;

        int bitIndex = index & 0b111111;
        int listIndex = index >>> 6;
        long area =  Bits.fillBits(bits);
        long value = (values[listIndex] >>> bitIndex) & area;

        int space = 64-bitIndex;
        if (bits > space) {
            // The upper part comes from the next long shifted up by space and is ORed onto the
            // lower part already read.
            return (values[listIndex+1] << space) & area | value;
        }
        return value;
    }
    public long clearAt(int index, int bits) {
        checkSpace(index, bits);
        if (bits == 0) return 0L;

        int bitIndex = index & 0b111111;
        int listIndex = index >>> 6;

        long area = Bits.fillBits(bits);
        long before = values[listIndex];
        // Uses the same split as writeAt, but only zeroes the field.
        values[listIndex] = (before & ~(area<<bitIndex));

        int space = 64-bitIndex;
        if (bits>space) {
            long beforeS = values[listIndex+1];
            values[listIndex+1] =  (beforeS & ~(area>>>(space)));
            return (before >>> bitIndex | (beforeS << (space))) & area;
        }
        return (before >>> bitIndex) & area;
    }

    @Override
    public String toString() {
        return "BitEditor{" +
                "values=" + (values.length>3 ? Arrays.toString(Arrays.copyOf(values,3)).replace("]",", ...×"+(values.length-3)+"]") : Arrays.toString(values)) +
                ", length=" + length +
                '}';
    }
}
