/*
 * Rebuilds a zzfh from a SafeParcel-encoded Parcel, keeping the string in field id 15 and skipping
 * all other fields up to the object's end.
 */
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.internal.client.zzfh;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StringValueCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Stays null when field 15 is absent, so zzfh may be built with a null value.
        String value = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(header) != 15) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                value = SafeParcelReader.createString(parcel, header);
            }
        }
        // Throws if parsing did not end exactly at the object's end position.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzfh(value);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzfh[size];
    }

}
