/*
 * Operations a camera preview offers its screen: photo and video modes, flash, camera switch,
 * resolution, capture target and lifecycle hooks.
 */
package com.example.gpscamera.interfaces

import android.net.Uri

interface MyPreviewGps {
    fun toggleRecording()
    fun toggleFlashlight()
    fun toggleFrontBackCamera()
    fun showChangeResolutionDialog()
    fun setIsImageCaptureIntent(isImageCaptureIntent: Boolean)
    fun setTargetUri(uri: Uri?)
    fun setFlashlightState(state: Int)
    fun tryTakePicture()
    val cameraState: Int
    fun initVideoMode(): Boolean
    fun initPhotoMode()
    fun checkFlashlight()
    fun onResumed()
    fun onPaused()
    fun onDestroy()
}
