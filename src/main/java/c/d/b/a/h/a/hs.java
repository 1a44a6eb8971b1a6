/*
 * Client proxy for the remote measurement manager interface. a() writes both arguments into the
 * parcel from n0() in order through jp1.a, then passes the parcel to b() with transaction code 2.
 */
package c.d.b.a.h.a;

import android.os.IBinder;
import android.os.Parcel;

public final class hs extends ip1 implements fs {
    public hs(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.measurement.IMeasurementManager");
    }

    @Override
    public final void a(c.d.b.a.e.a_2 logOrigin, ds mediaWrapper) {
        Parcel request = this.n0();
        jp1.a(request, logOrigin);
        jp1.a(request, mediaWrapper);
        this.b(2, request);
    }
}
