/*
 * Keeps one eagerly made instance holding the current RequestConfiguration. Both accessors are
 * synchronized on it, so the next get on any thread returns the configuration last set.
 */
package ads.client;

import com.google.android.gms.ads.RequestConfiguration;

import java.util.Collections;

/**
 * The process-wide ads state: the global request configuration.
 */
public final class MobileAdsState
{
    private static final MobileAdsState INSTANCE = new MobileAdsState();

    private RequestConfiguration requestConfiguration = new RequestConfiguration(Collections.emptyList());

    public static MobileAdsState getInstance()
    {
        return INSTANCE;
    }

    public final synchronized RequestConfiguration getRequestConfiguration()
    {
        return requestConfiguration;
    }

    public final synchronized void setRequestConfiguration(RequestConfiguration requestConfiguration)
    {
        this.requestConfiguration = requestConfiguration;
    }
}
