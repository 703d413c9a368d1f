/*
 * Receiving side of IAdLoadCallback: dispatchTransaction decodes the codes AdLoadCallbackProxy
 * sends and calls the subclass's onAdLoaded or onAdFailedToLoad.
 */
package ads.client;

import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zze;

import internal.BaseStub;
import internal.ParcelCodec;

public abstract class AdLoadCallbackStub extends BaseStub implements AdLoadCallback
{
    public AdLoadCallbackStub()
    {
        super("com.google.android.gms.ads.internal.client.IAdLoadCallback");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags)
    {
        if(code == 1)
        {
            onAdLoaded();
        }
        else
        {
            // Any code other than 1 or 2 returns false without writing a reply.
            if(code != 2) return false;
            zze error = ParcelCodec.createParcelable(data, zze.CREATOR);
            // The payload is checked for leftover data before the callback runs.
            ParcelCodec.enforceNoDataAvail(data);
            onAdFailedToLoad(error);
        }
        reply.writeNoException();
        return true;
    }
}
