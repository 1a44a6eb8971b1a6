/*
 * Provider whose get() returns a new vh from a() each time. The shared instance a holds no state,
 * and the null check cannot fail because a freshly constructed object is never null.
 */
package c.d.b.a.h.a;

public final class hu implements bn1 {
    public static final hu a = new hu();

    public static vh a() {
        vh vh = new vh();
        b.a.k.t.b(vh, "Cannot return null from a non-@Nullable @Provides method");
        return vh;
    }

    @Override
    public final Object get() {
        return a();
    }
}
