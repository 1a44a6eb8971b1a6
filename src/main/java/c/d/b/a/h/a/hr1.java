/*
 * Holds an fq1 track together with the two longs passed as startUs and endUs; the br1 argument is
 * accepted but not stored.
 */
package c.d.b.a.h.a;

public final class hr1 {
    public final fq1 a;
    public final long b;
    public final long c;

    public hr1(fq1 track, long startUs, long endUs, br1 accessMarker) {
        this.a = track;
        this.b = startUs;
        this.c = endUs;
    }
}
