package ads.client;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.internal.client.zze;

/**
 * Forwards binder ad events to an {@link AdListener}.
 *
 */
public final class AdListenerForwarder extends AdEventListenerStub
{
    /**
     * The user's Listener.
     */
    public final AdListener listener;

    /**
     * Constructor.
     *
     * @param listener the listener, may be null
     */
    public AdListenerForwarder(AdListener listener)
    {
        // With a null listener, every callback becomes a no-op.
        this.listener = listener;
    }

    /**
     * Ignored.
     *
     * @param requestResponseCode integer of ads error
     */
    @Override
    public final void onAdError(int requestResponseCode)
    {
    }

    /**
     * onAdFailedToLoad.
     *
     * @param error error.
     */
    @Override
    public final void onAdFailedToLoad(zze error)
    {
        // error.toLoadAdError() is called only when a listener is present.
        if(this.listener != null)
        {
            // A null error here throws NullPointerException.
            this.listener.onAdFailedToLoad(error.toLoadAdError());
        }
    }

    /**
     * onAdLoaded.
     */
    @Override
    public final void onAdLoaded()
    {
        if(this.listener != null)
        {
            // Unlike AdLoadCallbackForwarder, no ad object is passed on load.
            this.listener.onAdLoaded();
        }
    }

    /**
     * onAdOpened.
     */
    @Override
    public final void onAdOpened()
    {
        if(this.listener != null)
        {
            this.listener.onAdOpened();
        }
    }

    /**
     * onAdImpression.
     */
    @Override
    public final void onAdImpression()
    {
        if(this.listener != null)
        {
            this.listener.onAdImpression();
        }
    }

    /**
     * onAdClicked
     */
    @Override
    public final void onAdClicked()
    {
        if(this.listener != null)
        {
            this.listener.onAdClicked();
        }
    }

    /**
     * onAdSwipeGestureClicked
     */
    @Override
    public final void onAdSwipeGestureClicked()
    {
        if(this.listener != null)
        {
            this.listener.onAdSwipeGestureClicked();
        }
    }


    /**
     * onAdClosed.
     */
    @Override
    public final void onAdClosed()
    {
        if(this.listener != null)
        {
            this.listener.onAdClosed();
        }
    }
}
