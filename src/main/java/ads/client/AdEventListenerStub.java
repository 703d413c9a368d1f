/*
 * Receives ad callbacks over Binder and turns each transaction code into one call on the
 * AdEventListener methods that the subclass implements. The superclass gets the listener's
 * interface descriptor. dispatchTransaction then reads any arguments for the code, checks the
 * parcel, calls the callback and writes an empty success header into the reply. Codes 3 to 8 carry
 * no arguments, so they go straight to their callback.
 */
package ads.client;

import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zze;

import internal.BaseStub;
import internal.ParcelCodec;

/**
 * Binder stub for {@link AdEventListener}: codes 1 to 8 follow the order of its callbacks.
 */
public abstract class AdEventListenerStub extends BaseStub implements AdEventListener
{
    public AdEventListenerStub()
    {
        super("com.google.android.gms.ads.internal.client.IAdListener");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags)
    {
        switch(code)
        {
            case 1:
                int requestResponseCode = data.readInt();
                ParcelCodec.enforceNoDataAvail(data);
                onAdError(requestResponseCode);
                break;
            case 2:
                zze error = ParcelCodec.createParcelable(data, zze.CREATOR);
                ParcelCodec.enforceNoDataAvail(data);
                onAdFailedToLoad(error);
                break;
            case 3:
                onAdLoaded();
                break;
            case 4:
                onAdOpened();
                break;
            case 5:
                onAdImpression();
                break;
            case 6:
                onAdClicked();
                break;
            case 7:
                onAdSwipeGestureClicked();
                break;
            case 8:
                onAdClosed();
                break;
            default:
                // False reports an unknown code as not handled, and the reply then gets no success
                // header.
                return false;
        }
        reply.writeNoException();
        return true;
    }
}
