package ads.client;

import android.os.IInterface;

import com.google.android.gms.ads.internal.client.zze;

/**
 * Binder interface for ad lifecycle callbacks; AdListenerForwarder relays each one to an
 * AdListener.
 */
public interface AdEventListener extends IInterface
{

    /**
     * @param requestResponseCode the error code.
     */
    void onAdError(int requestResponseCode);

    /**
     * @param error the load error.
     */
    void onAdFailedToLoad(zze error);

    void onAdLoaded();

    void onAdOpened();

    void onAdImpression();

    void onAdClicked();

    void onAdSwipeGestureClicked();

    void onAdClosed();
}
