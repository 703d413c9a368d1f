/*
 * Client-side proxy for the remote IMobileAdsSettingManager binder. Every method starts a parcel
 * with the interface token, writes its arguments in a fixed order, and transacts with a code from
 * 1 to 18. Setters expect only an exception status back, while getters read one value from the
 * reply and then recycle it. Codes and argument orders must stay in step with
 * MobileAdsSettingManagerStub, which reads them in the same sequence.
 */
package ads.client;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zzff;
import com.google.android.gms.internal.ads.zzbma;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.dynamic.IObjectWrapper;
import internal.AdapterCreator;
import internal.AppEventListener;
import internal.BaseProxy;
import internal.ParcelCodec;

public final class MobileAdsSettingManagerProxy extends BaseProxy implements MobileAdsSettingManager {
    public MobileAdsSettingManagerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IMobileAdsSettingManager");
    }

    @Override
    public final void setPlugin(String plugin) {
        Parcel data = obtainAndWriteInterfaceToken();
        data.writeString(plugin);
        // Code 18 is the highest one the stub's switch handles.
        transactAndReadExceptionReturnVoid(18, data);
    }

    @Override
    public final void setAppEventListener(AppEventListener listener) {
        Parcel data = obtainAndWriteInterfaceToken();
        // The listener travels as a binder reference, not a copy, so the remote side can call back
        // into it.
        ParcelCodec.writeStrongInterface(data, listener);
        transactAndReadExceptionReturnVoid(12, data);
    }

    @Override
    public final List getAdInspectorList() {
        Parcel reply = transactAndReadException(13, obtainAndWriteInterfaceToken());
        // Builds a new list of zzbma objects from the typed list the stub writes with
        // writeTypedList.
        ArrayList adInspectorList = reply.createTypedArrayList(zzbma.CREATOR);
        reply.recycle();
        return adInspectorList;
    }

    @Override
    public final void initialize() {
        // Code 1 carries nothing beyond the interface token.
        transactAndReadExceptionReturnVoid(1, obtainAndWriteInterfaceToken());
    }

    @Override
    public final void openDebugMenu(String str, IObjectWrapper wrapper) {
        Parcel data = obtainAndWriteInterfaceToken();
        // The string goes before the wrapper, the order the stub's case 6 reads them in.
        data.writeString(str);
        ParcelCodec.writeStrongInterface(data, wrapper);
        transactAndReadExceptionReturnVoid(6, data);
    }

    @Override
    public final void setVersionInfo(zzff versionInfo) {
        Parcel data = obtainAndWriteInterfaceToken();
        // The stub's case 14 reads this back with zzff.CREATOR.
        ParcelCodec.writeParcelable(data, versionInfo);
        transactAndReadExceptionReturnVoid(14, data);
    }

    @Override
    public final void setAdapterCreator(AdapterCreator adapterCreator) {
        Parcel data = obtainAndWriteInterfaceToken();
        ParcelCodec.writeStrongInterface(data, adapterCreator);
        transactAndReadExceptionReturnVoid(11, data);
    }

    @Override
    public final void setAppVolume(float volume) {
        Parcel data = obtainAndWriteInterfaceToken();
        // Sent as a raw float; the stub's case 2 reads it back with readFloat.
        data.writeFloat(volume);
        transactAndReadExceptionReturnVoid(2, data);
    }

    @Override
    public final void setApplicationCode(String applicationCode) {
        Parcel data = obtainAndWriteInterfaceToken();
        data.writeString(applicationCode);
        transactAndReadExceptionReturnVoid(3, data);
    }

    @Override
    public final void setAppMuted(boolean muted) {
        Parcel data = obtainAndWriteInterfaceToken();
        // The boolean is encoded as int 1 or 0, which the stub decodes with
        // ParcelCodec.readBoolean.
        data.writeInt(muted ? 1 : 0);
        transactAndReadExceptionReturnVoid(4, data);
    }

    @Override
    public final void attachContext(IObjectWrapper context, String str) {
        // The binder goes first here, the reverse of openDebugMenu.
        Parcel data = obtainAndWriteInterfaceToken();
        ParcelCodec.writeStrongInterface(data, context);
        data.writeString(str);
        transactAndReadExceptionReturnVoid(5, data);
    }

    @Override
    public final float getAppVolume() {
        Parcel reply = transactAndReadException(7, obtainAndWriteInterfaceToken());
        // Read with readFloat to match the stub's writeFloat in case 7.
        float volume = reply.readFloat();
        reply.recycle();
        return volume;
    }

    @Override
    public final boolean isAppMuted() {
        Parcel reply = transactAndReadException(8, obtainAndWriteInterfaceToken());
        // Decoded from the int 1 or 0 the stub writes for code 8.
        boolean muted = ParcelCodec.readBoolean(reply);
        reply.recycle();
        return muted;
    }

    @Override
    public final String getVersionString() {
        Parcel reply = transactAndReadException(9, obtainAndWriteInterfaceToken());
        // Can be null when the remote side writes a null string.
        String version = reply.readString();
        reply.recycle();
        return version;
    }

    @Override
    public final void setSettingValue(String value) {
        Parcel data = obtainAndWriteInterfaceToken();
        data.writeString(value);
        transactAndReadExceptionReturnVoid(10, data);
    }

    @Override
    public final void refresh() {
        // Code 15 has no payload and no result.
        transactAndReadExceptionReturnVoid(15, obtainAndWriteInterfaceToken());
    }

    @Override
    public final void setAdInspectorClosedListener(OnAdInspectorClosedListener listener) {
        Parcel data = obtainAndWriteInterfaceToken();
        ParcelCodec.writeStrongInterface(data, listener);
        transactAndReadExceptionReturnVoid(16, data);
    }

    @Override
    public final void setFeatureEnabled(boolean enabled) {
        Parcel data = obtainAndWriteInterfaceToken();
        data.writeInt(enabled ? 1 : 0);
        // Encoded as 1 or 0, like setAppMuted, but sent on code 17.
        transactAndReadExceptionReturnVoid(17, data);
    }
}
