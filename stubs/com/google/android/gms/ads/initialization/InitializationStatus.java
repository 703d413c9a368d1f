// Stand-in for the Google Mobile Ads start-up status: no ad adapters start here.
package com.google.android.gms.ads.initialization;

/**
 * The class is empty here, while the library's is an interface that maps adapter names to their
 * states.
 */
public final class InitializationStatus {
}
