// Stand-in for the ad SDK's remote (dynamite) module loader: the module class is looked up in-process.
package internal;

import android.content.Context;
import android.os.IBinder;

import com.google.android.gms.internal.ads.zzcbq;

public final class RemoteModuleLoader
{
    private RemoteModuleLoader()
    {
    }

    /**
     * Instantiates the module's creator class and converts its binder.
     *
     * @throws zzcbq when the module class is absent or is not a binder
     */
    public static Object load(Context context, String className, BinderConverter<IBinder> converter) throws zzcbq
    {
        Object creator;
        try
        {
            creator = context.getClassLoader().loadClass(className).getDeclaredConstructor().newInstance();
        }
        catch(ReflectiveOperationException | LinkageError e)
        {
            throw new zzcbq("Could not load remote module " + className, e);
        }
        if(!(creator instanceof IBinder))
        {
            throw new zzcbq("Remote module " + className + " is not a binder");
        }
        return converter.convert((IBinder) creator);
    }
}
