// Stand-in for the ad SDK's one-int parcel (field 2), read by ads.client.IntValueCreator.
package com.google.android.gms.ads.internal.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import ads.client.IntValueCreator;

public final class zzdu extends AbstractSafeParcelable
{
    public static final Parcelable.Creator CREATOR = new IntValueCreator();

    public final int value;

    public zzdu(int value)
    {
        this.value = value;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 2, value);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
