/*
 * Abstract base with one method that maps a ty and an nw to a jw, and another that returns a zy of
 * kw.
 */
package c.d.b.a.h.a;

public abstract class gx {
    public abstract jw a(ty adRequest, nw signals);

    public abstract zy<kw> a();
}
