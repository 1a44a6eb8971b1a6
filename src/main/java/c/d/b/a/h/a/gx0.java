/*
 * Source whose a() hands a new fx0, built from this instance, to d81.a and returns the e81 it
 * yields. Through that reference, fx0 can read the ge, the Context and the name fields.
 */
package c.d.b.a.h.a;

import android.content.Context;

public final class gx0 implements jw0<dx0> {
    public final ge a;
    public final Context b;
    public final String c;
    public final d81 d;

    @Override
    public final e81<dx0> a() {
        return this.d.a(new fx0(this));
    }

    public gx0(ge component2, Context argContext, String argName, d81 executor) {
        this.a = component2;
        this.b = argContext;
        this.c = argName;
        this.d = executor;
    }

}
