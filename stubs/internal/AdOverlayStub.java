// Stand-in for the ad SDK's ad overlay binder stub.
package internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class AdOverlayStub extends BaseStub implements AdOverlay
{
    static final String DESCRIPTOR = "com.google.android.gms.ads.internal.overlay.client.IAdOverlay";

    public AdOverlayStub()
    {
        super(DESCRIPTOR);
    }

    public static AdOverlay asInterface(IBinder binder)
    {
        if(binder == null)
        {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof AdOverlay ? (AdOverlay) local : new Proxy(binder);
    }

    @Override
    public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags)
    {
        // Every call is refused here, unlike the ad SDK's overlay interface, which has lifecycle
        // calls.
        return false;
    }

    static final class Proxy extends BaseProxy implements AdOverlay
    {
        Proxy(IBinder binder)
        {
            super(binder, DESCRIPTOR);
        }
    }
}
