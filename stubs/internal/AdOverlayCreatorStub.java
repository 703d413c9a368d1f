// Stand-in for the ad SDK's ad overlay creator binder stub.
package internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public abstract class AdOverlayCreatorStub extends BaseStub implements AdOverlayCreator
{
    static final String DESCRIPTOR = "com.google.android.gms.ads.internal.overlay.client.IAdOverlayCreator";

    public AdOverlayCreatorStub()
    {
        super(DESCRIPTOR);
    }

    public static AdOverlayCreator asInterface(IBinder binder)
    {
        if(binder == null)
        {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof AdOverlayCreator ? (AdOverlayCreator) local : new Proxy(binder);
    }

    @Override
    public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException
    {
        if(code != 1)
        {
            return false;
        }
        IObjectWrapper activity = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
        ParcelCodec.enforceNoDataAvail(data);
        IBinder overlay = newAdOverlay(activity);
        reply.writeNoException();
        reply.writeStrongBinder(overlay);
        return true;
    }

    static final class Proxy extends BaseProxy implements AdOverlayCreator
    {
        Proxy(IBinder binder)
        {
            super(binder, DESCRIPTOR);
        }

        @Override
        public IBinder newAdOverlay(IObjectWrapper activity) throws RemoteException
        {
            Parcel data = obtainAndWriteInterfaceToken();
            ParcelCodec.writeStrongInterface(data, activity);
            Parcel reply = transactAndReadExceptionChecked(1, data);
            IBinder overlay = reply.readStrongBinder();
            reply.recycle();
            return overlay;
        }
    }
}
