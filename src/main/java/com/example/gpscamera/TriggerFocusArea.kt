/*
 * Starts tap-to-focus at a touch point. A first capture sends the builder with the trigger set to
 * IDLE. The builder then gets an autofocus region for the touch when the camera allows one, auto
 * control and focus modes, and a START trigger tagged FOCUS_TAG. When that capture completes,
 * FocusAreaCaptureCallback resumes the preview. Any throwable, such as one from a closed session,
 * is only logged.
 */
package com.example.gpscamera

import android.graphics.Rect
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.params.MeteringRectangle

import com.example.gpscamera.data.FocusAreaGps

internal fun CameraPreviewGps.triggerFocusArea(
    builder: CaptureRequest.Builder,
    x: Float,
    y: Float,
    captureCallbackHandler: FocusAreaCaptureCallback
) {
    try {
        builder.set(CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata.CONTROL_AF_TRIGGER_IDLE)
        mCaptureSession!!.capture(
            builder.build(),
            mCaptureCallback,
            mBackgroundHandler
        )
        // A device reporting 0 AF regions skips the region and still runs the trigger over its
        // default area; a missing key throws and ends up in the log.
        val maxAfRegions =
            mCameraCharacteristics?.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF)!!
        if (maxAfRegions >= 1) {
            val focusArea: FocusAreaGps = getFocusArea(x, y)
            val focusShape: Rect = mCameraCharacteristics!!.get(
                CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE
            )!!
            val focusAreaTouch: MeteringRectangle = convertAreaToMeteringRectangle(
                focusShape,
                focusArea
            )
            builder.set(
                CaptureRequest.CONTROL_AF_REGIONS,
                arrayOf(focusAreaTouch)
            )
        }
        builder.set(CaptureRequest.CONTROL_MODE, CaptureRequest.CONTROL_MODE_AUTO)
        builder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_AUTO)
        builder.set(
            CaptureRequest.CONTROL_AF_TRIGGER,
            CameraMetadata.CONTROL_AF_TRIGGER_START
        )
        builder.setTag(FOCUS_TAG)
        if (mCaptureSession != null) mCaptureSession!!.capture(
            builder.build(), captureCallbackHandler,
            mBackgroundHandler
        )
        // The trigger is reset after sending so a later request built from this builder does not
        // repeat START.
        builder.set(CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata.CONTROL_AF_TRIGGER_IDLE)
    } catch (t: Throwable) {
        Crashlytics.log("camera closed and trying to using it")
    }
}
