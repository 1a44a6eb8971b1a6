/*
 * Parcelable value that keeps a tag in the superclass field c_4 and two optional strings, d and e.
 * The parcel constructor and writeToParcel use the same order (tag, d, e), so values round-trip.
 * The two-string constructor leaves d null. equals and hashCode both cover all three fields, with
 * d and e compared through bx1.a.
 */
package c.d.b.a.h.a;

import android.os.Parcel;
import android.os.Parcelable;

public final class hu1 extends fu1 {

    public static final Parcelable.Creator<hu1> CREATOR = new gu1();
    public final String d;
    public final String e;

    public hu1(Parcel parcel) {
        super(parcel.readString());
        this.d = parcel.readString();
        this.e = parcel.readString();
    }

    public hu1(String tag, String value) {
        super(tag);
        this.d = null;
        this.e = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (other != null) {
                Class otherClass = other.getClass();
                // The exact-class test means only hu1 instances can be equal to each other.
                if (hu1.class == otherClass) {
                    hu1 that = (hu1) other;
                    // The tag is dereferenced directly here and in hashCode, so both require a
                    // non-null tag.
                    if (this.c_4.equals(that.c_4) && bx1.a(this.d, that.d) && bx1.a(this.e, that.e)) {
                        return true;
                    }
                }
            }

            return false;
        }
    }

    @Override
    public final int hashCode() {
        int hash = this.c_4.hashCode();
        // Null strings add 0. With a tag hash of 0 and both strings null: base is 527 × 31 =
        // 16337, hash becomes 16337 × 31 = 506447, and the result is 506447.
        int base = (hash + 527) * 31;
        String field = this.d;
        hash = (base + (field != null ? field.hashCode() : 0)) * 31;
        field = this.e;
        return hash + (field != null ? field.hashCode() : 0);
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // This write order must stay in step with the reads in the parcel constructor, or fields
        // would swap on unparcelling.
        out.writeString(this.c_4);
        out.writeString(this.d);
        out.writeString(this.e);
    }

}
