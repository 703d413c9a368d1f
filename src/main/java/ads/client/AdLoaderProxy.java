package ads.client;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zzl;

import internal.BaseProxy;
import internal.ParcelCodec;

/**
 * Binder proxy for {@link AdLoader}.
 *
 */
public final class AdLoaderProxy extends BaseProxy implements AdLoader
{

    /**
     * Sends a load request.
     *
     * @param requestParcel the request.
     */
    @Override
    public final void loadAd(zzl requestParcel)
    {
        // The request is written after the interface token and sent as code 1, which must match
        // the receiving side.
        Parcel data = obtainAndWriteInterfaceToken();
        ParcelCodec.writeParcelable(data, requestParcel);
        transactAndReadExceptionReturnVoid(1, data);
    }

    /**
     * Constructor.
     *
     * @param iBinder the remote binder.
     */
    public AdLoaderProxy(IBinder iBinder)
    {
        // This descriptor must match the remote IAdLoader interface.
        super(iBinder, "com.google.android.gms.ads.internal.client.IAdLoader");
    }
}
