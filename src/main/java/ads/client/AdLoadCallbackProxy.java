/*
 * Client-side binder proxy that turns AdLoadCallback calls into transactions on a remote
 * IAdLoadCallback binder. Each method writes the interface token, adds any argument, and sends a
 * fixed code that AdLoadCallbackStub dispatches on.
 */
package ads.client;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zze;

import internal.BaseProxy;
import internal.ParcelCodec;

/**
 * Binder proxy for {@link AdLoadCallback}.
 *
 */
public final class AdLoadCallbackProxy extends BaseProxy implements AdLoadCallback
{
    public AdLoadCallbackProxy(IBinder iBinder)
    {
        super(iBinder, "com.google.android.gms.ads.internal.client.IAdLoadCallback");
    }

    /**
     * Sends the error as code 2.
     *
     * @param error the load error
     */
    @Override
    public final void onAdFailedToLoad(zze error)
    {
        Parcel data = obtainAndWriteInterfaceToken();
        ParcelCodec.writeParcelable(data, error);
        // Code 2 must match the stub's failure branch, which reads exactly one zze parcelable and
        // then checks for leftover data.
        transactAndReadExceptionReturnVoid(2, data);
    }

    /**
     * Sends code 1.
     */
    @Override
    public final void onAdLoaded()
    {
        transactAndReadExceptionReturnVoid(1, obtainAndWriteInterfaceToken());
    }
}
