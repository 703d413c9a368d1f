/*
 * Answers camera questions through the CameraManager fetched once, when the object is built.
 */
package com.example.gpscamera

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager

/**
 * What the device's cameras are: how many there are, and the lens-facing value that marks the
 * front camera.
 */
class MyCameraImpl(val context: Context) {

    private val cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager

    /** LENS_FACING of a front camera, compared with a camera's LENS_FACING to find it. */
    fun getFrontCameraId(): Int = CameraCharacteristics.LENS_FACING_FRONT

    /** The number of cameras, or null when the camera service cannot be read. */
    val countOfCameras: Int?
        get() = try {
            // cameraIdList can throw, for example CameraAccessException when the camera service is
            // unreachable; any exception turns into null instead of a count.
            cameraManager.cameraIdList.size
        } catch (e: Exception) {
            null
        }
}
