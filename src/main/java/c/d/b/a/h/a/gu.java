/*
 * Provider whose get() and static a() each return a fresh c9 after the same non-null check. The
 * field a holds a single shared gu instance.
 */
package c.d.b.a.h.a;

public final class gu implements bn1 {
    public static final gu a = new gu();

    @Override
    public final Object get() {
        c9 instance = new c9();
        b.a.k.t.b(instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }

    /**
     * Typed static counterpart of get(), for callers that need a c9 without going through the
     * provider.
     */
    public static c9 a() {
        c9 instance = new c9();
        b.a.k.t.b(instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }

}
