/*
 * Turns a fused location fix into the photo stamp's address. The first location is reverse
 * geocoded, and its parts go into fields of CameraPreviewGps and into an AdressData kept in the
 * app config. The layout is then refreshed on the main thread. After a lookup that finds an
 * address, the given callback is unregistered so no more fixes arrive; any exception falls back to
 * the offline handler.
 */
package com.example.gpscamera

import android.location.Geocoder

import com.example.gpscamera.data.AdressData
import com.google.android.gms.location.LocationResult

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import com.google.android.gms.location.LocationCallback

internal fun CameraPreviewGps.handleLocationResultTask(
    locationResult: LocationResult,
    locationCallback: LocationCallback?
) {
    try {
        val locationList = locationResult.locations
        // An empty result changes nothing and leaves updates running.
        if (locationList.isNotEmpty()) {
            val location = locationList[0]
            val geocoder = Geocoder(context, Locale.getDefault())
            // At most one match is requested; a null or empty list also leaves the callback
            // registered, so a later fix can retry.
            val addresses =
                geocoder.getFromLocation(location.latitude, location.longitude, 1)
            if (addresses != null && addresses.isNotEmpty()) {
                val address = addresses[0]
                val city = address.locality
                val state = address.adminArea
                val country = address.countryName
                val postalCode = address.postalCode
                val addressLine = address.getAddressLine(0)
                val latitude = location.latitude
                val longitude = location.longitude
                // All three strings format the fix's own time, not the current time. For example,
                // a fix at 14:05 gives "02:05 PM" with hh, followed by the default zone's short
                // name.
                val formattedDate: String = SimpleDateFormat(
                    "dd/MM/yy hh:mm a z",
                    Locale.getDefault()
                ).format(Date(location.time))
                val date: String = SimpleDateFormat(
                    "dd/MM/yy",
                    Locale.getDefault()
                ).format(Date(location.time))
                val time: String =
                    SimpleDateFormat("hh:mm a z", Locale.getDefault())
                        .format(Date(location.time))
                citystate = "$city, $state, $country"
                timeanddate = formattedDate
                // The literal " changeline " separates four parts: city/state/country, the address
                // line, "Lat x Long y" and the formatted time. A null address part shows up as the
                // text "null".
                fullLocationInfo =
                    citystate
                        .toString() + " changeline " + addressLine.toString() + " changeline " + " Lat " + latitude + " Long " + longitude + " changeline " + timeanddate
                // The notes typed in the template editor carry over to the new fix.
                val last = AppThemePrefrences.getAppConfig()?.get("adressdata") as? AdressData
                val adressdata = AdressData(
                    citystate,
                    addressLine,
                    latitude,
                    longitude,
                    postalCode,
                    time,
                    date,
                    last?.note1 ?: "",
                    last?.note2 ?: "",
                    last?.note3 ?: ""
                )
                // Replaces the previous entry, so the next fix reads these notes back.
                AppThemePrefrences.getAppConfig()?.put("adressdata", adressdata)
                CoroutineScope(Dispatchers.Main).launch {
                    cameratoActivityListener?.setLayout(adressdata,mTextureView);
                }
                if (locationCallback != null) {
                    fusedLocationClient.removeLocationUpdates(
                        locationCallback
                    )
                }
            }
        }
    } catch (e: Exception) {
        // The geocoder fails without a network: the stamp shows the last address kept.
        forOfflineHandling()
    }
}
