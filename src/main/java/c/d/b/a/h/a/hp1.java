/*
 * Base Binder that acts as its own local interface. Codes above 16777215
 * (IBinder.LAST_CALL_TRANSACTION) go to the framework handler first. Lower codes must carry this
 * binder's interface descriptor, which enforceInterface checks before a() runs.
 */
package c.d.b.a.h.a;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class hp1 extends Binder implements IInterface {
    public hp1(String descriptor) {
        this.attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean handled = false;
        if (code > 16777215) {
            handled = super.onTransact(code, data, reply, flags);
        } else {
            data.enforceInterface(this.getInterfaceDescriptor());
        }

        // a() is reached whenever the framework handler did not claim the call, and that includes
        // every user code.
        return handled ? true : this.a(code, data, reply, flags);
    }

    public boolean a(int code, Parcel data, Parcel reply, int flags) {
        throw null;
    }
}
