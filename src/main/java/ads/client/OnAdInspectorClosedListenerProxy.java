/*
 * Wraps a remote binder as an OnAdInspectorClosedListener; it adds no calls and passes only the
 * binder and descriptor to BaseProxy.
 */
package ads.client;

import android.os.IBinder;

import internal.BaseProxy;

/**
 * Binder proxy for {@link OnAdInspectorClosedListener}.
 */
public final class OnAdInspectorClosedListenerProxy extends BaseProxy implements OnAdInspectorClosedListener
{
    public OnAdInspectorClosedListenerProxy(IBinder iBinder)
    {
        super(iBinder, "com.google.android.gms.ads.internal.client.IOnAdInspectorClosedListener");
    }
}
