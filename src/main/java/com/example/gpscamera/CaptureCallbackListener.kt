package com.example.gpscamera

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult
import android.widget.Toast

import com.example.gpscamera.utils.STATE_WAITING_LOCK

/**
 * Handles both partial and full results, so a focus lock can be acted on before the frame
 * completes.
 */
class CaptureCallbackListener(
    private val gps: CameraPreviewGps,
) : CameraCaptureSession.CaptureCallback() {

    private fun process(result: CaptureResult) {
        try {
            // State 3: waiting for autofocus to lock before taking the picture
            if (gps.mCameraState == STATE_WAITING_LOCK) {
                val afState: Int? = result.get(CaptureResult.CONTROL_AF_STATE)
                // A device that reports no focus state captures right away instead of waiting. A
                // partial result may simply lack the key, so only a full result counts.
                if (afState == null && result is TotalCaptureResult) {
                    gps.captureStillPicture()
                } else if (CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED == afState ||
                    CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED == afState
                ) {
                    gps.captureStillPicture()
                }
            }
        } catch (t: Throwable) {
            Toast.makeText(gps.mActivity, "Capture picture ${t}", Toast.LENGTH_LONG).show()
        }
    }

    override fun onCaptureProgressed(
        session: CameraCaptureSession,
        request: CaptureRequest,
        partialResult: CaptureResult,
    ) {
        process(partialResult)
    }

    override fun onCaptureCompleted(
        session: CameraCaptureSession,
        request: CaptureRequest,
        result: TotalCaptureResult,
    ) {
        process(result)
    }
}
