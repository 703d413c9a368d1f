/*
 * Rebuilds a zzdu from a SafeParcel-encoded Parcel, keeping the int from field id 2 and skipping
 * every other field up to the object's end.
 */
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.internal.client.zzdu;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class IntValueCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Stays 0 when field 2 is absent; if field 2 appears twice, the later value wins.
        int value = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(header) != 2) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                value = SafeParcelReader.readInt(parcel, header);
            }
        }
        // Throws if parsing did not finish exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzdu(value);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzdu[size];
    }

}
