// Stand-in for the ad SDK's app event listener binder stub.
package internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class AppEventListenerStub extends BaseStub implements AppEventListener
{
    static final String DESCRIPTOR = "com.google.android.gms.ads.internal.client.IAppEventListener";

    public AppEventListenerStub()
    {
        super(DESCRIPTOR);
    }

    public static AppEventListener asInterface(IBinder binder)
    {
        if(binder == null)
        {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof AppEventListener ? (AppEventListener) local : new Proxy(binder);
    }

    @Override
    public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags)
    {
        // Every call is refused here; the ad SDK's listener receives each app event's name and
        // data.
        return false;
    }

    static final class Proxy extends BaseProxy implements AppEventListener
    {
        Proxy(IBinder binder)
        {
            super(binder, DESCRIPTOR);
        }
    }
}
