/*
 * Server side of ILiteSdkInfo. asInterface gives callers either the local object or a
 * LiteSdkInfoProxy, and dispatchTransaction maps code 1 to getLiteSdkVersion and code 2 to
 * getAdapterCreator. Each result is written after the no-exception marker.
 */
package ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zzen;

import internal.AdapterCreator;
import internal.BaseStub;
import internal.ParcelCodec;

public abstract class LiteSdkInfoStub extends BaseStub implements LiteSdkInfo {
    public LiteSdkInfoStub() {
        super("com.google.android.gms.ads.internal.client.ILiteSdkInfo");
    }

    public static LiteSdkInfo asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        // When the binder lives in this process, queryLocalInterface returns the implementation
        // itself and calls skip parceling; otherwise a proxy is built.
        IInterface local = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.ILiteSdkInfo");
        return local instanceof LiteSdkInfo ? (LiteSdkInfo) local : new LiteSdkInfoProxy(iBinder);
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            if (code != 2) {
                // Unknown codes return false and leave the reply untouched.
                return false;
            }
            AdapterCreator adapterCreator = getAdapterCreator();
            // The exception status must precede the result, because the reading side checks status
            // before the payload.
            reply.writeNoException();
            ParcelCodec.writeStrongInterface(reply, adapterCreator);
        } else {
            zzen liteSdkVersion = getLiteSdkVersion();
            reply.writeNoException();
            ParcelCodec.writeReturnParcelable(reply, liteSdkVersion);
        }
        return true;
    }
}
