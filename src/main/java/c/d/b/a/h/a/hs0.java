/*
 * Applying this to a Bundle stores its string under the key "ms". Any other object type makes the
 * cast throw.
 */
package c.d.b.a.h.a;

import android.os.Bundle;

public final class hs0 implements fw0 {
    public final String a;

    public hs0(String value) {
        this.a = value;
    }

    @Override
    public final void a(Object object) {
        Bundle bundle = (Bundle) object;
        String value = this.a;
        bundle.putString("ms", value);
    }
}
