/*
 * Receiving side of IMobileAdsSettingManager. dispatchTransaction reads each transaction's
 * arguments in the order MobileAdsSettingManagerProxy writes them, checks that nothing is left
 * over, and calls the matching abstract method on the subclass. It then writes the exception
 * status and any result. Codes 1 to 18 are handled, and any other code returns false.
 */
package ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zzff;

import java.util.List;

import com.google.android.gms.dynamic.IObjectWrapper;
import internal.AdapterCreator;
import internal.AdapterCreatorStub;
import internal.AppEventListener;
import internal.AppEventListenerStub;
import internal.BaseStub;
import internal.ParcelCodec;

public abstract class MobileAdsSettingManagerStub extends BaseStub implements MobileAdsSettingManager {
    public MobileAdsSettingManagerStub() {
        super("com.google.android.gms.ads.internal.client.IMobileAdsSettingManager");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        // Each case reads its arguments, checks for leftover data, calls the method, writes the
        // no-exception marker, and then writes any return value.
        switch (code) {
            case 1:
                // Cases with no arguments (1, 7, 8, 9, 13 and 15) skip the leftover-data check.
                initialize();
                reply.writeNoException();
                break;
            case 2:
                float volume = data.readFloat();
                ParcelCodec.enforceNoDataAvail(data);
                setAppVolume(volume);
                reply.writeNoException();
                break;
            case 3:
                String applicationCode = data.readString();
                ParcelCodec.enforceNoDataAvail(data);
                setApplicationCode(applicationCode);
                reply.writeNoException();
                break;
            case 4:
                boolean muted = ParcelCodec.readBoolean(data);
                ParcelCodec.enforceNoDataAvail(data);
                setAppMuted(muted);
                reply.writeNoException();
                break;
            case 5:
                // The binder is read first and the string second, matching the proxy's
                // attachContext; case 6 uses the opposite order.
                IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                String readString2 = data.readString();
                ParcelCodec.enforceNoDataAvail(data);
                attachContext(wrapper, readString2);
                reply.writeNoException();
                break;
            case 6:
                String readString3 = data.readString();
                // The string is read before the binder, mirroring the proxy's openDebugMenu.
                IObjectWrapper debugWrapper = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                ParcelCodec.enforceNoDataAvail(data);
                openDebugMenu(readString3, debugWrapper);
                reply.writeNoException();
                break;
            case 7:
                float appVolume = getAppVolume();
                reply.writeNoException();
                reply.writeFloat(appVolume);
                break;
            case 8:
                boolean appMuted = isAppMuted();
                reply.writeNoException();
                // The boolean is sent as int 1 or 0, which the proxy decodes with
                // ParcelCodec.readBoolean.
                reply.writeInt(appMuted ? 1 : 0);
                break;
            case 9:
                String versionString = getVersionString();
                reply.writeNoException();
                reply.writeString(versionString);
                break;
            case 10:
                String settingValue = data.readString();
                ParcelCodec.enforceNoDataAvail(data);
                setSettingValue(settingValue);
                reply.writeNoException();
                break;
            case 11:
                AdapterCreator adapterCreator = AdapterCreatorStub.asInterface(data.readStrongBinder());
                ParcelCodec.enforceNoDataAvail(data);
                setAdapterCreator(adapterCreator);
                reply.writeNoException();
                break;
            case 12:
                AppEventListener appEventListener = AppEventListenerStub.asInterface(data.readStrongBinder());
                ParcelCodec.enforceNoDataAvail(data);
                setAppEventListener(appEventListener);
                reply.writeNoException();
                break;
            case 13:
                List adInspectorList = getAdInspectorList();
                reply.writeNoException();
                // Written as a typed list so the proxy can rebuild it with createTypedArrayList
                // and zzbma.CREATOR.
                reply.writeTypedList(adInspectorList);
                break;
            case 14:
                // Reads the zzff that the proxy wrote with writeParcelable.
                zzff versionInfo = (zzff) ParcelCodec.createParcelable(data, zzff.CREATOR);
                ParcelCodec.enforceNoDataAvail(data);
                setVersionInfo(versionInfo);
                reply.writeNoException();
                break;
            case 15:
                refresh();
                reply.writeNoException();
                break;
            case 16:
                // This case resolves the listener inline. A null binder gives a null listener, a
                // local implementation is used directly, and a remote one is wrapped in
                // OnAdInspectorClosedListenerProxy.
                IBinder listenerBinder = data.readStrongBinder();
                OnAdInspectorClosedListener listener = null;
                if (listenerBinder != null) {
                    IInterface local = listenerBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IOnAdInspectorClosedListener");
                    if (local instanceof OnAdInspectorClosedListener) {
                        listener = (OnAdInspectorClosedListener) local;
                    } else {
                        listener = new OnAdInspectorClosedListenerProxy(listenerBinder);
                    }
                }
                ParcelCodec.enforceNoDataAvail(data);
                setAdInspectorClosedListener(listener);
                reply.writeNoException();
                break;
            case 17:
                boolean enabled = ParcelCodec.readBoolean(data);
                ParcelCodec.enforceNoDataAvail(data);
                setFeatureEnabled(enabled);
                reply.writeNoException();
                break;
            case 18:
                String plugin = data.readString();
                ParcelCodec.enforceNoDataAvail(data);
                setPlugin(plugin);
                reply.writeNoException();
                break;
            default:
                // Unknown codes return false without touching the reply.
                return false;
        }
        // Every handled case ends here and reports the transaction as consumed.
        return true;
    }
}
