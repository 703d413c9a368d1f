// Stand-in for the ad SDK's base binder proxy (client side of its AIDL interfaces).
package internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BaseProxy implements IInterface
{
    private final IBinder remote;
    private final String descriptor;

    protected BaseProxy(IBinder remote, String descriptor)
    {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder()
    {
        return remote;
    }

    /** A new parcel holding the interface token the stub checks. */
    protected final Parcel obtainAndWriteInterfaceToken()
    {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /** Sends the call and returns the reply after its exception marker; the caller recycles it. */
    protected final Parcel transactAndReadExceptionChecked(int code, Parcel data) throws RemoteException
    {
        Parcel reply = Parcel.obtain();
        try
        {
            remote.transact(code, data, reply, 0);
            reply.readException();
        }
        catch(RemoteException | RuntimeException e)
        {
            reply.recycle();
            throw e;
        }
        finally
        {
            data.recycle();
        }
        return reply;
    }

    /** As {@link #transactAndReadExceptionChecked}, with a binder failure rethrown unchecked. */
    protected final Parcel transactAndReadException(int code, Parcel data)
    {
        try
        {
            return transactAndReadExceptionChecked(code, data);
        }
        catch(RemoteException e)
        {
            throw new RuntimeException(e);
        }
    }

    protected final void transactAndReadExceptionReturnVoid(int code, Parcel data)
    {
        transactAndReadException(code, data).recycle();
    }
}
