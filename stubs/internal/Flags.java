// Stand-in for the ad SDK's flag registry: values come from the "ads_flags" shared preferences.
package internal;

import android.content.Context;
import android.content.SharedPreferences;

public final class Flags
{
    public static final Flag LOAD_AD_OVERLAY_FROM_MODULE = new Flag("load_ad_overlay_from_module", false);
    public static final Flag OUT_OF_CONTEXT_TESTER_ENABLED = new Flag("out_of_context_tester_enabled", false);

    private static SharedPreferences preferences;

    /** Reads the flag values of this context's app. */
    public static void initialize(Context context)
    {
        preferences = context.getSharedPreferences("ads_flags", Context.MODE_PRIVATE);
    }

    /** @return the flag's value, or its default before {@link #initialize} */
    public Object get(Flag flag)
    {
        SharedPreferences values = preferences;
        return values == null ? flag.defaultValue : values.getBoolean(flag.key, flag.defaultValue);
    }
}
