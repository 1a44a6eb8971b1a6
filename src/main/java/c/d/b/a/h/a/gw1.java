/*
 * Immutable description of a data range, made up of a URI, optional payload bytes, a position, an
 * absolute position, a length, a key and bit flags. The constructor checks require both positions
 * to be non-negative and the length to be positive or -1. toString renders all seven fields as
 * DataSpec[...].
 */
package c.d.b.a.h.a;

import android.net.Uri;

import java.util.Arrays;

public final class gw1 {
    public final Uri a;
    public final byte[] b_4;
    public final long c_4;
    public final long d;
    public final long e;
    public final String f;
    public final int g;

    public gw1(Uri uri, long position2, long argLength, String key) {
        // Uses no payload and flags 0, and the same value for both positions; for example,
        // position 100 gives c_4 = d = 100.
        this(uri, null, position2, position2, argLength, key, 0);
    }

    public gw1(Uri argUri, byte[] argPayload, long argPosition, long argAbsolutePosition, long argLength, String argKey, int argFlags) {
        // Both positions must be zero or more; a negative value fails the check.
        b.a.k.t.b(argPosition >= 0L);
        b.a.k.t.b(argAbsolutePosition >= 0L);
        // length is either positive or -1 (unknown)
        b.a.k.t.b(argLength > 0L || argLength == -1L);
        this.a = argUri;
        this.b_4 = argPayload;
        this.c_4 = argPosition;
        this.d = argAbsolutePosition;
        this.e = argLength;
        this.f = argKey;
        g = argFlags;
    }

    /**
     * True when bit 0 of the flags is set; for example, flags 3 gives true and flags 2 gives
     * false.
     */
    public final boolean a() {
        return (g & 1) == 1;
    }

    @Override
    public final String toString() {
        String uriText = String.valueOf(a);
        String payloadText = Arrays.toString(b_4);
        long position2 = c_4;
        long absolutePosition2 = d;
        long length2 = e;
        String key2 = f;
        int flags2 = g;
        // The nested a_2.a calls size a builder from the lengths of the key, the payload text and
        // the URI text. The remaining fields are then appended in declaration order.
        return c.a.b.a.a_2.a(c.a.b.a.a_2.a(key2, c.a.b.a.a_2.a(payloadText, uriText.length() + 93)), "DataSpec[", uriText, ", ", payloadText).append(", ").append(position2).append(", ").append(absolutePosition2).append(", ").append(length2).append(", ").append(key2).append(", ").append(flags2).append("]").toString();
    }
}
