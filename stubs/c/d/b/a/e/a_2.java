// Stand-in for a binder interface of the bundled media SDK (kept out of the build); only
// app.util.StringHelper names it, to turn a parcel's binder into the interface.
package c.d.b.a.e;

import android.os.IBinder;
import android.os.IInterface;

public interface a_2 extends IInterface {
    String DESCRIPTOR = "c.d.b.a.e.a_2";

    abstract class a_3 {
        public static a_2 a(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof a_2 ? (a_2) local : null;
        }
    }
}
