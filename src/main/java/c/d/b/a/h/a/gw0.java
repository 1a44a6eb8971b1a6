/*
 * Provider that takes a yz0 from its source provider on each get() and wraps it in a new ew0.
 */
package c.d.b.a.h.a;

public final class gw0 implements bn1 {
    public final in1<yz0> a;

    public gw0(in1<yz0> argSourceProvider) {
        this.a = argSourceProvider;
    }

    @Override
    public final Object get() {
        return new ew0(this.a.get());
    }
}
