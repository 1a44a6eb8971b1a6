/*
 * Provider that creates a new dv on every get(), passing the current Context and yx1 values
 * fetched from its two wrapped providers.
 */
package c.d.b.a.h.a;

import android.content.Context;

public final class gv implements bn1 {
    public final in1<Context> a;
    public final in1<yx1> b;

    public gv(in1<Context> argContext, in1<yx1> argClock) {
        this.a = argContext;
        this.b = argClock;
    }

    @Override
    public final Object get() {
        return new dv(this.a.get(), this.b.get());
    }
}
