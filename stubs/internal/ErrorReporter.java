// Stand-in for the ad SDK's crash/error reporter: reports go to the Android log.
package internal;

import android.content.Context;
import android.util.Log;

public final class ErrorReporter
{
    private static final String TAG = "Ads";

    private ErrorReporter()
    {
    }

    public static ErrorReporter from(Context context)
    {
        return new ErrorReporter();
    }

    public void report(Throwable error, String where)
    {
        Log.w(TAG, where, error);
    }
}
