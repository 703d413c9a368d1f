/*
 * Runs one request down a fixed chain: the client API when one is given, then the local path, then
 * the unavailable report. Subclasses supply the three steps, and run is final, so the order cannot
 * change.
 */
package ads.client;

import android.util.Log;

import androidx.annotation.Nullable;

/**
 * A task answered through the client API when it is available, else locally.
 */
public abstract class ClientApiTask
{
    /**
     * @return the result built without the client API, or null
     */
    @Nullable
    public abstract Object createLocal();

    /**
     * Called when neither path gave a result.
     *
     * @return the fallback result
     */
    @Nullable
    public abstract Object reportUnavailable();

    /**
     * @param clientApi the client API
     * @return the result built through the client API, or null
     */
    @Nullable
    public abstract Object createRemote(ClientApi clientApi);

    /**
     * Tries the client API first (when given), then the local path, then reports.
     *
     * @param clientApi the client API, or null when it is unavailable
     * @return the result
     */
    @Nullable
    public final Object run(@Nullable ClientApi clientApi)
    {
        Object result = null;
        if(clientApi != null)
        {
            try
            {
                result = createRemote(clientApi);
            }
            catch(RuntimeException e)
            {
                // A RuntimeException from the remote step is logged and treated like a null
                // result; other throwables pass through.
                Log.w("Ads", "Client API call failed", e);
            }
        }
        if(result == null)
        {
            result = createLocal();
        }
        if(result == null)
        {
            // The fallback's value is returned as it is, and it may be null too.
            result = reportUnavailable();
        }
        return result;
    }
}
