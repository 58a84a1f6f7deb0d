/*
 * BitEditor divided into equal elements of one fixed width, so element i occupies bits i*bits
 * through i*bits+bits-1. The element methods turn an element index into a bit offset and call the
 * base methods. elementIterator walks the elements in order, and refactorBits copies every element
 * into a new editor with a different width or count.
 */
package own.worlddrag.bits;

import java.util.RandomAccess;

public class RABitEditor extends BitEditor implements RandomAccess {
    public final int bits;
    public final int elements;

    public RABitEditor(int neededBits, int elements) {
        // The total size is width times count; for example, 3 bits for 100 elements gives a
        // 300-bit buffer.
        super(neededBits*elements);
        if (neededBits>64) throw new IllegalArgumentException("a long can't save more than 64 bits");
        this.bits = neededBits;
        this.elements = elements;
    }


    public long readAt(int elementI) {
        // Element index times width gives the bit offset, so element 10 at 3 bits starts at bit
        // 30.
        return readAt(elementI*bits,bits);
    }
    public long writeAt(int elementI,long value) {
        return writeAt(elementI*bits,value,bits);
    }
    public long clearAt(int elementI) {
        return clearAt(elementI*bits,bits);
    }

    @Override
    public String toString() {
        return "RABitEditor{" +
                "neededBits=" + bits +
                ", " + super.toString() +
                '}';
    }

    public ElementLongIterator elementIterator() {
        return new ElementLongIterator() {
            private int elementIndex = 0;

            @Override
            public boolean hasNext() {
                return elementIndex < elements;
            }

            @Override
            public long read() {
                return readAt(elementIndex);
            }

            @Override
            public long write(long value) {
                return writeAt(elementIndex,value);
            }

            @Override
            public long clear() {
                return clearAt(elementIndex);
            }

            @Override
            public void next() {
                elementIndex++;
            }

            @Override
            public int getIndex() {
                return elementIndex;
            }

            @Override
            public void setIndex(int elementIndex) {
                this.elementIndex = elementIndex;
            }
        };
    }


    //This could be done better tho
    public RABitEditor refactorBits(int neededBits, int elements) {
        // Copies elements in order from the first, reading at this editor's width and writing at
        // the new one, where writeAt masks off any bits above the new width. The loop runs over
        // this editor's element count, so elements must be at least that count, or checkSpace
        // throws once the new buffer is full; any extra elements stay zero.
        RABitEditor renew = new RABitEditor(neededBits,elements);
        ElementLongIterator from = elementIterator();
        ElementLongIterator to = renew.elementIterator();
        while (from.hasNext()) {
            to.writeNext(from.readNext());
        }
        return renew;
    }
}
