/*
 * Binder stub for the IAppMeasurementProxy interface; the constructor passes that descriptor to
 * the hp1 base. Method a(...) decodes each incoming transaction code into a call on one of the
 * abstract ds methods, reading the arguments from the data parcel. Bundles and maps are read
 * through jp1 helpers, and binders through c.d.b.a.e.a_2.a_3.a. Codes that return a value write a
 * no-exception header and then the result before returning true. Void codes fall through to a
 * shared header write. Unknown codes return false.
 */
package c.d.b.a.h.a;

import android.os.Bundle;
import android.os.Parcel;

import java.util.List;
import java.util.Map;

public abstract class gs extends hp1 implements ds {

    public gs() {
        super("com.google.android.gms.ads.measurement.IAppMeasurementProxy");
    }

    @Override
    public final boolean a(int code, Parcel data, Parcel reply, int flags) {
        String text;
        // Each case reads exactly the arguments for its method, in the order the caller wrote
        // them; reading fewer, or in another order, would misalign every later read from the
        // parcel.
        switch (code) {
            case 1:
                g(jp1.a(data, Bundle.CREATOR));
                break;
            case 2:
                Bundle bundle = i(jp1.a(data, Bundle.CREATOR));
                // The no-exception header must come before the result, since the calling side
                // reads the header first and then the Bundle.
                reply.writeNoException();
                jp1.b(reply, bundle);
                return true;
            case 3:
                a(data.readString(), data.readString(), jp1.a(data, Bundle.CREATOR));
                break;
            case 4:
                a(data.readString(), data.readString(), c.d.b.a.e.a_2.a_3.a(data.readStrongBinder()));
                break;
            case 5:
                Map properties = a(data.readString(), data.readString(), jp1.a(data));
                reply.writeNoException();
                // The result is written with writeMap, so the caller must read it back with the
                // matching map read.
                reply.writeMap(properties);
                return true;
            case 6:
                int result = A(data.readString());
                reply.writeNoException();
                reply.writeInt(result);
                return true;
            case 7:
                h(jp1.a(data, Bundle.CREATOR));
                break;
            case 8:
                clearConditionalUserProperty(data.readString(), data.readString(), jp1.a(data, Bundle.CREATOR));
                break;
            case 9:
                List list = b(data.readString(), data.readString());
                reply.writeNoException();
                reply.writeList(list);
                return true;
            case 10:
                text = k1();
                reply.writeNoException();
                reply.writeString(text);
                return true;
            case 11:
                text = v0();
                reply.writeNoException();
                reply.writeString(text);
                return true;
            case 12:
                long value = u1();
                reply.writeNoException();
                reply.writeLong(value);
                return true;
            case 13:
                s(data.readString());
                break;
            case 14:
                z(data.readString());
                break;
            case 15:
                a(c.d.b.a.e.a_2.a_3.a(data.readStrongBinder()), data.readString(), data.readString());
                break;
            case 16:
                text = y1();
                reply.writeNoException();
                reply.writeString(text);
                return true;
            case 17:
                text = O0();
                reply.writeNoException();
                reply.writeString(text);
                return true;
            case 18:
                text = s0();
                reply.writeNoException();
                reply.writeString(text);
                return true;
            // Unrecognized codes return false without writing anything to reply.
            default:
                return false;
        }
        // Shared tail for the void cases 1, 3, 4, 7, 8, 13, 14 and 15, which only signal success
        // with an empty exception header.
        reply.writeNoException();
        return true;
    }
}
