/*
 * Holds per-sample arrays of equal length and finds the nearest sample whose offsetTable entry is
 * flagged, before or after a given time.
 */
package app.signal.core;

import support.base.util.Checks;

public final class SyncSampleTable {

    public final long[] sampleTable;
    public final int[] sampleDurationsUs;
    public final int avgSampleDurationUs;
    public final long[] timeTable;
    public final int[] offsetTable;
    public final int length;

    public SyncSampleTable(long[] sampleTable, int[] sampleDurationsUs, int avgSampleDurationUs, long[] timeTable, int[] offsetTable) {
        // sampleDurationsUs, sampleTable and offsetTable must each match timeTable's length, and
        // length is then taken from sampleTable.
        Checks.checkArgument(sampleDurationsUs.length == timeTable.length);
        Checks.checkArgument(sampleTable.length == timeTable.length);
        Checks.checkArgument(offsetTable.length == timeTable.length);
        this.sampleTable = sampleTable;
        this.sampleDurationsUs = sampleDurationsUs;
        this.avgSampleDurationUs = avgSampleDurationUs;
        this.timeTable = timeTable;
        this.offsetTable = offsetTable;
        this.length = sampleTable.length;
    }

    /**
     * Starts at the index binarySearchFloor gives for timeUs and walks back to the first entry
     * whose offsetTable value has its low bit set, or returns -1. With low bits [1,0,0,1] and a
     * start at 2, it checks 2, 1 and 0 and returns 0.
     */
    public final int previousSyncIndex(long timeUs) {
        int index = Util.binarySearchFloor(this.timeTable, timeUs, false);
        while (index >= 0) {
            if ((this.offsetTable[index] & 1) != 0) {
                return index;
            }
            index--;
        }
        return -1;
    }

    /**
     * The same scan runs forward from binarySearchCeil's index. With those bits and a start at 2
     * it returns 3, and it returns -1 once it passes the end.
     */
    public final int nextSyncIndex(long timeUs) {
        int index = Util.binarySearchCeil(this.timeTable, timeUs, true, false);
        while (index < this.timeTable.length) {
            if ((this.offsetTable[index] & 1) != 0) {
                return index;
            }
            index++;
        }
        return -1;
    }
}
