package own.worlddrag.bits;

public class Bits {
    //Returns an empty long or the amount of bits you want filled with 1s
    public static long fillBits(int size) {
        // Java masks shift counts to 6 bits, so 1L<<64 would be 1. That is why 64 needs its own
        // case.
        return size == 64 ? -1L : (1L<<size)-1L;
    }

    //Bits needed to store values up to max; for an amount of values pass amount-1.
    //Negative numbers give 64.
    public static int neededBits(long max) {
        return 64-Long.numberOfLeadingZeros(max);
    }
}
