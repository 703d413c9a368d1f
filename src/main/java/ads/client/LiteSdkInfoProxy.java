package ads.client;

import android.os.IBinder;

import internal.BaseProxy;

/**
 * Binder proxy for {@link LiteSdkInfo}.
 *
 */
public final class LiteSdkInfoProxy extends BaseProxy implements LiteSdkInfo
{
    /**
     * This descriptor must match the one LiteSdkInfoStub is built with and looks up.
     */
    public LiteSdkInfoProxy(IBinder iBinder)
    {
        super(iBinder, "com.google.android.gms.ads.internal.client.ILiteSdkInfo");
    }

}
