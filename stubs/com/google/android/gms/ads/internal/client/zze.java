// Stand-in for the ad SDK's ad error parcel: code (field 1), message (2).
package com.google.android.gms.ads.internal.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class zze extends AbstractSafeParcelable
{
    public static final Parcelable.Creator<zze> CREATOR = new Parcelable.Creator<zze>()
    {
        @Override
        public zze createFromParcel(Parcel parcel)
        {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            int code = 0;
            String message = null;
            while(parcel.dataPosition() < end)
            {
                int header = SafeParcelReader.readHeader(parcel);
                switch(SafeParcelReader.getFieldId(header))
                {
                    case 1:
                        code = SafeParcelReader.readInt(parcel, header);
                        break;
                    case 2:
                        message = SafeParcelReader.createString(parcel, header);
                        break;
                    default:
                        SafeParcelReader.skipUnknownField(parcel, header);
                        break;
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new zze(code, message);
        }

        @Override
        public zze[] newArray(int size)
        {
            return new zze[size];
        }
    };

    public final int code;
    public final String message;

    public zze(int code, String message)
    {
        this.code = code;
        this.message = message;
    }

    /** @return the public load error this parcel describes */
    public LoadAdError toLoadAdError()
    {
        return new LoadAdError(code, message);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, code);
        SafeParcelWriter.writeString(parcel, 2, message, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
