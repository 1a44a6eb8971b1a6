/*
 * Mutable holder of two flags, a long, a string and a dy1, which start as false, false, 0, null
 * and null.
 */
package c.d.b.a.h.a;

public final class hv {
    public boolean a = false;

    public boolean b = false;

    public long c = 0L;

    public String d;

    public dy1 e = null;
}
