/*
 * Supplies an iv0 future by submitting a kv0 built around this instance to the executor. Through
 * that instance, kv0 can reach the stored Bundle in b.
 */
package c.d.b.a.h.a;

import android.os.Bundle;

public final class hv0 implements jw0<iv0> {
    public final Bundle b;
    public final d81 a;

    public hv0(d81 executor, Bundle extras) {
        this.a = executor;
        this.b = extras;
    }

    @Override
    public final e81<iv0> a() {
        return this.a.a(new kv0(this));
    }
}
