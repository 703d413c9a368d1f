// Stand-in for the Google Mobile Ads ad request: it carries nothing, since no ad service is reached.
package com.google.android.gms.ads;

public class AdRequest {
    /** Error code of a load that found no ad to serve. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
