/*
 * Restarts the repeating preview after the tap-to-focus capture sent by triggerFocusArea
 * completes, reusing the preview builder, capture callback and background handler.
 */
package com.example.gpscamera

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.TotalCaptureResult

class FocusAreaCaptureCallback(
    private val gps: CameraPreviewGps,
) : CameraCaptureSession.CaptureCallback() {

    override fun onCaptureCompleted(
        session: CameraCaptureSession,
        request: CaptureRequest,
        result: TotalCaptureResult,
    ) {
        super.onCaptureCompleted(session, request, result)
        // Any other request reported here is ignored; only the one tagged as the focus trigger
        // restarts the preview.
        if (request.tag == gps.FOCUS_TAG) {
            if (gps.mCaptureSession != null) gps.mCaptureSession!!.setRepeatingRequest(
                gps.mPreviewRequestBuilder!!.build(),
                gps.mCaptureCallback,
                gps.mBackgroundHandler
            )
        }
    }
}
