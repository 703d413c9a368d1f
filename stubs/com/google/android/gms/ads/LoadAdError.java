// Stand-in for the Google Mobile Ads load error that the load callbacks receive.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    /**
     * The library's constructor also takes a domain, a cause and response info.
     */
    public LoadAdError(int code, String message) {
        super(code, message);
    }

    /** The answer of every load here: there is no ad service, so no ad is served. */
    public static LoadAdError noFill() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No ad to serve: there is no ad service");
    }
}
