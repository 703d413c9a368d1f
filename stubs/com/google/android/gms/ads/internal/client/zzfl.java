// Stand-in for the ad SDK's three-boolean options parcel (fields 2, 3, 4), read by ads.client.FlagsCreator.
package com.google.android.gms.ads.internal.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import ads.client.FlagsCreator;

public final class zzfl extends AbstractSafeParcelable
{
    public static final Parcelable.Creator CREATOR = new FlagsCreator();

    public final boolean first;
    public final boolean second;
    public final boolean third;

    public zzfl(boolean first, boolean second, boolean third)
    {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeBoolean(parcel, 2, first);
        SafeParcelWriter.writeBoolean(parcel, 3, second);
        SafeParcelWriter.writeBoolean(parcel, 4, third);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
