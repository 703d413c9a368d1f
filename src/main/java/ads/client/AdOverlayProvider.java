/*
 * Produces an ad overlay for an activity as a ClientApiTask. createLocal builds it either from a
 * dynamically loaded module or from the broker's local factory, depending on a flag. createRemote
 * asks a ClientApi for it, and reportUnavailable logs and yields null. Failures on the module path
 * go to an error reporter that is stored on the broker and then read back from it.
 */
package ads.client;

import android.app.Activity;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.ads.zzcbq;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import internal.AdOverlay;
import internal.AdOverlayCreator;
import internal.AdOverlayCreatorStub;
import internal.AdOverlayStub;
import internal.ErrorReporter;
import internal.Flags;
import internal.RemoteModuleLoader;

/**
 * Creates an ad overlay for an activity.
 */
public final class AdOverlayProvider extends ClientApiTask
{
    /**
     * The broker.
     */
    public final ClientApiBroker broker;

    /**
     * The activity that holds the overlay.
     */
    public final Activity activity;

    /**
     * Constructor.
     *
     * @param broker   the broker
     * @param activity that uses the overlay
     */
    public AdOverlayProvider(ClientApiBroker broker, Activity activity)
    {
        this.broker = broker;
        this.activity = activity;
    }

    /**
     * Creates the overlay from the remote module when the flag is on, else locally.
     *
     * @return the overlay, or null on failure
     */
    @Nullable
    @Override
    public final Object createLocal()
    {
        AdOverlay adOverlay;

        // Flags must be initialized with the activity before the flag lookup below reads them.
        Flags.initialize(activity);
        if(((Boolean) ClientSettings.flags().get(Flags.LOAD_AD_OVERLAY_FROM_MODULE)).booleanValue())
        {
            try
            {
                IObjectWrapper wrappedActivity = ObjectWrapper.wrap(activity);
                // Loads the named creator from the module, converts its binder with
                // AdOverlayCreatorStub::asInterface, and asks it for an overlay bound to the
                // wrapped activity. The returned binder is then converted into an AdOverlay.
                adOverlay = AdOverlayStub.asInterface(((AdOverlayCreator) RemoteModuleLoader.load(activity, "com.google.android.gms.ads.ChimeraAdOverlayCreatorImpl", AdOverlayCreatorStub::asInterface)).newAdOverlay(wrappedActivity));
            }
            catch(RemoteException | zzcbq | NullPointerException e)
            {
                // The reporter is built from the application context and stored on the broker
                // first, so the next line reads that same reporter back.
                ClientApiBroker.setErrorReporter(broker, ErrorReporter.from(activity.getApplicationContext()));
                ClientApiBroker.getErrorReporter(broker).report(e, "ClientApiBroker.createAdOverlay");
                // On any of the caught failures the caller gets null instead of an exception.
                adOverlay = null;
            }
        }
        else
        {
            // With the flag off, no module is loaded and the broker's factory builds the overlay
            // in-process.
            adOverlay = ClientApiBroker.getAdOverlayFactory(broker).create(activity);
        }
        return adOverlay;
    }

    @Nullable
    @Override
    public final Object reportUnavailable()
    {
        // Logs under the "ad_overlay" key; the null result means callers must handle a missing
        // overlay.
        ClientApiBroker.logUnavailable(activity, "ad_overlay");
        return null;
    }

    @Override
    public final Object createRemote(ClientApi clientApi)
    {
        // The activity is wrapped so it can cross the binder boundary to the client API.
        return clientApi.createAdOverlay(ObjectWrapper.wrap(activity));
    }
}
