// Stand-in for the ad SDK's ad request parcel, carrying the values of an ad request.
package com.google.android.gms.ads.internal.client;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

public final class zzl extends AbstractSafeParcelable
{
    public static final Parcelable.Creator<zzl> CREATOR = new Parcelable.Creator<zzl>()
    {
        @Override
        public zzl createFromParcel(Parcel parcel)
        {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            String requestId = null;
            String requestAgent = null;
            List<String> keywords = null;
            Bundle networkExtras = null;
            Bundle customTargeting = null;
            String contentUrl = null;
            List<String> categoryExclusions = null;
            String publisherProvidedId = null;
            int tagForChildDirected = -1;
            int requestTimeout = 0;
            while(parcel.dataPosition() < end)
            {
                int header = SafeParcelReader.readHeader(parcel);
                switch(SafeParcelReader.getFieldId(header))
                {
                    case 1:
                        requestId = SafeParcelReader.createString(parcel, header);
                        break;
                    case 2:
                        requestAgent = SafeParcelReader.createString(parcel, header);
                        break;
                    case 3:
                        keywords = SafeParcelReader.createStringList(parcel, header);
                        break;
                    case 4:
                        networkExtras = SafeParcelReader.createBundle(parcel, header);
                        break;
                    case 5:
                        customTargeting = SafeParcelReader.createBundle(parcel, header);
                        break;
                    case 6:
                        contentUrl = SafeParcelReader.createString(parcel, header);
                        break;
                    case 7:
                        categoryExclusions = SafeParcelReader.createStringList(parcel, header);
                        break;
                    case 8:
                        publisherProvidedId = SafeParcelReader.createString(parcel, header);
                        break;
                    case 9:
                        tagForChildDirected = SafeParcelReader.readInt(parcel, header);
                        break;
                    case 10:
                        requestTimeout = SafeParcelReader.readInt(parcel, header);
                        break;
                    default:
                        SafeParcelReader.skipUnknownField(parcel, header);
                        break;
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new zzl(requestId, requestAgent, keywords, networkExtras, customTargeting, contentUrl, categoryExclusions, publisherProvidedId, tagForChildDirected, requestTimeout);
        }

        @Override
        public zzl[] newArray(int size)
        {
            return new zzl[size];
        }
    };

    public final String requestId;
    public final String requestAgent;
    public final List<String> keywords;
    public final Bundle networkExtras;
    public final Bundle customTargeting;
    public final String contentUrl;
    public final List<String> categoryExclusions;
    public final String publisherProvidedId;
    public final int tagForChildDirected;
    public final int requestTimeout;

    public zzl(String requestId, String requestAgent, List<String> keywords, Bundle networkExtras, Bundle customTargeting, String contentUrl, List<String> categoryExclusions, String publisherProvidedId, int tagForChildDirected, int requestTimeout)
    {
        this.requestId = requestId;
        this.requestAgent = requestAgent;
        this.keywords = keywords;
        this.networkExtras = networkExtras;
        this.customTargeting = customTargeting;
        this.contentUrl = contentUrl;
        this.categoryExclusions = categoryExclusions;
        this.publisherProvidedId = publisherProvidedId;
        this.tagForChildDirected = tagForChildDirected;
        this.requestTimeout = requestTimeout;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, requestId, false);
        SafeParcelWriter.writeString(parcel, 2, requestAgent, false);
        SafeParcelWriter.writeStringList(parcel, 3, keywords, false);
        SafeParcelWriter.writeBundle(parcel, 4, networkExtras, false);
        SafeParcelWriter.writeBundle(parcel, 5, customTargeting, false);
        SafeParcelWriter.writeString(parcel, 6, contentUrl, false);
        SafeParcelWriter.writeStringList(parcel, 7, categoryExclusions, false);
        SafeParcelWriter.writeString(parcel, 8, publisherProvidedId, false);
        SafeParcelWriter.writeInt(parcel, 9, tagForChildDirected);
        SafeParcelWriter.writeInt(parcel, 10, requestTimeout);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
