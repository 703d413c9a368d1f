/*
 * Stores a non-null bitmap as the current overlay and sets it on the recorder as a filter placed
 * at the top-left corner (0, 0); a null bitmap leaves all state and the filter unchanged.
 */
package com.example.gpscamera

import android.graphics.Bitmap

import com.example.gpscamera.gpsvideo.gpuvideoandroid.filter.GlBitmapOverlaySample
import com.example.gpscamera.utils.GpsUtils

fun MainActivity.applyTestBitmap(testbitmap: Bitmap?) {
    testbitmap?.let {
        GpsUtils.currentBitmap = it
    }
    testbitmap?.let {
        GpsUtils.bitmapleft = 0
        GpsUtils.bitmapTop = 0
        gpuCameraRecorder?.setFilter(
            GlBitmapOverlaySample(
                it, GpsUtils.bitmapleft, GpsUtils.bitmapTop
            )
        )
    }
}
