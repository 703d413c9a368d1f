/*
 * Runs a Camera2 preview on a TextureView, takes JPEG stills into an ImageReader, and saves edited
 * photos along with location details. onResumed starts a background handler thread and opens the
 * camera once the texture is ready. openCamera runs setupCameraOutputs off the main thread to pick
 * a camera, a JPEG size and a preview size, then opens the device. cameraStateCallback builds the
 * preview session, which starts the repeating preview request. Taps call focusArea, pinches change
 * the crop region, and captureStillPicture pauses the preview for one still that unlockFocus
 * follows by restoring the preview. These paths share mCameraState, mPreviewRequestBuilder and
 * mCaptureSession, and mCameraOpenCloseLock keeps an open and a close from overlapping.
 */
package com.example.gpscamera

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureFailure
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.TotalCaptureResult
import android.hardware.camera2.params.MeteringRectangle
import android.media.ImageReader
import android.media.MediaActionSound
import android.net.Uri
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.util.DisplayMetrics
import android.util.Range
import android.util.Size
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.Surface
import android.view.TextureView
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.lifecycleScope

import com.example.gpscamera.data.AdressData
import com.example.gpscamera.data.FocusAreaGps
import com.example.gpscamera.data.GpsRadioItem
import com.example.gpscamera.database.PhotoData
import com.example.gpscamera.database.PhotoDatabase
import com.example.gpscamera.interfaces.CameratoActivityListener
import com.example.gpscamera.interfaces.MyPreviewGps
import com.example.gpscamera.utils.FLASH_AUTO
import com.example.gpscamera.utils.FLASH_OFF
import com.example.gpscamera.utils.FLASH_ON
import com.example.gpscamera.utils.GpsUtils
import com.example.gpscamera.utils.STATE_INIT
import com.example.gpscamera.utils.STATE_PICTURE_TAKEN
import com.example.gpscamera.utils.STATE_PREVIEW
import com.example.gpscamera.utils.STATE_WAITING_LOCK
import com.example.gpscamera.utils.STATE_WAITING_PRECAPTURE
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import n5.Resolution

import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit

import kotlin.math.sqrt

class CameraPreviewGps : ViewGroup, TextureView.SurfaceTextureListener, MyPreviewGps {

    val FOCUS_TAG = "focus_tag"
    /**
     * The last tapped point in view pixels. unlockFocus refocuses there only when both coordinates
     * are nonzero, so initVideoMode turns that refocus off by setting both to 0.
     */
    private var mLastFocusX = 0f
    private var mLastFocusY = 0f

    /**
     * These caps bound the display-derived preview limit in setupCameraOutputs. For example, a
     * 2400x1080 landscape bound becomes 1920x1080 before chooseOptimalPreviewSize filters the
     * sizes.
     */
    private val MAX_PREVIEW_WIDTH = 1920
    private val MAX_PREVIEW_HEIGHT = 1080

    /**
     * Only the second constructor assigns this, so any method that reads it needs an instance
     * built that way.
     */
    lateinit var mTextureView: AutoFitTextureViewGps
    /**
     * setupCameraOutputs recreates this at the chosen JPEG size each time. Its surface is the
     * second output of every preview session and the only target of still captures. closeCamera
     * closes it and sets it to null.
     */
    private var mImageReader: ImageReader? = null
    /**
     * chooseOptimalPreviewSize picks this value. createCameraPreviewSession uses it as the texture
     * buffer size, and the texture view's aspect ratio uses it with width and height swapped.
     */
    var mPreviewSize: Size? = null
    /**
     * The characteristics of the camera that setupCameraOutputs chose. Zoom, frame-rate selection
     * and the resolution list all read them, and each of those returns early or falls back when
     * this is null.
     */
    var mCameraCharacteristics: CameraCharacteristics? = null

    // 1 = preview, 2 = picture taken, 3 = waiting for focus lock, 4 = waiting for precapture
    var mCameraState = STATE_INIT
    /**
     * createCameraPreviewSession creates this builder for each session. Zoom, exposure, flash and
     * focus calls then change it in place, so a value set by one caller stays in every later build
     * until it is reset. The AF trigger is one example: unlockFocus sets it back to IDLE.
     */
    var mPreviewRequestBuilder: CaptureRequest.Builder? = null
    /**
     * This is the last built preview request. unlockFocus resumes repeating with it, not with a
     * fresh build, so builder changes made after the last build are missing until another call
     * rebuilds it.
     */
    private var mPreviewRequest: CaptureRequest? = null
    /**
     * onConfigured assigns this, and closeCaptureSession or closeCamera clears it. Tap focus and
     * pinch zoom do nothing while it is null.
     */
    var mCaptureSession: CameraCaptureSession? = null
    /**
     * Camera callbacks and repeating requests are delivered on this handler. It is null between
     * stopBackgroundThread and the next startBackgroundThread.
     */
    var mBackgroundHandler: Handler? = null
    private var mCameraDevice: CameraDevice? = null
    private var mBackgroundThread: HandlerThread? = null

    /**
     * Holds FLASH_OFF, FLASH_ON or FLASH_AUTO. setFlashAndExposure turns it into a flash mode and
     * an auto-exposure mode.
     */
    private var mFlashlightState = FLASH_OFF
    lateinit var mActivity: MainActivity
    private var currentActivity: Activity? = null
    private var mIsImageCaptureIntent = false

    /**
     * Stays between 1 and mMaxZoomLevel. handleZoom moves it in steps of 0.05, and
     * setupCameraOutputs resets it to 1 each time it selects a camera.
     */
    private var mZoomLevel = 1f
    private var mMaxZoomLevel = 1f
    /**
     * setupCameraOutputs overwrites this and the two flags below from the selected camera's
     * characteristics.
     */
    var mIsFlashSupported = true
    private var mIsZoomSupported = true
    private var mIsFocusSupported = true

    /**
     * The activity's orientation at the moment of the last capture. compensateDeviceRotation turns
     * it into degrees.
     */
    private var mRotationAtCapture = 0
    /**
     * Degrees from SENSOR_ORIENTATION. It decides the JPEG rotation, the swapped preview
     * dimensions and the rotation in the focus matrix.
     */
    private var mSensorOrientation = 0
    private var mTargetUri: Uri? = null
    /**
     * The crop region from the last pinch. Still captures reuse it so the photo matches the zoomed
     * preview. It stays null until the first pinch, and the still request then keeps its default
     * crop.
     */
    private var mZoomRect: Rect? = null
    /**
     * The previous pinch distance in pixels, cut to an int. A value of 0 means no earlier sample,
     * so the first multi-touch event only records the distance.
     */
    private var mZoomFingerSpacing = 0
    /**
     * setupCameraOutputs saves this id to preferences as an int. openCamera opens the device with
     * it.
     */
    var mCameraId = ""

    /**
     * mCameraToPreviewMatrix maps the camera focus space, -1000 to 1000 on both axes, to view
     * pixels. mPreviewToCameraMatrix is its inverse and turns taps back into that space.
     */
    private val mCameraToPreviewMatrix = Matrix()
    private val mPreviewToCameraMatrix = Matrix()
    /**
     * The single permit is held from the start of an open until cameraStateCallback reports a
     * result, and closeCamera takes it while closing.
     */
    private val mCameraOpenCloseLock = Semaphore(1)

    /**
     * The constructor preloads the shutter click through loadSounds so playback at capture time
     * does not have to wait for loading.
     */
    private val mMediaActionSound = MediaActionSound()
    /**
     * These three strings become a PhotoData row in savingAndMediascanning only when all of them
     * and the saved file path are non-null.
     */
    var fullLocationInfo: String? = null
    var timeanddate: String? = null
    var citystate: String? = null

    var cameratoActivityListener: CameratoActivityListener? = null

    /**
     * Feeds location into handleLocationResult. A cached mylocation is passed straight through
     * with no callback. Otherwise, when the location permission is granted, it checks that
     * settings allow high-accuracy updates every 10 seconds and then registers a callback. That
     * callback forwards each result together with itself, so the receiver can remove it. Settings
     * failures that can be resolved, and a missing permission, both open the activity's permission
     * dialog. Every exception is swallowed.
     */
    fun requestLocationUpdatesOnImage() {
        try {
            mylocation?.let {
                if (it != null) {
                    handleLocationResult(it, null)
                }
            } ?: run {

                // A new client is created on every call that lacks a cached result, and that
                // client replaces the one stored in the lateinit field.
                fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)


                // Only the first permission that GpsUtils.getPermissionLocation returns is
                // checked.
                if (ContextCompat.checkSelfPermission(
                        context,
                        GpsUtils.getPermissionLocation()[0]
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    // High accuracy with a 10000 ms interval. The same request is used for the
                    // settings check and for the updates.
                    val locationRequest = LocationRequest.create()
                        .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                        .setInterval(10000)

                    val builder =
                        LocationSettingsRequest.Builder().addLocationRequest(locationRequest)

                    val task = LocationServices.getSettingsClient(context)
                        .checkLocationSettings(builder.build())

                    // Updates are requested only after the settings check succeeds, so nothing is
                    // registered while location services cannot meet the request.
                    task.addOnSuccessListener {
                        val locationCallback = object : LocationCallback() {
                            override fun onLocationResult(locationResult: LocationResult) {
                                super.onLocationResult(locationResult)
                                handleLocationResult(locationResult, this)
                            }
                        }

                        // Passing a null looper makes the client call back on the calling thread.
                        // Task success listeners run on the main thread by default.
                        fusedLocationClient.requestLocationUpdates(
                            locationRequest,
                            locationCallback,
                            null
                        )
                    }.addOnFailureListener { exception ->
                        if (exception is ResolvableApiException) {
                            // Only resolvable settings failures reach the dialog. Other failures
                            // end silently, with no updates requested.
                            mActivity.showNOPermissionDialog(true)
                        }
                    }
                }
                else {
                    Toast.makeText(context,"provide the Location permission", Toast.LENGTH_SHORT)
                        .show()
                    mActivity.showNOPermissionDialog(true)
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * This is the callback for the repeating preview and for single trigger captures, so it sees
     * each change made to mCameraState before those requests run.
     */
    internal val mCaptureCallback = CaptureCallbackListener(this)

    /**
     * Each image is passed to imageAvailable in a new IO coroutine, so the listener returns at
     * once. The try only covers launching the coroutine, not the work done inside it.
     */
    private val imageAvailableListener = ImageReader.OnImageAvailableListener { reader ->


        try {
            CoroutineScope(Dispatchers.IO).launch {


                imageAvailable(reader)


            }
        } catch (e: Exception) {
        }
    }


    /**
     * Maps the activity's orientation constant to degrees added to the sensor orientation. For
     * example, sensor 90 plus ORIENT_LANDSCAPE_LEFT (90) gives a JPEG rotation of 180. Any other
     * value, portrait included, adds 0.
     */
    fun compensateDeviceRotation(rotation: Int): Int {

        return when (rotation) {
            GpsUtils.ORIENT_LANDSCAPE_LEFT -> 90
            GpsUtils.ORIENT_LANDSCAPE_RIGHT -> 270
            else -> 0
        }
    }

    /**
     * When true, captureStillPicture plays the preloaded shutter click before sending the request.
     */
    var isSoundEnable: Boolean = false

    /**
     * Initiate a still image capture.
     */

    internal fun captureStillPicture() {
        try {
            // With no open device there is nothing to capture, so the call returns without
            // changing the state or playing a sound.
            if (mCameraDevice == null) {
                return
            }

            if (isSoundEnable) {
                mMediaActionSound.play(MediaActionSound.SHUTTER_CLICK)

            }

            // The state is set before the request is built, so preview-state paths such as
            // checkFlashlight do nothing while the still is pending.
            mCameraState = STATE_PICTURE_TAKEN


            mRotationAtCapture = mActivity.mLastHandledOrientation

            // The remainder keeps the value in 0..359. For example, sensor 270 plus
            // ORIENT_LANDSCAPE_RIGHT (270) gives 540 % 360 = 180.
            val photoRotation = (mSensorOrientation + compensateDeviceRotation(
                mRotationAtCapture
            )) % 360


            mCameraDevice!!.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE).apply {
                // A return inside this inline apply block leaves captureStillPicture itself, not
                // just the block.
                if (mImageReader!!.surface == null) {
                    return
                }
                addTarget(mImageReader!!.surface)
                // The still uses the same flash and exposure modes as the preview, so the flash
                // setting in effect when the photo is taken is the one the preview showed.
                setFlashAndExposure(this)
                set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE)
                set(CaptureRequest.JPEG_ORIENTATION, photoRotation)
                set(CaptureRequest.CONTROL_CAPTURE_INTENT, CaptureRequest.CONTROL_CAPTURE_INTENT_STILL_CAPTURE)
                set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, getFrameRange())

                // Reusing the pinch crop makes the photo cover the same field as the zoomed
                // preview.
                if (mZoomRect != null) {
                    set(CaptureRequest.SCALER_CROP_REGION, mZoomRect)
                }

                // Both outcomes end in unlockFocus, which puts the state back to preview and
                // restarts the repeating request. A failure also shows a toast.
                val captureCallback = object : CameraCaptureSession.CaptureCallback() {
                    override fun onCaptureFailed(
                        session: CameraCaptureSession,
                        request: CaptureRequest,
                        failure: CaptureFailure
                    ) {
                        super.onCaptureFailed(session, request, failure)
                        Toast.makeText(mActivity, "Capture picture failed", Toast.LENGTH_LONG).show()
                        unlockFocus()
                    }

                    override fun onCaptureCompleted(
                        session: CameraCaptureSession,
                        request: CaptureRequest,
                        result: TotalCaptureResult
                    ) {

                        unlockFocus()
                    }
                }
                mCaptureSession?.apply {
                    // The repeating preview is stopped and queued requests are dropped so the
                    // still is the next request the session runs. The preview only resumes through
                    // unlockFocus in onCaptureCompleted or onCaptureFailed.
                    stopRepeating()
                    abortCaptures()
                    capture(build(), captureCallback, null)
                }
            }
        }
        catch (e: Exception)
        {
            // Any failure while building or sending the still is reported as a toast showing the
            // exception text.
            Toast.makeText(mActivity, "Capture picture ${e}", Toast.LENGTH_LONG).show()


        }
    }

    /**
     * Euclidean distance between the first two pointers. For example, (0,0) and (30,40) give 50.
     * handleZoom calls this only when more than one pointer is down.
     */
    private fun getFingerSpacing(event: MotionEvent): Float {
        val x = event.getX(0) - event.getX(1)
        val y = event.getY(0) - event.getY(1)
        return sqrt(x * x + y * y)
    }

    /**
     * Lists the camera's JPEG sizes from largest to smallest area and keeps the first seven. Each
     * item's index is its position in that sorted order, which is the same order
     * getCurrentResolution indexes, so a saved index selects the same size later. Megapixels are
     * shown with one decimal: 4000x3000 gives 12.0. The result is null when there are no
     * characteristics or when anything throws.
     */
    fun getPhotoResultion(activity: Activity) : ArrayList<GpsRadioItem>? {
        try {
            val map = mCameraCharacteristics?.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
            val all = map?.getOutputSizes(ImageFormat.JPEG)?.map { Resolution(it.width, it.height) }
            val list = all?.let { ArrayList<GpsRadioItem>(it.size)}
            var count = 1
            all?.sortedByDescending { it.width * it.height }?.forEachIndexed { i, resolution ->

                val res = String.format("%.1f", resolution.width.toFloat() * resolution.height / 1000000)
                val ratio = resolution.getAspectRatio(activity)
                // only the seven largest resolutions are offered
                if (count <= 7)
                {
                    list?.add(GpsRadioItem(i, ratio, "Ratio \n$ratio ($res MP) "))
                    count++
                }

            }
            return list
        }
        catch (e:Exception)
        {
            return null
        }
    }
    /**
     * Turns a view-pixel point into a 100x100 box in the -1000..1000 camera focus space. A box
     * that crosses an edge is shifted inward at full size, not shrunk. For example, a centre at
     * x=980 gives right=1030, which becomes right=1000 and left=900. Weight is always the maximum.
     */
    internal fun getFocusArea(x: Float, y: Float): FocusAreaGps {
        val points = floatArrayOf(x, y)
        // The matrix is rebuilt first because the view size, the sensor orientation or the facing
        // may have changed since the camera opened.
        calculateCameraToPreviewMatrix()
        mPreviewToCameraMatrix.mapPoints(points)
        val focusX = points[0].toInt()
        val focusY = points[1].toInt()

        val halfTouchWidth = 50
        val halfTouchHeight = 50

        val rect = Rect()
        rect.left = focusX - halfTouchWidth
        rect.right = focusX + halfTouchWidth
        rect.top = focusY - halfTouchHeight
        rect.bottom = focusY + halfTouchHeight

        if (rect.left < -1000) {

            rect.left = -1000
            rect.right = rect.left + 2 * halfTouchWidth
        } else if (rect.right > 1000) {

            rect.right = 1000
            rect.left = rect.right - 2 * halfTouchWidth
        }

        if (rect.top < -1000) {

            rect.top = -1000
            rect.bottom = rect.top + 2 * halfTouchHeight
        } else if (rect.bottom > 1000) {

            rect.bottom = 1000
            rect.top = rect.bottom - 2 * halfTouchHeight
        }

        return FocusAreaGps(rect, MeteringRectangle.METERING_WEIGHT_MAX)
    }

    /**
     * Converts an area from the camera focus space into sensor-array pixels for use as an AF or AE
     * region.
     */
    internal fun convertAreaToMeteringRectangle(
        sensorArraySize: Rect,
        focusArea: FocusAreaGps
    ): MeteringRectangle {
        val rect = convertRectToCamera2(sensorArraySize, focusArea.rect)
        return MeteringRectangle(rect, focusArea.weight)
    }

    /**
     * Linearly maps -1000..1000 onto the active array, then clamps each edge to the array. For an
     * array of 4000x3000 at the origin, left=-50 gives (950/2000)*3999 = 1899.5, which truncates
     * to 1899.
     */
    private fun convertRectToCamera2(sensorArraySize: Rect, rect: Rect): Rect {
        val left =
            ((rect.left + 1000) / 2000f * (sensorArraySize.width() - 1) + sensorArraySize.left).toInt()
        val right =
            ((rect.right + 1000) / 2000f * (sensorArraySize.width() - 1) + sensorArraySize.left).toInt()
        val top =
            ((rect.top + 1000) / 2000f * (sensorArraySize.height() - 1) + sensorArraySize.top).toInt()
        val bottom =
            ((rect.bottom + 1000) / 2000f * (sensorArraySize.height() - 1) + sensorArraySize.top).toInt()

        return Rect(
            Math.min(Math.max(left, sensorArraySize.left), sensorArraySize.right),
            Math.min(Math.max(top, sensorArraySize.top), sensorArraySize.bottom),
            Math.min(Math.max(right, sensorArraySize.left), sensorArraySize.right),
            Math.min(Math.max(bottom, sensorArraySize.top), sensorArraySize.bottom)
        )
    }

    /**
     * For FLASH_AUTO, the auto-exposure mode fires the flash and FLASH_MODE stays off. For
     * FLASH_ON, exposure runs normally with the torch on. For FLASH_OFF, exposure runs normally
     * with the flash off. The same builder is used for preview and still requests.
     */
    private fun setFlashAndExposure(builder: CaptureRequest.Builder) {
        val autoExposureMode = if (mFlashlightState != FLASH_AUTO) {
            CaptureRequest.CONTROL_AE_MODE_ON
        } else {
            CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH
        }

        builder.set(CaptureRequest.FLASH_MODE, getFlashlightMode())
        builder.set(CaptureRequest.CONTROL_AE_MODE, autoExposureMode)

    }

    private fun getFlashlightMode(): Int {
        // Only FLASH_ON asks for the torch. FLASH_AUTO leaves firing to the auto-exposure mode.
        return if (mFlashlightState == FLASH_ON) CaptureRequest.FLASH_MODE_TORCH else CaptureRequest.FLASH_MODE_OFF
    }


    /**
     * Used to tell if the camera should focus on taps.
     */
    private fun shouldLockFocus(): Boolean {
        return mIsFocusSupported
    }

    /**
     * The item's value must be an Int, and this cast is not caught. The index is stored under a
     * key for the current facing, and the restart makes setupCameraOutputs read it again through
     * getCurrentResolution.
     */
    fun resolutionDialogClicked(gpsRadioItem: GpsRadioItem) {
        val index = gpsRadioItem.value as Int
        if (mUseFrontCamera) {
            GpsUtils.setIntSharedPreference(mActivity, "frontPhotoResIndex", index)
        } else {
            GpsUtils.setIntSharedPreference(mActivity, "backPhotoResIndex", index)
        }

        restartingCamera()
    }

    /**
     * Passing false sets the preview builder to the focus distance from getCameraDistance. Passing
     * true goes through unlockFocus. Both cases then rebuild and repeat the preview with no
     * callback and no handler, so mCaptureCallback receives nothing from that request until
     * another call sets the repeating request again.
     */
    fun setEnableFocus(isEnabled: Boolean) {
        try {
            if (!isEnabled) {
                mPreviewRequestBuilder?.set(
                    CaptureRequest.LENS_FOCUS_DISTANCE,
                    getCameraDistance()
                )

                val cameraRequest = mCameraDevice?.createCaptureRequest(
                    CameraDevice.TEMPLATE_PREVIEW
                )
                cameraRequest?.set(CaptureRequest.LENS_FOCUS_DISTANCE, getCameraDistance())

            } else {
                unlockFocus()
            }
            if (mPreviewRequestBuilder != null) {
                mCaptureSession?.setRepeatingRequest(
                    mPreviewRequestBuilder!!.build(),
                    null,
                    null
                )
            }
        } catch (e: Exception) {
        }
    }

    /**
     * value is in exposure compensation steps and is passed on without checking it against the
     * camera's range. Errors from out-of-range values or a missing session are swallowed.
     */
    fun setExposure(value: Int) {
        try {
            mPreviewRequestBuilder?.set(CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION, value)

            mPreviewRequest = mPreviewRequestBuilder?.build()
            if (mPreviewRequest != null) {
                mCaptureSession?.setRepeatingRequest(
                    mPreviewRequest!!,
                    mCaptureCallback,
                    mBackgroundHandler
                )
            }
        } catch (e: Exception) {
        }
    }


    /**
     * Returns a new filtered bitmap rotated by angle degrees. At 90 or 270 degrees the width and
     * height trade places.
     */
    fun rotateBitmapByAngle(source: Bitmap, angle: Float): Bitmap {
        val matrix = Matrix().apply {
            postRotate(angle)
        }
        val rotatedBitmap = Bitmap.createBitmap(
            source, 0, 0, source.width, source.height,
            matrix, true
        )

        return rotatedBitmap
    }

    /**
     * Reads the saved resolution index for the current facing and looks it up in the JPEG sizes
     * sorted by area, largest first, so index 0 is the largest. Missing characteristics, or an
     * index outside the list, produce Resolution(0, 0).
     */
    private fun getCurrentResolution(): Resolution {
        try {
            val map =
                mCameraCharacteristics?.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
                    ?: return Resolution(0, 0)

            val index = if (mUseFrontCamera)
                GpsUtils.getIntSharedPreference(mActivity, "frontPhotoResIndex")
            else
                GpsUtils.getIntSharedPreference(mActivity, "backPhotoResIndex")

            val outputSizes = map.getOutputSizes(ImageFormat.JPEG)
            val size = outputSizes.sortedByDescending { it.width * it.height }[index]
            return Resolution(size.width, size.height)
        } catch (e: Throwable) {
        }

        return Resolution(0, 0)
    }


    /**
     * Reads the EXIF orientation tag from the JPEG bytes and returns ORIENTATION_NORMAL when the
     * tag is absent.
     */
    @Throws(IOException::class)
    internal fun getImageOrientation(bytes: ByteArray): Int {
        val exif = ExifInterface(ByteArrayInputStream(bytes))
        return exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
    }


    /**
     * Clears the stored tap point so unlockFocus stops refocusing there.
     */
    override fun initVideoMode(): Boolean {
        mLastFocusX = 0f
        mLastFocusY = 0f
        return true
    }



    /**
     * The state is stored at once but only applied when checkFlashlight finds the camera in
     * preview.
     */
    override fun setFlashlightState(state: Int) {
        mFlashlightState = state
        checkFlashlight()
    }

    /**
     * This constructor leaves mActivity and mTextureView unset.
     */
    constructor(context: Context) : super(context)

    /**
     * Stores the activity, texture view and listener, and starts location updates. It decides the
     * front-camera flag by comparing the last used camera's LENS_FACING, as a string, with the
     * front camera id from MyCameraImpl. It then preloads the shutter sound and installs the touch
     * handling. Any exception in this body is swallowed, which can leave later setup steps undone.
     */
    @SuppressLint("ClickableViewAccessibility")
    constructor(activity: MainActivity, textureView: AutoFitTextureViewGps, cameratoActivityListener: CameratoActivityListener) : super(activity) {

        try {


            mActivity = activity
            mTextureView = textureView
            currentActivity = activity
            this.cameratoActivityListener = cameratoActivityListener



            var characteristics: CameraCharacteristics? = null
            // A missing or unknown saved id leaves characteristics null, and the comparison below
            // then uses the string "null".
            try {
                characteristics = getCameraCharacteristics(
                    GpsUtils.getIntSharedPreference(
                        activity,
                        "lastUsedCamera"
                    ).toString()
                )
            } catch (e: Exception) {
            }



                requestLocationUpdatesOnImage()




            mUseFrontCamera =
                characteristics?.get(CameraCharacteristics.LENS_FACING)
                    .toString() == MyCameraImpl(activity).getFrontCameraId()
                    .toString()

            loadSounds()

            // A confirmed single tap focuses at that point only when focusing is supported and a
            // session exists. It always reports the tap as handled.
            val gestureDetector = GestureDetector(context,
                object : GestureDetector.SimpleOnGestureListener() {
                    override fun onSingleTapConfirmed(event: MotionEvent): Boolean {

                        if (mIsFocusSupported && mCaptureSession != null) {
                            // Coordinates relative to the view, as the focus matrix expects.
                            focusArea(event.x, event.y, true)
                            cameratoActivityListener?.onTap()

                        }

                        return true
                    }
                })


            // Every event goes to the gesture detector, and multi-touch events also drive zoom.
            // Returning true consumes all touches on the texture view.
            mTextureView.setOnTouchListener { _, event ->
                gestureDetector.onTouchEvent(event)
                if (mIsZoomSupported && event.pointerCount > 1 && mCaptureSession != null)
                {
                    try
                    {
                        handleZoom(event)
                    }catch (e:Exception)
                    {

                    }
                }


                true
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Each move event with two or more pointers changes zoom by a fixed 0.05 in the direction the
     * fingers moved, however far they moved. The step is capped at mMaxZoomLevel and floored at 1.
     * The crop is centred with its size equal to the array size divided by the zoom. For example,
     * zoom 2 on a 4000x3000 array gives cropW=2000, cropH=1500 and Rect(1000, 750, 3000, 2250).
     */
    private fun handleZoom(event: MotionEvent) {
        try {
            val rect = mCameraCharacteristics!!.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE) ?: return
            val zoomStep: Float = 0.05f
            val currentFingerSpacing = getFingerSpacing(event)

            if (mZoomFingerSpacing != 0) {
                if (currentFingerSpacing > mZoomFingerSpacing) {
                    var step = zoomStep

                    // Near the top, the step shrinks to reach the maximum exactly. For example, at
                    // 3.98 with a maximum of 4, the step becomes 0.02.
                    if (mMaxZoomLevel - mZoomLevel <= zoomStep) {
                        step = mMaxZoomLevel - mZoomLevel
                    }
                    mZoomLevel += step
                } else if (currentFingerSpacing < mZoomFingerSpacing) {


                    // Near the bottom, zoom snaps to exactly 1. For example, 1.03 minus (1.03 - 1)
                    // gives 1.
                    if ((mZoomLevel - zoomStep) < 1) {

                        mZoomLevel -= mZoomLevel - 1F
                    } else {
                        mZoomLevel -= zoomStep
                    }
                }

                val ratio = 1 / mZoomLevel

                val cropW = rect.width() - Math.round(rect.width() * ratio)

                val cropH = rect.height() - Math.round(rect.height() * ratio)
                // The crop coordinates start from 0 and ignore the active array's left and top
                // offsets.
                mZoomRect = Rect(cropW / 2, cropH / 2, rect.width() - cropW / 2, rect.height() - cropH / 2)

                mPreviewRequestBuilder!!.set(CaptureRequest.SCALER_CROP_REGION, mZoomRect)

                mPreviewRequest = mPreviewRequestBuilder!!.build()
                mCaptureSession!!.setRepeatingRequest(mPreviewRequest!!, mCaptureCallback, mBackgroundHandler)


            }
            // Updated on every event, so the next comparison is against the latest spacing, not
            // the spacing when the pinch began.
            mZoomFingerSpacing = currentFingerSpacing.toInt()

        } catch (e: Exception) {
        }
    }

    var mUseFrontCamera = false


        /**
         * Run the precapture sequence for capturing a still image.
         */
        private fun runPrecaptureSequence() {
            try {
                // This is how to tell the camera to trigger.
                mPreviewRequestBuilder!!.set(
                    CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER,
                    CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_START
                )

                mCameraState = STATE_WAITING_PRECAPTURE
                mCaptureSession!!.capture(
                    mPreviewRequestBuilder!!.build(),
                    mCaptureCallback,
                    mBackgroundHandler
                )
            } catch (ignored: Throwable) {
            }
        }

        /**
         * Lock the focus as the first step for a still image capture.
         */
        private fun lockFocus() {
            try {
                if (mPreviewRequestBuilder != null) {
                    mPreviewRequestBuilder!!.set(
                        CaptureRequest.CONTROL_AF_TRIGGER,
                        CaptureRequest.CONTROL_AF_TRIGGER_START
                    )

                    mCameraState = STATE_WAITING_LOCK
                    mCaptureSession?.capture(
                        mPreviewRequestBuilder!!.build(),
                        mCaptureCallback,
                        mBackgroundHandler
                    )
                }
            } catch (e: CameraAccessException) {
                mCameraState = STATE_PREVIEW
            }
        }

    /**
     * Sets the builder's AF trigger back to IDLE, so later builds stop starting a focus scan, and
     * sends that once. It marks the state as preview before the repeating request restarts, so the
     * callback sees preview state. The finally forces STATE_PREVIEW even if something threw, for
     * example a null builder.
     */
    private fun unlockFocus() {
        try {
            val builder = mPreviewRequestBuilder!!
            builder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_IDLE)
            mCaptureSession?.capture(builder.build(), mCaptureCallback, mBackgroundHandler)
            mCameraState = STATE_PREVIEW
            mCaptureSession?.setRepeatingRequest(mPreviewRequest!!, mCaptureCallback, mBackgroundHandler)

            // refocus on the last tapped point, if any
            if (mLastFocusX != 0f && mLastFocusY != 0f) {
                // A refocus with fromTap set to false repeats the last tap after each capture.
                focusArea(mLastFocusX, mLastFocusY, false)
            }
        } catch (e: Exception) {
        } finally {
            mCameraState = STATE_PREVIEW
        }
    }

    /**
     * Broadcasts a media-scan request for the saved file. A null file makes Uri.fromFile throw,
     * and that exception is swallowed.
     */
    private fun addMedia(newFile: File?) {

        try {


            val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            val contentUri = Uri.fromFile(newFile)
            mediaScanIntent.data = contentUri
            context?.sendBroadcast(mediaScanIntent)
        }catch (e:Exception)
        {

        }

    }

    /**
     * Every path releases the permit that openCamera took. onOpened keeps the device, builds the
     * preview session and marks the camera available. onDisconnected and onError close the device,
     * clear it and mark the camera unavailable.
     */
    private val cameraStateCallback: CameraDevice.StateCallback = object : CameraDevice.StateCallback() {
        override fun onOpened(cameraDevice: CameraDevice) {
            try {
                // This method is called when the camera is opened and we have a valid CameraDevice.
                mCameraOpenCloseLock.release()
                mCameraDevice = cameraDevice
                createCameraPreviewSession()
                mActivity.setIsCameraAvailable(true)
            } catch (e: Throwable) {
            }
        }

        override fun onDisconnected(cameraDevice: CameraDevice) {
            try {
                mCameraOpenCloseLock.release()
                cameraDevice.close()
                mCameraDevice = null
                mActivity.setIsCameraAvailable(false)
            } catch (e: Throwable) {
            }
        }

        override fun onError(cameraDevice: CameraDevice, error: Int) {
            try {

                        mCameraOpenCloseLock.release()
                        cameraDevice.close()
                        mCameraDevice = null
                        mActivity.setIsCameraAvailable(false)

            } catch (e: Throwable) {
            }
        }
    }

    /**
     * Creates a new [CameraCaptureSession] for the camera preview.
     */
    private fun createCameraPreviewSession() {
        try {
            val sessionStateCallback = object : CameraCaptureSession.StateCallback() {
                override fun onConfigured(cameraCaptureSession: CameraCaptureSession) {
                    // The camera is already closed
                    if (mCameraDevice == null) {
                        return
                    }

                    // When the session is ready, we start displaying the preview.
                    mCaptureSession = cameraCaptureSession

                    try {

                        // The widest supported fps range, continuous picture AF and the current
                        // flash and exposure modes are applied before the first build.
                        // mPreviewRequest therefore always carries them.
                        mPreviewRequestBuilder?.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, getFrameRange())
                        mPreviewRequestBuilder?.apply {
                            set(
                                CaptureRequest.CONTROL_AF_MODE,
                                CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE
                            )

                            setFlashAndExposure(this)
                            mPreviewRequest = build()
                        }
                        mCaptureSession?.setRepeatingRequest(
                            mPreviewRequest!!,
                            mCaptureCallback,
                            mBackgroundHandler
                        )

                        // The preview state is set only after the repeating request was accepted.
                        // If setRepeatingRequest throws, the state is left unchanged.
                        mCameraState = STATE_PREVIEW


                    } catch (e: Exception) {
                    }
                }

                override fun onConfigureFailed(session: CameraCaptureSession) {
                }
            }

            closeCaptureSession()
            val texture = mTextureView.surfaceTexture


            texture?.setDefaultBufferSize(mPreviewSize!!.width, mPreviewSize!!.height)
            val surface = Surface(texture)

            // We set up a CaptureRequest.Builder with the output Surface.
            mPreviewRequestBuilder = mCameraDevice!!.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW)
            mPreviewRequestBuilder!!.set(
                CaptureRequest.CONTROL_CAPTURE_INTENT,
                CaptureRequest.CONTROL_CAPTURE_INTENT_PREVIEW
            )

                 mPreviewRequestBuilder!!.addTarget(surface)



            // mImageReader must already exist, and setupCameraOutputs creates it before any open.
            val surfaces = listOf<Surface>(surface, mImageReader!!.surface)

            // Here, we create a CameraCaptureSession for camera preview.
           mCameraDevice!!.createCaptureSession(
               surfaces,
                sessionStateCallback,
                mBackgroundHandler)
        } catch (e: Throwable) {
        }
    }

    private fun closeCaptureSession() {
        try {
            if (mCaptureSession != null) {
                mCaptureSession?.close()
                mCaptureSession = null
            }
        } catch (e: Exception) {
        }
    }


    /**
     * Builds the camera-to-view transform in order: a Y-axis flip for the front camera, rotation
     * by the sensor orientation, scaling of 2000 units to the view size, then moving the origin to
     * the view centre. With sensor 90 on a 1080x1920 view, camera (1000,0) maps to (540,1920). If
     * the matrix cannot be inverted, for example when the view has zero size, invert returns false
     * and leaves the old inverse in place.
     */
    private fun calculateCameraToPreviewMatrix() {
        try {
            val mirrorY = if (mUseFrontCamera) -1 else 1
            mCameraToPreviewMatrix.reset()
            mCameraToPreviewMatrix.setScale(1f, mirrorY.toFloat())
            mCameraToPreviewMatrix.postRotate(mSensorOrientation.toFloat())
            mCameraToPreviewMatrix.postScale(
                mTextureView.width / 2000f,
                mTextureView.height / 2000f
            )
            mCameraToPreviewMatrix.postTranslate(mTextureView.width / 2f, mTextureView.height / 2f)
            mCameraToPreviewMatrix.invert(mPreviewToCameraMatrix)
        } catch (ignored: Exception) {
        }
    }

    /**
     * Records the point for later refocusing and stops the repeating preview. It then hands the
     * builder, the point and a new FocusAreaCaptureCallback to triggerFocusArea in an IO
     * coroutine. This method does not restart the repeating request itself.
     */
    private fun focusArea(x: Float, y: Float, fromTap: Boolean) {
        mLastFocusX = x
        mLastFocusY = y

        val captureCallback = FocusAreaCaptureCallback(this)
        try {
            mCaptureSession?.stopRepeating()


        } catch (e: Throwable) {

        }

        mPreviewRequestBuilder?.apply {


            CoroutineScope(Dispatchers.IO).launch {

                triggerFocusArea(this@apply,x,y,captureCallback)
            }

        }
    }



    /**
     * Full physical display pixels including system bars. These bound the preview size, not the
     * view size.
     */
    private fun getRealDisplaySize(): Resolution {
        val metrics = DisplayMetrics()
        mActivity.windowManager.defaultDisplay.getRealMetrics(metrics)
        return Resolution(metrics.widthPixels, metrics.heightPixels)
    }

    /**
     * Takes the first camera whose facing is not the opposite of mUseFrontCamera. Cameras with no
     * reported facing are skipped, and cameras of other facings are accepted. It stores the id,
     * characteristics, zoom limit and capability flags, creates the JPEG ImageReader, and picks
     * the preview size. It returns after the first match. If none matches, the earlier outputs
     * stay as they were.
     */
    private fun setupCameraOutputs(viewWidth: Int, viewHeight: Int) {
        try {
            val cameraManager = getCameraManager()
            val cameraIds = cameraManager.cameraIdList

            if (cameraIds.isEmpty()) {

                return
            }


            for (id in cameraIds) {
                val cameraCharacteristics = getCameraCharacteristics(id)


                val facing = cameraCharacteristics.get(CameraCharacteristics.LENS_FACING)
                    ?: continue

                // Skip cameras facing the other way
                if (mUseFrontCamera && facing == CameraCharacteristics.LENS_FACING_BACK || (!mUseFrontCamera && facing == CameraCharacteristics.LENS_FACING_FRONT)) {
                    continue
                }

                mCameraId = id
                mCameraCharacteristics = cameraCharacteristics

                // When the camera does not report a maximum digital zoom, the method returns here
                // without creating a reader or choosing a preview size.
                mMaxZoomLevel = cameraCharacteristics.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM) ?: return
                mZoomLevel = 1f
                // toInt throws for an id that is not numeric. The catch below then rethrows, and
                // openCamera gives up.
                GpsUtils.setIntSharedPreference(mActivity, "lastUsedCamera", mCameraId.toInt())
                val map = cameraCharacteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)!!

                val resolution = getCurrentResolution()

                // A Resolution(0, 0) from getCurrentResolution makes newInstance reject the size,
                // which also ends the open through the rethrow. At most two images can be held at
                // once.
                mImageReader = ImageReader.newInstance(resolution.width, resolution.height, ImageFormat.JPEG, /*maxImages*/ 2)
                mActivity.lifecycleScope.launch(Dispatchers.Main) {

                    // A null handler makes the listener run on the calling thread's looper, which
                    // here is the main thread, because of Dispatchers.Main.
                    mImageReader?.setOnImageAvailableListener(imageAvailableListener, null)
                }

                val displaySize = getRealDisplaySize()
                val width = displaySize.width
                val height = displaySize.height

                mSensorOrientation = cameraCharacteristics.get(CameraCharacteristics.SENSOR_ORIENTATION)!!
                // A sensor mounted at 90 or 270 degrees reports sizes in landscape, so the view
                // and display dimensions are swapped before they are compared. For example, a
                // 1080x2200 view becomes 2200x1080.
                val swappedDimensions = mSensorOrientation == 90 || mSensorOrientation == 270

                val rotatedViewWidth = if (swappedDimensions) viewHeight else viewWidth
                val rotatedViewHeight = if (swappedDimensions) viewWidth else viewHeight
                val maxPreviewWidth = if (swappedDimensions) height else width
                val maxPreviewHeight = if (swappedDimensions) width else height

                val previewWidth = if (maxPreviewWidth <= MAX_PREVIEW_WIDTH) maxPreviewWidth else MAX_PREVIEW_WIDTH
                val previewHeight = if (maxPreviewHeight <= MAX_PREVIEW_HEIGHT) maxPreviewHeight else MAX_PREVIEW_HEIGHT

                val outputSizes = map.getOutputSizes(SurfaceTexture::class.java)

                mPreviewSize = chooseOptimalPreviewSize(
                   outputSizes, rotatedViewWidth, rotatedViewHeight, previewWidth, previewHeight,
                    resolution
                )

                mIsFlashSupported = cameraCharacteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE) ?: false
                // Any reported maximum above 0 counts as zoom support. When the key is missing,
                // the method has already returned above.
                mIsZoomSupported = (cameraCharacteristics.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM) ?: 0f) > 0
                // A camera that lists only one AF mode counts as having no focus control, and
                // tap-to-focus is then disabled.
                mIsFocusSupported = cameraCharacteristics.get(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES)!!.size > 1

                mActivity.lifecycleScope.launch(Dispatchers.Main) {

                    try {
                        // Height and width are passed in swapped order to match the portrait
                        // layout of the sensor's landscape sizes.
                        mTextureView.setAspectRatio(mPreviewSize!!.height, mPreviewSize!!.width)


                        cameratoActivityListener?.setLayout(null,mTextureView)
                        mActivity.setFlashAvailable(mIsFlashSupported)
                    } catch (e1: Exception) {
                    }
                }
                return
            }
        } catch (e: Throwable) {
            // This runs on the IO dispatcher, which has no looper for a toast; the rethrow ends the
            // open as before.
            mActivity.lifecycleScope.launch(Dispatchers.Main) {
                Toast.makeText(mActivity, "Setup camera outputs ${e}", Toast.LENGTH_LONG).show()
            }
            throw e
        }
    }

    /**
     * Determines the optimal preview size, so it doesn't require too much performance
     */
    private fun chooseOptimalPreviewSize(choices: Array<Size>, viewWidth: Int, viewHeight: Int, maxWidth: Int, maxHeight: Int, aspectRatio: Resolution): Size {
        val bigEnough = ArrayList<Size>()
        val notBigEnough = ArrayList<Size>()
        val bigEnoughButTallerThanPhoto = ArrayList<Size>()
        val notBigEnoughButTallerThanPhoto = ArrayList<Size>()


        val photo = aspectRatio
        val w = photo.width
        val h = photo.height
        for (option in choices) {
            if (option.width <= maxWidth && option.height <= maxHeight) {
                // Integer division makes this an exact-ratio test. 1440*3000/4000 = 1080 matches,
                // while 1920x1080 against 4:3 does not.
                if (option.height == option.width * h / w) {
                    if (option.width >= viewWidth && option.height >= viewHeight) {
                        bigEnough.add(option)
                    } else {
                        notBigEnough.add(option)
                    }
                } else {
                    if (option.width >= viewWidth && option.height >= viewHeight) {
                        bigEnoughButTallerThanPhoto.add(option)
                    } else {
                        notBigEnoughButTallerThanPhoto.add(option)
                    }
                }
            }
        }

        val maxPrev = aspectRatio.toSize()
        return when {
            bigEnough.isNotEmpty() -> bigEnough.minByOrNull { it.width * it.height } ?: maxPrev
            notBigEnough.isNotEmpty() -> notBigEnough.maxByOrNull { it.width * it.height } ?: maxPrev
            bigEnoughButTallerThanPhoto.isNotEmpty() -> bigEnoughButTallerThanPhoto.minByOrNull { it.width * it.height } ?: maxPrev
            notBigEnoughButTallerThanPhoto.isNotEmpty() -> notBigEnoughButTallerThanPhoto.maxByOrNull { it.width * it.height } ?: maxPrev
            else -> aspectRatio.toSize()
        }
    }

    private fun getCameraManager() = mActivity.getSystemService(Context.CAMERA_SERVICE) as CameraManager

    @Throws(CameraAccessException::class)
    private fun getCameraCharacteristics(cameraId: String = mCameraId): CameraCharacteristics {
        return getCameraManager().getCameraCharacteristics(cameraId)
    }

    // Picks the widest fps range, preferring the higher lower bound on ties
    private fun getFrameRange(): Range<Int> {
        // With no characteristics, the fallback is Range(0, 1). For example, [15,30], [30,30] and
        // [7,30] give [7,30]. The tie between [10,30] and [15,35] picks [15,35].
        val ranges = mCameraCharacteristics?.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES)
            ?: return Range(0, 1)

        var resultRange: Range<Int>? = null
        var bestSpan = -1
        var bestLower = 0
        for (range in ranges) {
            val span = range.upper - range.lower
            if (span > bestSpan || (span == bestSpan && range.lower > bestLower)) {
                bestLower = range.lower
                resultRange = range
                bestSpan = span
            }
        }
        return resultRange!!
    }

    override fun setIsImageCaptureIntent(value: Boolean) {
        mIsImageCaptureIntent = value
    }

    override fun setTargetUri(uri: Uri?) {
        mTargetUri = uri
    }

    /**
     * The background thread starts first so that openCamera has a handler. When the texture is not
     * ready, onSurfaceTextureAvailable opens the camera later.
     */
    override fun onResumed() {

        startBackgroundThread()

        if (mTextureView.isAvailable) {
            openCamera(mTextureView.width, mTextureView.height)
        } else {
            mTextureView.surfaceTextureListener = this
        }
    }

    /**
     * The result is processed by handleLocationResultTask on an IO coroutine, so location
     * callbacks return at once.
     */
    internal fun handleLocationResult(locationResult: LocationResult, callback: LocationCallback?) {

        CoroutineScope(Dispatchers.IO).launch {



            handleLocationResultTask(locationResult,callback)

        }

    }

    private fun loadSounds() {

        mMediaActionSound.load(MediaActionSound.SHUTTER_CLICK)
    }





    /**
     * Lays out no children. This group only holds camera state, and the texture view is placed
     * through the listener's setLayout.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        return
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        openCamera(width, height)

    }

    /**
     * A size change restarts the camera so the preview size and the focus matrix are computed
     * again for the new size.
     */
    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
        restartingCamera()

    }

    /**
     * Returning true lets the TextureView release the surface texture itself.
     */
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture) = true

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}

    /**
     * Prepares the outputs on IO and rebuilds the focus matrix on the main thread, then opens the
     * selected camera with cameraStateCallback on the background handler. A failure during setup
     * gives up before the lock is touched.
     */
    @SuppressLint("MissingPermission")
    private fun openCamera(newWidth: Int, newHeight: Int) {

        mActivity.lifecycleScope.launch(Dispatchers.IO) {
            try {
                setupCameraOutputs(newWidth, newHeight)
                withContext(Dispatchers.Main)
                {
                    calculateCameraToPreviewMatrix()
                }

            } catch (ignored: Throwable) {

                return@launch
            }
            try
            {
                // cameraStateCallback releases the lock once the device opens, disconnects or
                // fails, and closeCamera acquires it, so an open and a close do not overlap. If
                // the lock is not acquired within 2500 ms, the open still goes ahead after
                // logging. An open that throws (no camera thread after a pause) or that is skipped
                // for want of the permission gets no callback, so it releases the lock itself.
                if (!mCameraOpenCloseLock.tryAcquire(2500, TimeUnit.MILLISECONDS)) {
                    Crashlytics.log("tryAcquire failed")
                }

                if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    mCameraOpenCloseLock.release()
                    return@launch
                }

                getCameraManager().openCamera(mCameraId, cameraStateCallback, mBackgroundHandler)
            }
            catch (e: Throwable) {
                mCameraOpenCloseLock.release()

            }
        }
    }


     /**
      * acquire blocks until any open in progress has reported back through cameraStateCallback.
      * The session, the device and the reader are then closed, in that order, and the finally
      * returns the permit.
      */
     fun closeCamera() {
        try {

            mCameraOpenCloseLock.acquire()
            mCaptureSession?.close()
            mCaptureSession = null
            mCameraDevice?.close()
            mCameraDevice = null

            if(mImageReader!=null)
            {
                mImageReader?.close()
                mImageReader = null

            }

        } catch (ignored: Exception) {
        }finally {
            mCameraOpenCloseLock.release()
        }
    }



     /**
      * Each call creates and starts a new thread, and camera callbacks and requests use its
      * handler.
      */
     fun startBackgroundThread() {
        try {
            mBackgroundThread = HandlerThread("SimpleCameraBackground")
            mBackgroundThread!!.start()
            mBackgroundHandler = Handler(mBackgroundThread!!.looper)
        } catch (e: Exception) {
        }
    }

     /**
      * quitSafely lets messages already queued run before the looper stops, and join waits for the
      * thread to end. The handler is cleared only after that.
      */
     fun stopBackgroundThread() {
        try {
            mBackgroundThread?.quitSafely()

            mBackgroundThread?.join()
            mBackgroundThread = null
            mBackgroundHandler = null

        } catch (e: InterruptedException) {

        }
    }

    override val cameraState: Int
        get() = mCameraState

    /**
     * Applies the stored flash state only while the preview is running on a camera that has a
     * flash. In other cases the state waits until createCameraPreviewSession builds with it. The
     * activity is told about the new state only after the repeating request was updated.
     */
    override fun checkFlashlight() {

        if (mCameraState != STATE_PREVIEW || !mIsFlashSupported) {
            return
        }
        try {
            setFlashAndExposure(mPreviewRequestBuilder!!)
            mPreviewRequest = mPreviewRequestBuilder!!.build()
            mCaptureSession?.setRepeatingRequest(
                mPreviewRequest!!,
                mCaptureCallback,
                mBackgroundHandler
            )

            mActivity.updateFlashlightState(mFlashlightState)

        } catch (ignored: Exception) {
        }
    }

    override fun toggleRecording() {
        return

    }

    override fun toggleFlashlight() {
        // The field is first incremented and then overwritten with the remainder, so toggling only
        // ever yields 0 or 1. The result is saved under FLASH_LIGHT_STATE.
        setFlashlightState(++mFlashlightState % 2)
        GpsUtils.setIntSharedPreference(mActivity, GpsUtils.FLASH_LIGHT_STATE, mFlashlightState)
    }

    override fun toggleFrontBackCamera() {
        // Flipping the flag changes which facing setupCameraOutputs accepts during the restart.
        // setLayout runs right away, before the asynchronous reopen finishes.
        mUseFrontCamera = !mUseFrontCamera


        restartingCamera()
        cameratoActivityListener?.setLayout(null,mTextureView)


    }

    /**
     * Closes and reopens the camera at the texture view's current size.
     */
    fun restartingCamera() {
        closeCameraInBackground(Handler(Looper.getMainLooper()))
    }

    private fun closeCameraInBackground(handler: Handler) {

        // Runs close and open in order in one coroutine, so the reopen starts only after
        // closeCamera has returned.
        CoroutineScope(Dispatchers.IO).launch {

            closeCamera()
            openCamera(mTextureView.width, mTextureView.height)

        }
    }

    override fun initPhotoMode() {

        restartingCamera()
    }

    override fun showChangeResolutionDialog() {

    }

    /**
     * The still is sent directly, with no focus-lock or precapture step beforehand.
     */
    override fun tryTakePicture() {
        captureStillPicture()
    }

    override fun onDestroy() {
        closeCamera()
    }

    override fun onPaused() {
        // The camera is closed before the thread stops, so close-time callbacks can still reach
        // its handler.
        closeCamera()
        stopBackgroundThread()
    }

    companion object {
        /**
         * Degrees shared by every instance. bitmapOverlayBottom rotates and places the overlay
         * according to this value.
         */
        var rotation_angle = 0f
    }
    /**
     * Reads the app config on IO and passes its "adressdata" entry, or null when it is missing or
     * has another type, to setOfflineLayout on the main thread.
     */
    internal fun forOfflineHandling()
    {
        try {

            CoroutineScope(Dispatchers.IO).launch {

                val appconfig = AppThemePrefrences.getAppConfig()

                val adressData = appconfig?.get("adressdata") as? AdressData
                withContext(Dispatchers.Main){
                    setOfflineLayout(adressData)

                }

            }
        }catch (e:Exception)
        {

        }

    }


    /**
     * A failed insert is only printed, so a save never fails because of the database.
     */
    private suspend fun savePhotoData(photoData: PhotoData) {
        try {
            val database = PhotoDatabase.getDatabase(context)
            val photoDao = database.photoDao()
            photoDao.insert(photoData)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * These fields keep the stream and file from the latest save. The finally block and addMedia
     * read newFile after the stream is closed.
     */
    private var out: FileOutputStream? = null
    private var newFile: File? = null
    /**
     * When set, requestLocationUpdatesOnImage uses this instead of asking for updates.
     */
    var mylocation: LocationResult? = null

    /**
     * Assigned only on the branch of requestLocationUpdatesOnImage that has no cached result.
     */
    lateinit var fusedLocationClient: FusedLocationProviderClient

    /**
     * Writes the bitmap as a quality-100 JPEG named with the current milliseconds into the
     * selected folder, creating the folder if it is missing. The finally publishes the path and
     * stores a PhotoData row when all location fields are present. Because there is no catch, a
     * write failure propagates after the finally, and the listener call and media scan are
     * skipped.
     */
    internal suspend fun savingAndMediascanning(editedBitmap: Bitmap) {
        var fileOutputStream: FileOutputStream? = null
        try {

            val fileName = "IMG_${System.currentTimeMillis()}.jpg"
            val selectedFolder = GpsUtils.getSelectedFolderPath(context)
            if (!selectedFolder.exists()) {
                selectedFolder.mkdirs()
            }
            newFile = File(selectedFolder, fileName)

            fileOutputStream = FileOutputStream(newFile)
            out = fileOutputStream
            // use closes the stream when the block ends, even on failure.
            fileOutputStream.use { editedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
            out?.flush()

        } finally {
            out?.close()

            GpsUtils.LAST_PHOTO_PATH_STATIC = newFile?.path

            if (citystate != null) {

                val photoData = citystate?.let { city ->
                    fullLocationInfo?.let { locationInfo ->
                        timeanddate?.let { time ->
                            newFile?.path?.let { path ->
                               PhotoData(

                                    path,city,locationInfo,time)
                            }
                        }
                    }
                }
                if (photoData != null) {
                    savePhotoData(photoData)
                }
            }
        }
        // The listener is told on the main thread, while this method continues on its own
        // coroutine.
        CoroutineScope(Dispatchers.Main).launch {

            cameratoActivityListener?.clicked()
        }
        addMedia(newFile)

    }



    //overlay bitmap



        fun bitmapOverlayBottom(topBitmap: Bitmap, staticBitmap: Bitmap, verticalAdjustment: Float = 0f): Bitmap {
            // The overlay is rotated with the photo. At 90 or 270 degrees it takes 30% of the
            // photo width, and at other angles the full width. Its height keeps the rotated
            // overlay's ratio. For example, a 3000x4000 photo with a 1000x250 overlay at 0 degrees
            // gives 3000x750 placed at x=10, y=3250.
            val rotationAngle = rotation_angle
            val overlay = rotateBitmapByAngle(staticBitmap,rotationAngle)
            val topBitmapAspectRatio = overlay.width.toFloat() / overlay.height.toFloat()

            var topBitmapWidth = topBitmap.width

            if (rotationAngle == 90f || rotationAngle == 270f)
            {
                topBitmapWidth = (topBitmap.width * 0.3).toInt() // Adjust as needed
            }

            val topBitmapHeight = (topBitmapWidth / topBitmapAspectRatio).toInt()

            var x = 0f
            var y = 0f


            // Placement by angle: 90 puts the overlay on the left at mid-height, 180 top right,
            // 270 on the right at mid-height. Any other angle puts it bottom left, 10 pixels from
            // the edge.
            if (rotationAngle == 90f) {
                x = 10f
                y = ((topBitmap.height - topBitmapHeight) / 2).toFloat()
            } else if (rotationAngle == 180f) {
                x = (topBitmap.width - topBitmapWidth).toFloat() - 10f
                y = 10f
            } else if (rotationAngle == 270f) {
                x = (topBitmap.width - topBitmapWidth).toFloat() - 10f
                y = ((topBitmap.height - topBitmapHeight) / 2).toFloat()
            }else
            {
                x = 10f
                y = (topBitmap.height - topBitmapHeight).toFloat()

            }

            // Apply vertical adjustment
            y += verticalAdjustment

            // Ensure the bitmap stays within bounds
            y = y.coerceIn(0f, (topBitmap.height - topBitmapHeight).toFloat())

            // Create a modifiable copy of the top bitmap
            val resultBitmap = Bitmap.createBitmap(topBitmap.width, topBitmap.height, Bitmap.Config.ARGB_8888)
            // The photo is copied into a new ARGB_8888 bitmap first, so the input bitmap is never
            // drawn on. The overlay is then scaled without filtering and drawn on top.
            val canvas = Canvas(resultBitmap)

            // Draw the original top bitmap onto the new bitmap
            canvas.drawBitmap(topBitmap, 0f, 0f, null)

            // Scale the top bitmap to the calculated size
            val scaledTopBitmap = Bitmap.createScaledBitmap(overlay, topBitmapWidth, topBitmapHeight, false)

            // Draw the scaled top bitmap at the calculated position
            canvas.drawBitmap(scaledTopBitmap, x, y, null)

            return resultBitmap
        }

    /**
     * Only the three plain rotation EXIF values rotate the image. Flipped, transposed and other
     * values apply no transform.
     */
    internal fun rotateBitmap(bitmap: Bitmap, orientation: Int): Bitmap {
        val matrix = Matrix()
        when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> matrix.postRotate(90f)
            ExifInterface.ORIENTATION_ROTATE_180 -> matrix.postRotate(180f)
            ExifInterface.ORIENTATION_ROTATE_270 -> matrix.postRotate(270f)
        }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /**
     * A horizontal flip undoes the mirror image a front camera produces. Width and height stay the
     * same.
     */
    fun removeMirrorEffect(bitmap: Bitmap): Bitmap {
        val matrix = Matrix().apply {
            preScale(-1f, 1f)
        }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

}
