// Stand-in for the ad SDK's ad overlay creator binder interface.
package internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface AdOverlayCreator extends IInterface
{
    /** @return the binder of a new overlay for the wrapped activity */
    IBinder newAdOverlay(IObjectWrapper activity) throws RemoteException;
}
