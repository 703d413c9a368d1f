package ads.client;

import com.google.android.gms.ads.internal.client.zze;

/**
 * Forwards load results to a {@link com.google.android.gms.ads.AdLoadCallback}.
 *
 */
public final class AdLoadCallbackForwarder extends AdLoadCallbackStub
{
    /**
     * The listener, may be null.
     */
    public final com.google.android.gms.ads.AdLoadCallback listener;

    /**
     * Object forwarded on load.
     */
    public final Object adObject;

    /**
     * Constructor.
     *
     * @param listener the listener
     * @param adObject the loaded ad
     */
    public AdLoadCallbackForwarder(com.google.android.gms.ads.AdLoadCallback listener, Object adObject)
    {
        // Either argument may be null, and the callbacks check before using them.
        this.listener = listener;
        this.adObject = adObject;
    }

    /**
     * Called by the binder when the ad fails to load.
     *
     * @param error the load error
     */
    @Override
    public final void onAdFailedToLoad(zze error)
    {
        if(this.listener != null)
        {
            // Only the listener is checked here, because failure does not need the ad object.
            this.listener.onAdFailedToLoad(error.toLoadAdError());
        }
    }

    /**
     * Called by the binder when the ad is loaded.
     */
    @Override
    public final void onAdLoaded()
    {
        // Success is forwarded only when both the listener and the ad object are non-null;
        // otherwise it is dropped silently.
        if(this.listener != null && this.adObject != null)
        {
            this.listener.onAdLoaded(this.adObject);
        }

    }
}
