/*
 * Exception whose message reports a failed AudioTrack write together with the given error code.
 */
package c.d.b.a.h.a;

public final class gr1 extends Exception {
    public gr1(int errorCode) {
        super(c.a.b.a.a_2.a(36, "AudioTrack write failed: ", errorCode));
    }
}
