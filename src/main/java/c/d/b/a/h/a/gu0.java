/*
 * Callable singleton that builds a du0 from the a() and b() results of the object at
 * c.d.b.a.a.r.r.B.m, reading both on each call.
 */
package c.d.b.a.h.a;

import java.util.concurrent.Callable;

public final class gu0 implements Callable {
    public static final Callable a = new gu0();

    @Override
    public final Object call() {
        return new du0(c.d.b.a.a.r.r.B.m.a(), c.d.b.a.a.r.r.B.m.b());
    }

}
