/*
 * Cursor over a bit buffer where every call names its field width: read, write and clear work at
 * the current bit index without moving it, and next moves the index by the width given. The
 * ...Next defaults act and then advance by that same width, so fields of mixed widths can be
 * processed one after another.
 */
package own.worlddrag.bits;

public interface LongIterator {
    boolean hasNext(int bits);
    long read(int bits);
    long write(long value, int bits);
    long clear(int bits);

    void next(int bits);
    int getIndex();
    void setIndex(int index);

    default long readNext(int bits) {
        var read = read(bits);
        next(bits);
        return read;
    }
    default long writeNext(long value,int bits) {
        var write = write(value,bits);
        next(bits);
        return write;
    }
    default long clearNext(int bits) {
        var clear = clear(bits);
        next(bits);
        return clear;
    }
}
