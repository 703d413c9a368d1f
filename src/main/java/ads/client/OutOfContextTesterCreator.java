/*
 * Makes the remote out-of-context tester with one synchronous Binder call. The request parcel gets
 * the interface token, then the arguments, and the reply yields the tester's binder.
 */
package ads.client;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

import internal.AdapterCreator;
import internal.BaseProxy;
import internal.ParcelCodec;

/**
 * Binder proxy of the remote out-of-context tester creator; {@link OutOfContextTesterAdapter}
 * wraps a module's binder in it.
 */
public class OutOfContextTesterCreator extends BaseProxy
{
    public OutOfContextTesterCreator(IBinder iBinder)
    {
        super(iBinder, "com.google.android.gms.ads.internal.client.IOutOfContextTesterCreator");
    }

    /**
     * Sends code 1 with the context, the adapter creator and the version.
     *
     * @return the tester, or null when the remote gives none
     */
    public OutOfContextTester create(IObjectWrapper context, AdapterCreator adapterCreator, int version) throws RemoteException
    {
        Parcel data = obtainAndWriteInterfaceToken();
        // The write order (context, adapter creator, then version) must match the order in which
        // the remote side reads them.
        ParcelCodec.writeStrongInterface(data, context);
        ParcelCodec.writeStrongInterface(data, adapterCreator);
        data.writeInt(version);
        Parcel reply = transactAndReadExceptionChecked(1, data);
        IBinder tester = reply.readStrongBinder();
        // The reply is recycled once the binder is read; the IBinder reference stays usable after
        // that.
        reply.recycle();
        return tester == null ? null : new OutOfContextTester(tester);
    }
}
