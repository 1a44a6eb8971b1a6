/*
 * Provider that, on each get(), pulls an o11 from its source provider and wraps it in a new cs0.
 */
package c.d.b.a.h.a;

public final class gs0 implements bn1 {
    public final in1<o11> a;

    public gs0(in1<o11> argSource) {
        this.a = argSource;
    }

    @Override
    public final Object get() {
        return new cs0(this.a.get());
    }

}
