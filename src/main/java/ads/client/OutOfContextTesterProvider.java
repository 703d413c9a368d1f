package ads.client;

import android.content.Context;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.ads.zzcbq;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import internal.AdapterCreator;
import internal.ErrorReporter;
import internal.Flags;
import internal.RemoteModuleLoader;

/**
 * Provides the {@link OutOfContextTester}.
 *
 */
public final class OutOfContextTesterProvider extends ClientApiTask
{
    /**
     * The context provided of type {@link Context}.
     */
    public final Context context;

    /**
     * {@link AdapterCreator}.
     */
    public final AdapterCreator adapterCreator;

    /**
     * Constructor.
     *
     * @param broker the broker, unused
     * @param context the context
     * @param adapterCreator the adapter creator
     */
    public OutOfContextTesterProvider(ClientApiBroker broker, Context context, AdapterCreator adapterCreator)
    {
        this.context = context;
        this.adapterCreator = adapterCreator;
    }

    /**
     * Creates the tester from the remote module when the flag is on.
     *
     * @return the tester, or null
     */
    @Nullable
    @Override
    public final Object createLocal()
    {
        // The context is wrapped once and the wrapper is reused for the remote create call.
        IObjectWrapper wrappedContext = ObjectWrapper.wrap(this.context);
        // Flags must be initialised with this context before the flag lookup.
        Flags.initialize(this.context);
        // Stays null when the flag is off or when loading fails.
        OutOfContextTester tester = null;
        if(((Boolean) ClientSettings.flags().get(Flags.OUT_OF_CONTEXT_TESTER_ENABLED)).booleanValue())
        {
            try
            {
                // A null loader result raises NullPointerException, which is caught below together
                // with binder and load failures.
                tester = ((OutOfContextTesterCreator) RemoteModuleLoader.load(this.context, "com.google.android.gms.ads.DynamiteOutOfContextTesterCreatorImpl", OutOfContextTesterAdapter.INSTANCE)).create(wrappedContext, this.adapterCreator, 234310000);
            }
            catch(RemoteException | zzcbq | NullPointerException e)
            {
                // Failures are reported and swallowed, so the caller just receives null.
                ErrorReporter.from(this.context).report(e, "ClientApiBroker.getOutOfContextTester");
            }
        }
        return tester;
    }

    /**
     * Creates the out of context tester through the client API when the flag is on.
     *
     * @param clientApi the client API
     * @return the tester, or null
     */
    @Nullable
    @Override
    public final Object createRemote(ClientApi clientApi)
    {
        IObjectWrapper wrappedContext = ObjectWrapper.wrap(this.context);
        Flags.initialize(this.context);
        // Both paths check the same flag, so with it off neither one creates a tester.
        if(((Boolean) ClientSettings.flags().get(Flags.OUT_OF_CONTEXT_TESTER_ENABLED)).booleanValue())
        {
            // Passes the same constant as the local path in createLocal.
            return clientApi.createOutOfContextTester(wrappedContext, this.adapterCreator, 234310000);
        }
        return null;
    }

    @Nullable
    @Override
    public final Object reportUnavailable()
    {
        // Logs under the key out_of_context_tester that no tester could be obtained.
        ClientApiBroker.logUnavailable(this.context, "out_of_context_tester");
        return null;
    }
}
