/*
 * Client-side proxy for the remote ILiteSdkInfo binder. Each getter sends a request holding only
 * the interface token, using the codes LiteSdkInfoStub dispatches, and decodes one value from the
 * reply.
 */
package ads.client;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zzen;

import internal.AdapterCreator;
import internal.AdapterCreatorStub;
import internal.BaseProxy;
import internal.ParcelCodec;

/**
 * Binder proxy for {@link LiteSdkInfo}.
 *
 */
public final class LiteSdkInfoProxy extends BaseProxy implements LiteSdkInfo
{
    public LiteSdkInfoProxy(IBinder iBinder)
    {
        super(iBinder, "com.google.android.gms.ads.internal.client.ILiteSdkInfo");
    }

    /**
     * Asks with code 2.
     */
    @Override
    public final AdapterCreator getAdapterCreator()
    {
        Parcel reply = transactAndReadException(2, obtainAndWriteInterfaceToken());
        // The reply carries a binder, which is wrapped as an AdapterCreator; the reply is recycled
        // only after this read.
        AdapterCreator adapterCreator = AdapterCreatorStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return adapterCreator;
    }

    /**
     * Asks with code 1.
     */
    @Override
    public final zzen getLiteSdkVersion()
    {
        Parcel reply = transactAndReadException(1, obtainAndWriteInterfaceToken());
        // Read with zzen.CREATOR to match the stub's writeReturnParcelable in its code-1 branch.
        zzen version = ParcelCodec.createParcelable(reply, zzen.CREATOR);
        reply.recycle();
        return version;
    }
}
