/*
 * Declares the calls a client makes to the remote settings manager. Setters push volume, mute
 * state, codes, listeners and version information, and getters bring their answers back in the
 * reply. Extending IInterface means every implementation can hand over the binder behind it.
 */
package ads.client;

import android.os.IInterface;

import com.google.android.gms.ads.internal.client.zzff;
import com.google.android.gms.dynamic.IObjectWrapper;

import java.util.List;

import internal.AdapterCreator;
import internal.AppEventListener;

/**
 * Binder interface of the settings manager; the transaction code of each method is in
 * MobileAdsSettingManagerStub.
 */
public interface MobileAdsSettingManager extends IInterface
{
    void initialize();

    void setAppVolume(float volume);

    void setApplicationCode(String applicationCode);

    void setAppMuted(boolean muted);

    void attachContext(IObjectWrapper context, String str);

    void openDebugMenu(String str, IObjectWrapper wrapper);

    float getAppVolume();

    boolean isAppMuted();

    String getVersionString();

    void setSettingValue(String value);

    void setAdapterCreator(AdapterCreator adapterCreator);

    void setAppEventListener(AppEventListener listener);

    /**
     * A raw List: its element type is not fixed here, so callers cast the items.
     */
    List getAdInspectorList();

    void setVersionInfo(zzff versionInfo);

    void refresh();

    void setAdInspectorClosedListener(OnAdInspectorClosedListener listener);

    void setFeatureEnabled(boolean enabled);

    void setPlugin(String plugin);
}
