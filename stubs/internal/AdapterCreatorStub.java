// Stand-in for the ad SDK's mediation adapter creator binder stub.
package internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class AdapterCreatorStub extends BaseStub implements AdapterCreator
{
    static final String DESCRIPTOR = "com.google.android.gms.ads.internal.mediation.client.IAdapterCreator";

    public AdapterCreatorStub()
    {
        super(DESCRIPTOR);
    }

    public static AdapterCreator asInterface(IBinder binder)
    {
        if(binder == null)
        {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof AdapterCreator ? (AdapterCreator) local : new Proxy(binder);
    }

    @Override
    public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags)
    {
        // Every call is refused here; the ad SDK's adapter creator answers calls that create
        // mediation adapters.
        return false;
    }

    static final class Proxy extends BaseProxy implements AdapterCreator
    {
        Proxy(IBinder binder)
        {
            super(binder, DESCRIPTOR);
        }
    }
}
