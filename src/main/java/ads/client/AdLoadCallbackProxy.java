package ads.client;

import android.os.IBinder;

import internal.BaseProxy;

/**
 * Binder proxy for {@link AdLoadCallback}.
 *
 */
public final class AdLoadCallbackProxy extends BaseProxy implements AdLoadCallback
{
    /**
     * This descriptor must equal the one AdLoadCallbackStub is built with.
     */
    public AdLoadCallbackProxy(IBinder iBinder)
    {
        super(iBinder, "com.google.android.gms.ads.internal.client.IAdLoadCallback");
    }
}
