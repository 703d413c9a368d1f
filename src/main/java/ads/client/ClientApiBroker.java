/*
 * Gives callers an ad overlay or an out-of-context tester by running a one-off task per request
 * against the client API, which may be null. The broker owns the local overlay factory and the
 * client API, both fixed at construction, and one mutable error reporter. Tasks read and replace
 * that reporter through the static accessors. Each task is given the broker itself, so it reaches
 * this shared state through it.
 */
package ads.client;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.annotation.Nullable;

import internal.AdOverlay;
import internal.AdapterCreator;
import internal.ErrorReporter;

/**
 * Hands out the ad overlay and the out-of-context tester through their {@link ClientApiTask}s.
 */
public final class ClientApiBroker
{
    /** Builds overlays in-process. */
    public final AdOverlayFactory adOverlayFactory;

    /** The client API, or null when it is unavailable. */
    @Nullable
    public final ClientApi clientApi;

    /** The last reporter set by a task. */
    public ErrorReporter errorReporter;

    /**
     * Constructor.
     *
     * @param adOverlayFactory the in-process overlay factory
     * @param clientApi        the client API, may be null
     */
    public ClientApiBroker(AdOverlayFactory adOverlayFactory, @Nullable ClientApi clientApi)
    {
        this.adOverlayFactory = adOverlayFactory;
        this.clientApi = clientApi;
    }

    /**
     * @param activity the activity that holds the overlay
     * @return the overlay, or null
     */
    @Nullable
    public final AdOverlay createAdOverlay(Activity activity)
    {
        // run returns Object, so the cast throws ClassCastException if the task hands back
        // anything other than an AdOverlay; a null clientApi sends the task straight to its local
        // path.
        return (AdOverlay) new AdOverlayProvider(this, activity).run(clientApi);
    }

    /**
     * @param context        the context
     * @param adapterCreator the adapter creator
     * @return the tester, or null
     */
    @Nullable
    public final OutOfContextTester getOutOfContextTester(Context context, AdapterCreator adapterCreator)
    {
        return (OutOfContextTester) new OutOfContextTesterProvider(this, context, adapterCreator).run(clientApi);
    }

    public static void setErrorReporter(ClientApiBroker broker, ErrorReporter errorReporter)
    {
        // Each call replaces the reporter for every later task on this broker.
        broker.errorReporter = errorReporter;
    }

    public static ErrorReporter getErrorReporter(ClientApiBroker broker)
    {
        return broker.errorReporter;
    }

    public static AdOverlayFactory getAdOverlayFactory(ClientApiBroker broker)
    {
        return broker.adOverlayFactory;
    }

    /**
     * Logs that nothing could be obtained for the key.
     *
     * @param context the context
     * @param key     what was asked for
     */
    public static void logUnavailable(Context context, String key)
    {
        Log.w("Ads", "Unable to obtain " + key + " for " + context.getPackageName());
    }
}
