// Stand-in for a check helper of the bundled ad SDK (kept out of the build); only app.util.StringHelper
// names it: b(..) refuses a null value, c(..) logs a message with its cause.
package b.a.k;

import android.util.Log;

public final class t {
    public static void b(Object value, String label) {
        if (value == null) {
            throw new NullPointerException(label);
        }
    }

    public static void c(String message, Throwable cause) {
        Log.w("t", message, cause);
    }
}
