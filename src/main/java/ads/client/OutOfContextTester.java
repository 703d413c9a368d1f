/*
 * Wraps a binder returned by the tester creator under the tester's descriptor; it declares no
 * calls of its own.
 */
package ads.client;

import android.os.IBinder;

import internal.BaseProxy;

/**
 * Binder proxy of the out-of-context tester made by {@link OutOfContextTesterCreator}.
 */
public final class OutOfContextTester extends BaseProxy
{
    public OutOfContextTester(IBinder iBinder)
    {
        super(iBinder, "com.google.android.gms.ads.internal.client.IOutOfContextTester");
    }
}
