// Stand-in for the Google Mobile Ads start-up: nothing to start, so it completes at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    private MobileAds() {
    }

    /** Reports completion on the main thread, from whichever thread it is called. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // The library first starts its mediation adapters and reports their states in the status.
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(new InitializationStatus()));
    }
}
