/*
 * Growable list of primitive longs that starts with 32 slots and doubles its array when full.
 * Reads are checked against size, not against array length.
 */
package app.signal.core;

import app.util.StringHelper;

import java.util.Arrays;

public final class LongList {
    public long[] values;
    public int size;

    public LongList() {
        values = new long[32];
        size = 0;
    }

    public final long getValue(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(StringHelper.concatMixed5(46, "Invalid index ", index, ", size is ", size));
        } else {
            return values[index];
        }
    }

    public final void add(long i) {
        if (size == values.length) {
            // For example, the 33rd add finds size 32 equal to the array length of 32 and copies
            // the values into a 64-slot array.
            values = Arrays.copyOf(values, size << 1);
        }

        values[size++] = i;
    }
}
