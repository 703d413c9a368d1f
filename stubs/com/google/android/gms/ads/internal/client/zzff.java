// Stand-in for the ad SDK's two-int settings parcel (fields 1 and 2), read by ads.client.VersionInfoCreator.
package com.google.android.gms.ads.internal.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import ads.client.VersionInfoCreator;

public final class zzff extends AbstractSafeParcelable
{
    public static final Parcelable.Creator CREATOR = new VersionInfoCreator();

    public final int first;
    public final int second;

    public zzff(int first, int second)
    {
        this.first = first;
        this.second = second;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, first);
        SafeParcelWriter.writeInt(parcel, 2, second);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
