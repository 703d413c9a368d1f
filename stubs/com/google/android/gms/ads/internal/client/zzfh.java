// Stand-in for the ad SDK's one-string parcel (field 15), read by ads.client.StringValueCreator.
package com.google.android.gms.ads.internal.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import ads.client.StringValueCreator;

public final class zzfh extends AbstractSafeParcelable
{
    public static final Parcelable.Creator CREATOR = new StringValueCreator();

    public final String value;

    public zzfh(String value)
    {
        this.value = value;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 15, value, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
