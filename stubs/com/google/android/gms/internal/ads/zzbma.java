// Stand-in for the ad SDK's adapter status parcel: name (field 1), ready (2), latency (3), description (4).
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class zzbma extends AbstractSafeParcelable
{
    public static final Parcelable.Creator<zzbma> CREATOR = new Parcelable.Creator<zzbma>()
    {
        @Override
        public zzbma createFromParcel(Parcel parcel)
        {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            String name = null;
            boolean ready = false;
            int latency = 0;
            String description = null;
            while(parcel.dataPosition() < end)
            {
                int header = SafeParcelReader.readHeader(parcel);
                switch(SafeParcelReader.getFieldId(header))
                {
                    case 1:
                        name = SafeParcelReader.createString(parcel, header);
                        break;
                    case 2:
                        ready = SafeParcelReader.readBoolean(parcel, header);
                        break;
                    case 3:
                        latency = SafeParcelReader.readInt(parcel, header);
                        break;
                    case 4:
                        description = SafeParcelReader.createString(parcel, header);
                        break;
                    default:
                        SafeParcelReader.skipUnknownField(parcel, header);
                        break;
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new zzbma(name, ready, latency, description);
        }

        @Override
        public zzbma[] newArray(int size)
        {
            return new zzbma[size];
        }
    };

    public final String name;
    public final boolean ready;
    public final int latency;
    public final String description;

    public zzbma(String name, boolean ready, int latency, String description)
    {
        this.name = name;
        this.ready = ready;
        this.latency = latency;
        this.description = description;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, name, false);
        SafeParcelWriter.writeBoolean(parcel, 2, ready);
        SafeParcelWriter.writeInt(parcel, 3, latency);
        SafeParcelWriter.writeString(parcel, 4, description, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
