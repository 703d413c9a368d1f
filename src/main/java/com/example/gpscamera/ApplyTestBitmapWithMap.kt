package com.example.gpscamera

import android.graphics.Bitmap

import com.example.gpscamera.gpsvideo.gpuvideoandroid.filter.GlBitmapOverlaySample
import com.example.gpscamera.utils.GpsUtils

/**
 * Like applyTestBitmap, but first shows the stored map bitmap in the map view and places the
 * overlay against the bottom edge of the GL view.
 */
fun MainActivity.applyTestBitmapWithMap(testbitmap: Bitmap?) {
    if (GpsUtils.finalMapBitmap != null) {
        binding?.includelayout?.mapImageView?.setImageBitmap(GpsUtils.finalMapBitmap)
    }
    testbitmap?.let {
        GpsUtils.currentBitmap = it
    }
    testbitmap?.let {
        GpsUtils.bitmapleft = 0
        try {
            // Top is the view's bottom minus the bitmap height, e.g. bottom 1920 and height 300
            // give 1620; if sampleGLView is null the !! throws, the catch swallows it and
            // bitmapTop keeps its previous value.
            GpsUtils.bitmapTop = sampleGLView?.bottom!! - it.height
        } catch (e: Exception) {

        }
        gpuCameraRecorder?.setFilter(
            GlBitmapOverlaySample(
                it, GpsUtils.bitmapleft, GpsUtils.bitmapTop
            )
        )
    }
}
