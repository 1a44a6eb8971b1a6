/*
 * Parcelable creator for hu1. It reads one instance through hu1's Parcel constructor and allocates
 * typed hu1 arrays of the requested size.
 */
package c.d.b.a.h.a;

import android.os.Parcel;
import android.os.Parcelable;

public final class gu1 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new hu1(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new hu1[size];
    }
}
