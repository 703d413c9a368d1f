// Stand-in for the fused location settings answer: the location settings fit the requests.
package com.google.android.gms.location;

public final class LocationSettingsResponse {
    LocationSettingsResponse() {
    }
}
