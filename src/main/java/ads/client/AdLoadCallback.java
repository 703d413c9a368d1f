package ads.client;

import android.os.IInterface;

import com.google.android.gms.ads.internal.client.zze;

/**
 * Binder callback for load results. AdLoadCallbackStub maps code 1 to loaded and code 2 to
 * failure.
 */
public interface AdLoadCallback extends IInterface
{

    /**
     * Failed callback.
     *
     * @param error the load error
     */
    void onAdFailedToLoad(zze error);

    /**
     * Loaded.
     */
    void onAdLoaded();
}
