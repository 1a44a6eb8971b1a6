/*
 * Provider whose get() builds a new dq0 from the current value of its fm0 source, so each call
 * returns a distinct instance.
 */
package c.d.b.a.h.a;

public final class hq0 implements bn1 {
    public final in1<fm0> a;

    public hq0(in1<fm0> dqSource) {
        this.a = dqSource;
    }

    @Override
    public final Object get() {
        return new dq0(this.a.get());
    }
}
