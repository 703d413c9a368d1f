package ads.client;

import android.os.IBinder;
import android.os.IInterface;

import internal.BinderConverter;

/**
 * Converts a binder into an {@link OutOfContextTesterCreator}.
 *
 */
public final class OutOfContextTesterAdapter implements BinderConverter
{
    /**
     * Instance.
     */
    public static final OutOfContextTesterAdapter INSTANCE = new OutOfContextTesterAdapter();

    /**
     * Wraps the binder.
     *
     * @param binder the binder, may be null.
     * @return the creator, or null.
     */
    @Override
    public final Object convert(Object binder)
    {
        // A null binder gives null. A same-process binder returns its local object; any other
        // binder is wrapped in a new OutOfContextTesterCreator.
        OutOfContextTesterCreator creator;
        IBinder iBinder = (IBinder) binder;
        if(iBinder == null)
        {
            creator = null;
        }
        else
        {
            // If this descriptor does not match, every binder takes the wrapping path.
            IInterface local = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IOutOfContextTesterCreator");
            creator = local instanceof OutOfContextTesterCreator ? (OutOfContextTesterCreator) local : new OutOfContextTesterCreator(iBinder);
        }
        return creator;
    }
}
