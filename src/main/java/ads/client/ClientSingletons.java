/*
 * Holds a single DeviceUtil, made at class load and shared process-wide; the class itself cannot
 * be instantiated.
 */
package ads.client;

import internal.DeviceUtil;

/**
 * Client-wide single instances.
 */
public final class ClientSingletons
{
    private static final DeviceUtil UTIL = new DeviceUtil();

    private ClientSingletons()
    {
    }

    public static DeviceUtil util()
    {
        return UTIL;
    }
}
