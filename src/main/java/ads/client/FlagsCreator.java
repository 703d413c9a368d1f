/*
 * Rebuilds a zzfl from a SafeParcel-encoded Parcel by reading field headers up to the object's end
 * position. It keeps three booleans by field id and skips any other field.
 */
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.internal.client.zzfl;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class FlagsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Returns the absolute position where this object's data ends; the loop below stops there.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Fields absent from the parcel stay false, so an empty object yields zzfl(false, false,
        // false).
        boolean first = false;
        boolean second = false;
        boolean third = false;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    first = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 3:
                    second = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    third = SafeParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    // Unknown ids are skipped by their encoded size, so a parcel with extra fields
                    // still parses into the known three.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Requires the read position to land exactly on the end; a mismatch makes SafeParcelReader
        // throw.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzfl(first, second, third);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzfl[size];
    }

}
