/*
 * Rebuilds a zzff from a SafeParcel-encoded Parcel. Two ints come from field ids 1 and 2, other
 * fields are skipped, and parsing stops at the object's end.
 */
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.internal.client.zzff;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class VersionInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Missing fields default to 0; for example, a parcel holding only field 2 = 5 yields
        // zzff(0, 5).
        int first = 0;
        int second = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    first = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    second = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // SafeParcelReader throws if the read position did not land exactly on the end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzff(first, second);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzff[size];
    }

}
