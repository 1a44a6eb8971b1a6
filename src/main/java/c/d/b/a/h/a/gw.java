/*
 * Binder stub for IAppOpenAd, backed by an ew presenter and a fixed a32 object. Transaction 2
 * writes the a32 into the reply. Transaction 3 reads a binder, turns it into an iz1 callback and
 * stores it in the presenter's k field. Any other code returns false.
 */
package c.d.b.a.h.a;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class gw extends hp1 implements ez1 {
    public final ew c_4;
    public final a32 d;

    public gw(ew argPresenter, a32 adBinder1) {
        super("com.google.android.gms.ads.internal.appopen.client.IAppOpenAd");
        this.c_4 = argPresenter;
        d = adBinder1;
    }

    @Override
    public final boolean a(int code, Parcel data, Parcel reply, int flags) {
        iz1 callback;
        if (code == 2) {
            a32 interfaceUrl = this.d;
            reply.writeNoException();
            jp1.a(reply, interfaceUrl);
        } else if (code != 3) {
            return false;
        } else {
            IBinder remote = data.readStrongBinder();
            // A null binder sets the presenter's callback to null instead of failing the
            // transaction.
            if (remote == null) {
                callback = null;
            } else {
                // If the binder belongs to this process, queryLocalInterface returns the local
                // object, which is used directly; otherwise a jz1 wraps the remote binder.
                IInterface queryLocalInterface = remote.queryLocalInterface("com.google.android.gms.ads.internal.appopen.client.IAppOpenAdPresentationCallback");
                if (queryLocalInterface instanceof iz1) {
                    callback = (iz1) queryLocalInterface;
                } else {
                    callback = new jz1(remote);
                }
            }
            // Replaces any earlier callback, so the most recent transaction 3 wins.
            this.c_4.k = callback;
            reply.writeNoException();
        }
        return true;
    }

}
