/*
 * Holds a single Flags instance, made at class load and shared by the whole process; this class
 * has no instances.
 */
package ads.client;

import internal.Flags;

/**
 * Client-wide settings.
 */
public final class ClientSettings
{
    private static final Flags FLAGS = new Flags();

    private ClientSettings()
    {
    }

    /**
     * @return the flag values; call Flags.initialize first
     */
    public static Flags flags()
    {
        return FLAGS;
    }
}
