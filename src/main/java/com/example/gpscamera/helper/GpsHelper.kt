/*
 * Checks the GPS provider and, when it is off, sends the user to the system location settings.
 */
package com.example.gpscamera.helper

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings
import com.example.gpscamera.utils.GpsUtils

/**
 * Makes sure the device's location is switched on before the camera screen asks for a fix.
 */
class GpsHelper(private val activity: Activity) {

    /**
     * Fetched at construction; an Activity provides system services only from onCreate on, so the
     * helper must be built then or later.
     */
    private val locationManager =
        activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /**
     * Calls back true at once when GPS is on. Otherwise it calls back false and opens the system
     * location settings with request code GpsUtils.GPS_REQUEST; the activity's onActivityResult
     * carries on from there when the user comes back.
     */
    fun turnGPSOn(onGpsListener: (Boolean) -> Unit) {
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            onGpsListener(true)
        } else {
            // The false callback runs before the settings screen opens, not after the user
            // returns.
            onGpsListener(false)
            // If no activity can open the settings, the exception is caught and nothing further
            // happens.
            try {
                activity.startActivityForResult(
                    Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                    GpsUtils.GPS_REQUEST
                )
            } catch (e: Exception) {
            }
        }
    }
}
