package com.example.gpscamera

import com.example.gpscamera.data.AdressData
import com.example.gpscamera.utils.GpsUtils

import kotlinx.coroutines.delay

/**
 * Loads a map for the address coordinates into the map view, waits 500 ms, then calls
 * drawingBitmap.
 */
suspend fun MainActivity.showMapAndDraw(adressData: AdressData) {
    GpsUtils.setMapImage(
        adressData.latitude,
        adressData.longitude, this,
        binding?.includelayout?.mapImageView
    )
    // A fixed pause; nothing here checks that the map image is ready.
    delay(500)
    drawingBitmap()
}
