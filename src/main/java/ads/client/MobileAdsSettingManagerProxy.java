package ads.client;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zzff;
import com.google.android.gms.internal.ads.zzbma;

import java.util.ArrayList;
import java.util.List;

import dynamic.IObjectWrapper;
import internal.AdapterCreator;
import internal.AppEventListener;
import internal.BaseProxy;
import internal.ParcelCodec;

/**
 * Client side of IMobileAdsSettingManager. Each transaction code here must match its case in
 * MobileAdsSettingManagerStub.
 */
public final class MobileAdsSettingManagerProxy extends BaseProxy implements MobileAdsSettingManager {
    public MobileAdsSettingManagerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IMobileAdsSettingManager");
    }

    @Override
    public final void setPlugin(String str) {
        // The interface token goes first, followed by the arguments in the order the stub reads
        // them.
        Parcel data = obtainAndWriteInterfaceToken();
        data.writeString(str);
        transactAndReadExceptionReturnVoid(18, data);
    }

    @Override
    public final void setAppEventListener(AppEventListener listener) {
        Parcel data = obtainAndWriteInterfaceToken();
        ParcelCodec.writeStrongInterface(data, listener);
        transactAndReadExceptionReturnVoid(12, data);
    }

    @Override
    public final List getAdInspectorList() {
        // The reply is recycled only after the list has been fully read out of it.
        Parcel reply = transactAndReadException(13, obtainAndWriteInterfaceToken());
        // The element creator must match what the stub writes with writeTypedList for code 13.
        ArrayList createTypedArrayList = reply.createTypedArrayList(zzbma.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final void initialize() {
        transactAndReadExceptionReturnVoid(1, obtainAndWriteInterfaceToken());
    }

    @Override
    public final void openDebugMenu(String str, IObjectWrapper wrapper) {
        Parcel data = obtainAndWriteInterfaceToken();
        data.writeString((String) null);
        ParcelCodec.writeStrongInterface(data, wrapper);
        transactAndReadExceptionReturnVoid(6, data);
    }

    @Override
    public final void setVersionInfo(zzff versionInfo) {
        Parcel data = obtainAndWriteInterfaceToken();
        // This pairs with ParcelCodec.createParcelable and zzff.CREATOR in the stub's case 14.
        ParcelCodec.writeParcelable(data, versionInfo);
        transactAndReadExceptionReturnVoid(14, data);
    }

    @Override
    public final void setAdapterCreator(AdapterCreator adapterCreator) {
        Parcel data = obtainAndWriteInterfaceToken();
        ParcelCodec.writeStrongInterface(data, adapterCreator);
        transactAndReadExceptionReturnVoid(11, data);
    }
}
