package ads.client;

import com.google.android.gms.dynamic.IObjectWrapper;

import internal.AdOverlay;
import internal.AdapterCreator;

/**
 * The client API that a {@link ClientApiTask} uses when it is available.
 */
public interface ClientApi
{
    /**
     * @param activity the wrapped activity
     * @return the overlay, or null
     */
    AdOverlay createAdOverlay(IObjectWrapper activity);

    /**
     * @param context        the wrapped context
     * @param adapterCreator the adapter creator
     * @param version        the client version
     * @return the tester, or null
     */
    OutOfContextTester createOutOfContextTester(IObjectWrapper context, AdapterCreator adapterCreator, int version);
}
