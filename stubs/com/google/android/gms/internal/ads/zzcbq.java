// Stand-in for the ad SDK's exception thrown when a remote module cannot be loaded.
package com.google.android.gms.internal.ads;

public final class zzcbq extends Exception
{
    public zzcbq(String message)
    {
        super(message);
    }

    public zzcbq(String message, Throwable cause)
    {
        super(message, cause);
    }
}
