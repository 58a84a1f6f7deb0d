/*
 * Cursor over fixed-width elements rather than bit offsets: read, write and clear act on the
 * element at the current index, and next steps forward by one element. Each ...Next default
 * performs its action, advances, and returns what the action returned.
 */
package own.worlddrag.bits;

public interface ElementLongIterator {
    boolean hasNext();
    long read();
    long write(long value);
    long clear();

    void next();
    int getIndex();
    void setIndex(int elementIndex);

    default long readNext() {
        var read = read();
        next();
        return read;
    }
    default long writeNext(long value) {
        var write = write(value);
        next();
        return write;
    }
    default long clearNext() {
        var clear = clear();
        next();
        return clear;
    }
}
