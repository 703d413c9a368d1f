/*
 * Runs a camera screen with two modes: a photo preview from CameraPreviewGps on a texture view,
 * and video recording through GPUCameraRecorder drawing into a SampleCameraGLView. Both modes
 * carry an overlay stamp built from AdressData, a location reading with its fields. onCreate wires
 * views, listeners, the orientation sensor and the location-provider receiver, then asks GpsHelper
 * whether GPS is on. When that callback reports GPS on, onCreateCode runs the real setup: view
 * model, preferences, the stamp layout and the photo camera. After that, the CameraViewModel
 * observers drive mode switches, which always pause the current camera before opening the other.
 * State is shared through fields such as photoMode, mIsCameraAvailable and filepath, and through
 * static GpsUtils values such as TEMPLATE_SELECTED_STATIC and LAST_PHOTO_PATH_STATIC.
 */
package com.example.gpscamera

import android.Manifest
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.SurfaceTexture
import android.icu.text.SimpleDateFormat
import android.location.LocationManager
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.provider.MediaStore
import android.provider.Settings
import android.util.DisplayMetrics
import android.util.Log
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.OrientationEventListener
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.gpscamera.adapter.FilterAdapter
import com.example.gpscamera.adapter.FilterAdapterVideo
import com.example.gpscamera.ads.AdManager
import com.example.gpscamera.ads.InterstitialSingleton
import com.example.gpscamera.data.AdressData
import com.example.gpscamera.data.GpsRadioItem
import com.example.gpscamera.data.TemplateSeleted
import com.example.gpscamera.database.PhotoData
import com.example.gpscamera.database.PhotoDatabase
import com.example.gpscamera.databinding.ActivityMainBinding
import com.example.gpscamera.gpsvideo.gpuv.camerarecorder.CameraRecordListener
import com.example.gpscamera.gpsvideo.gpuv.camerarecorder.GPUCameraRecorderBuilder
import com.example.gpscamera.gpsvideo.gpuv.camerarecorder.LensFacing
import com.example.gpscamera.gpsvideo.gpuvideoandroid.FilterType
import com.example.gpscamera.gpsvideo.gpuvideoandroid.GPUCameraRecorder
import com.example.gpscamera.gpsvideo.gpuvideoandroid.filter.GlBitmapOverlaySample
import com.example.gpscamera.gpsvideo.gpuvideoandroid.widget.SampleCameraGLView
import com.example.gpscamera.helper.ConnectivityManagerHelper
import com.example.gpscamera.helper.FilterManager
import com.example.gpscamera.helper.GpsHelper
import com.example.gpscamera.helper.TouchAnimationListener
import com.example.gpscamera.inappupdate.InAppUpdate
import com.example.gpscamera.inappupdate.getActivityIsAlive
import com.example.gpscamera.interfaces.CameratoActivityListener
import com.example.gpscamera.interfaces.MyPreviewGps
import com.example.gpscamera.interfaces.RecyclerViewListener
import com.example.gpscamera.notification.FetchLastAddedDataService
import com.example.gpscamera.notification.GenericNotificationManager
import com.example.gpscamera.notification.NotificationModel
import com.example.gpscamera.template.TemplateActivity
import com.example.gpscamera.utils.CAMERA_PERMISSION
import com.example.gpscamera.utils.FLASH_OFF
import com.example.gpscamera.utils.FLASH_ON
import com.example.gpscamera.utils.GpsUtils
import com.example.gpscamera.utils.LOCATION_PERMISSION_REQUEST_CODE
import com.example.gpscamera.viewmodel.CameraViewModel
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.snackbar.Snackbar
import java.io.File
import java.io.FileInputStream
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

/**
 * Hosts both camera modes and serves as the CameratoActivityListener for the photo preview, which
 * reports address data, taps and finished captures back here. It is also the RecyclerViewListener
 * for the video filter list, whose taps arrive in onRecyclerviewItemclicked.
 */
@Suppress("DEPRECATION")
class MainActivity : AppCompatActivity(), CameratoActivityListener, RecyclerViewListener {
    /**
     * Holds the toolbar height, filled by a one-shot global layout listener in onCreate. It stays
     * null until the first layout pass, and animateLocationStripRotation skips the top margin
     * while it is null.
     */
    var margin_top: Int? = null
    /**
     * Holds the height of llParentComabined, first set after layout and refreshed each time the
     * strip is laid out for the upright angle. trimVideo also receives it when a recording
     * completes.
     */
    var margin_bottom: Int? = null

    @SuppressLint("ClickableViewAccessibility")
    companion object {
        /**
         * Set in onCreate only when the starting intent carries the limited_Image_Permission
         * extra. As a companion field it outlives a single activity instance.
         */
        var limitedImagePermission = false
        /**
         * Index of the chosen photo filter. initCamera reads it from the FILTERSELECTED
         * preference, and gettingSharedPrefences reads it from the filterselected key.
         */
        var lastitemselected = 0
        /**
         * Index of the chosen video filter. It is reset to 0 when the filter lists are closed and
         * when the view model switches back to photo mode.
         */
        var lastitemselectedVideo = 0
        /**
         * The latest screen angle, one of 0, 90, 180 or 270, derived in the orientation listener.
         * It is also copied into CameraPreviewGps.rotation_angle.
         */
        var targetRotation = 0f

        /**
         * Receives the GpsHelper result. A true result runs the whole onCreateCode setup, so every
         * true callback repeats that setup; a false result only records the flag.
         */
        private fun checkLocationEnable(mActivity: MainActivity, isGPS: Boolean) {


            if (isGPS) {
                mActivity.onCreateCode()
            }

            // The flag is stored in both cases, because tapping noLocationPermissionDialog uses it
            // to choose between requesting a location and prompting for GPS again.
            mActivity.isGPS = isGPS


        }

        /**
         * Copies a finished MP4 into the shared video collection under Movies/MyAppVideos, keeping
         * the file's own name, then asks the media scanner to index it. A null path returns at
         * once, and any exception is only logged. RELATIVE_PATH is a MediaStore column from API 29
         * onward.
         */
        fun exportMp4ToGallery(context: Context, filePath: String?) {
            if(filePath==null){
                return
            }
            try {
                val values = ContentValues().apply {
                    put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
                    put(MediaStore.Video.Media.RELATIVE_PATH, "Movies/MyAppVideos")
                    put(MediaStore.Video.Media.DISPLAY_NAME, File(filePath).name)
                }

                val resolver = context.contentResolver
                // insert returns null when the resolver refuses the row. The user then sees a
                // toast and nothing is copied.
                val uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)

                if (uri == null) {
                    Toast.makeText(context, "Failed to insert video into gallery", Toast.LENGTH_SHORT).show()
                    return
                }

                // The output stream may be null. In that case the !! throws inside the try, and
                // the catch below logs it.
                resolver.openOutputStream(uri).use { outputStream ->
                    FileInputStream(filePath).use { inputStream ->
                        inputStream.copyTo(outputStream!!)
                    }
                }

                // Notify gallery
                context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri))
                // The original file path is scanned as well, with its MIME type, so that the
                // source file in the app folder is indexed too.
                MediaScannerConnection.scanFile(
                    context,
                    arrayOf(filePath),
                    arrayOf("video/mp4"),
                    null
                )
            } catch (e: Exception) {
                Log.e("MainActivity", "Error: $e")
            }
        }
    }
    /**
     * Inflated in onCreate. Most uses go through ?. and do nothing before that, but the !! uses in
     * click setup and onCreateCode need onCreate to have run first.
     */
    var binding: ActivityMainBinding? = null
    /**
     * Path of the recording in progress. settingFilePath sets it on an IO thread before recording
     * starts, and the recorder callbacks read it for trimming, thumbnail and saving.
     */
    var filepath: String? = null
    /**
     * Path of the newest photo or video. It is copied from GpsUtils.LAST_PHOTO_PATH_STATIC and
     * restored from the lastPhotoVideoPath preference.
     */
    var lastPhotoVideoPath: String? = null
    /**
     * Request code for the microphone. A grant starts recording at once, and a denial opens
     * RoundedCornerAlertBox with this code.
     */
    val micPermissionCode = 105
    /**
     * Request code for notifications. A grant shows the welcome notification for new users, and a
     * denial opens the custom dialog.
     */
    val notificationPermissionCode = 106
    /**
     * Last seen GPS provider state. It starts as null, so the first PROVIDERS_CHANGED broadcast
     * always counts as a change.
     */
    private var isGpsEnabledLast: Boolean? = null
    /**
     * Last seen network provider state, compared the same way as the GPS state.
     */
    private var isNetworkEnabledLast: Boolean? = null
    /**
     * Supplies countOfCameras, which decides whether the front/back toggle is shown.
     */
    private var mCameraImpl: MyCameraImpl? = null
    /**
     * Set in initCamera to the same CameraPreviewGps instance that is stored in cameraPreviewGps,
     * but typed by the MyPreviewGps interface used for capture and flash calls.
     */
    private var mPreview: MyPreviewGps? = null
    /**
     * The photo preview, used for location requests, exposure, focus, resolution and sound. It
     * stays null until initCamera runs with camera permission.
     */
    private var cameraPreviewGps: CameraPreviewGps? = null
    /**
     * Resolutions offered by the preview, loaded lazily on first need. loadCameraRatio and
     * showSettingLayout index into it with selectedRatio.
     */
    private var photoResolutionList: ArrayList<GpsRadioItem>? = null
    /**
     * The last non-null address from setLayout. drawingBitmap renders the stamp only while this is
     * set.
     */
    var tempdata: AdressData? = null
    /**
     * Sound on or off, read in onCreateCode with a default of true. Null before that, and the
     * video sound button and onCreateCode use !! on it.
     */
    private var sound: Boolean? = null
    /**
     * Chosen crosshair. showSettingLayout reads its src, name and layout to style the crosshair
     * buttons.
     */
    var selectedhair: CrossHair.Hair? = null
    private var countDownTimer: CountDownTimer? = null
    /**
     * Set by the stop button and cleared in onResume. When recording ends, the photo/video switch
     * reappears only if it is true.
     */
    private var stopRecordingBtnClicked = false
    /**
     * Remembers that the video filter list was open, so the filter button keeps its green style
     * after recording ends. Cleared by onActivityResult.
     */
    private var filterVisibleInVideoCase = false
    private var hasCameraPermission = false
    /**
     * False for one second after the shutter, which keeps the last-photo button from opening the
     * gallery mid-capture.
     */
    private var imageCaptured = true
    /**
     * Seconds left in the self-timer. run() counts it down.
     */
    private var seconds: Int = 0
    /**
     * Self-timer setting, 0, 3 or 5 seconds, kept under TIMER_STATE.
     */
    private var time: Int = 0
    private var mTimerHandler: Handler? = null
    private var mFadeHandler: Handler? = null
    /**
     * Whether GpsHelper reported GPS on, or the GPS settings screen returned RESULT_OK.
     */
    private var isGPS = false
    /**
     * Focus mode flag shared by the photo and video focus buttons. True shows the auto-focus
     * style.
     */
    private var isFocus = false
    /**
     * Set from outside through setIsCameraAvailable. The shutter and the photo camera toggle work
     * only while it is true, and resetCamera clears it when the photo camera closes.
     */
    private var mIsCameraAvailable = false
    /**
     * Last angle applied to the address strip. It starts at -1, which matches no real angle, so
     * the first orientation is always applied.
     */
    private var ristrictDuplicateAngle: Float = -1f
    var mLastHandledOrientation: Int = 0
    /**
     * Created in onCreate before it is enabled, and disabled in onDestroy. Touching it before
     * onCreate would throw, because it is lateinit.
     */
    private lateinit var orientationListener: OrientationEventListener
    /**
     * Set when the lens is flipped in video mode. onCameraThreadFinish rebuilds the recorder only
     * while it is set, then clears it.
     */
    private var toggleClick = false
    /**
     * Screen-bright wake lock taken in onCreateCode and released in onDestroy if it is still held.
     */
    private var wakeLock: PowerManager.WakeLock? = null
    var glBitmapOverlaySample:GlBitmapOverlaySample ?= null
    /**
     * Video filter list built when the video filter panel opens. onRecyclerviewItemclicked indexes
     * into it by position.
     */
    private var filterTypes: List<FilterType>? = null
    /**
     * GL preview used in video mode. It is replaced in setUpVideoCameraView, and nulled and
     * removed from wrap_view on release.
     */
    var sampleGLView: SampleCameraGLView? =null
    var frameContainerLayout: FrameLayout? =null
    /**
     * Index into photoResolutionList, kept under the selectedratio preference and wrapped to 0
     * past the last entry.
     */
    private var selectedRatio: Int? = 0
    /**
     * Built on first use from binding.crossHair, so the first use must come after onCreate has
     * inflated the binding.
     */
    private val crossHair by lazy { CrossHair(binding?.crossHair) }
    /**
     * Video recorder. It is built for each GL preview and nulled after stop and release, so every
     * use goes through ?. or a null check.
     */
    var gpuCameraRecorder: GPUCameraRecorder ?= null
    var viewModel: CameraViewModel? = null
    /**
     * Camera and fine location are requested in one dialog from onCreateCode. The result handler
     * then checks CAMERA explicitly, because the first grant slot only shows the first permission.
     */
    private val cameraPermissions = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.ACCESS_FINE_LOCATION,
    )
    /**
     * Handler on the main looper that drives the one-second self-timer ticks.
     */
    private val handler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Each tick calls run(), which reposts this same runnable until the count reaches zero.
     */
    private val runnable = Runnable { run() }
    var mapImageView:ShapeableImageView? = null
    var shapeableImageView: ShapeableImageView? = null
    /**
     * Lens handed to each new recorder. Flipping it in toggleCamera only takes effect when the
     * recorder is rebuilt.
     */
    private var lensFacing = LensFacing.BACK
    /**
     * Camera and video sizes in pixels, passed to every GPUCameraRecorderBuilder. videoWidth also
     * goes to trimVideo.
     */
    private var cameraWidth = 1280
    private var cameraHeight = 1280
    private var videoWidth = 720
    private var videoHeight = 800
    /**
     * True in photo mode. Only the isInPhotoState observer changes it, and most handlers branch on
     * it.
     */
    private var photoMode: Boolean = true
    /**
     * Registered in onCreate, as activity result launchers must be, before the activity starts.
     */
    lateinit var permissionLauncherNotification: ActivityResultLauncher<Intent>
    lateinit var permissionLauncherMic: ActivityResultLauncher<Intent>
    private var screenWidth = 0
    var relativecontainer: RelativeLayout? = null
    /**
     * Read from the newuser preference, which defaults to true. It gates the welcome notification.
     */
    private var newUser:Boolean = false
    private var mInterstitialAd: InterstitialAd? = null
    /**
     * Created only when appUpdateTimeFun decides an update check is due. It stays null otherwise,
     * so the onResume and onActivityResult calls do nothing.
     */
    private var mInAppUpdate: InAppUpdate?= null
    /**
     * When true, hideExposer hides the exposure bar and its value label after making the bar
     * visible.
     */
    private var exposerIsGone = false

    /**
     * Hides the view and starts a circular reveal centred on it. The end radius is half the view's
     * diagonal: a 200 by 100 view gives centre (100, 50) and a radius of about 111.8.
     */
    private fun ViewGoneWithAnimation(view: View) {
        val centerX = view.width / 2
        val centerY = view.height / 2
        val finalRadius = Math.hypot(centerX.toDouble(), centerY.toDouble()).toFloat()
        val anim = ViewAnimationUtils.createCircularReveal(view, centerX, centerY, 0f, finalRadius)
        view.visibility = View.GONE
        anim.start()
    }

    /**
     * Same reveal geometry as above, but the view becomes visible before the animation starts.
     */
    private fun ViewVisibleWithAnimation(view: View) {
        val centerX = view.width / 2
        val centerY = view.height / 2
        val finalRadius = Math.hypot(centerX.toDouble(), centerY.toDouble()).toFloat()
        val anim = ViewAnimationUtils.createCircularReveal(view, centerX, centerY, 0f, finalRadius)
        view.visibility = View.VISIBLE
        anim.start()
    }

    /**
     * Callbacks from GPUCameraRecorder. The callbacks that change views first switch to the main
     * thread, with runOnUiThread or a Main coroutine.
     */
    private val cameraRecordListener = object : CameraRecordListener {
        override fun onSettingLayout(surfaceTexture: SurfaceTexture) {
            // Called when the recorder lays out its surface. This is where the stamp overlay
            // bitmap is redrawn for video.
            drawingBitmap()
        }
        override fun onRecordStart() {
        }
        override fun onRecordComplete() {
          // Hides the spinner, refreshes the last-capture thumbnail, then hands the file to the
          // view model for trimming. The toolbar and bottom-bar heights and the video width go
          // with it.
          CoroutineScope(Dispatchers.Main).launch {
                binding!!.progressBar.visibility = View.GONE
                binding!!.loadingText.visibility = View.GONE
                setupPreviewImage()
                viewModel?.trimVideo(filepath, margin_top,margin_bottom,videoWidth)

            }
        }
        // After the camera thread ends following a lens flip, a new recorder is built on the UI
        // thread with the flipped lens. The flag is cleared even when no flip was pending.
        override fun onCameraThreadFinish() {
            if (toggleClick){
                runOnUiThread {
                    setUpCameraForVideo()

                }
            }
            toggleClick = false
        }
        override fun onError(exception: Exception) {
            Log.e("GPUCameraRecorder", exception.toString())
        }

        // Any value other than true, including null, shows the flash-off icon.
        override fun onflashState(flashOn: Boolean?) {
            runOnUiThread {
                if (flashOn == true){
                    updateFlashlightState(FLASH_ON)
                }
                else{
                    updateFlashlightState(FLASH_OFF)
                }
        }

        }

        override fun onVideoFileReady() {
            // The finished video becomes the last capture: thumbnail, Room row, gallery copy.
            GpsUtils.LAST_PHOTO_PATH_STATIC = filepath
            setupPreviewImage()
            // Launched on the IO dispatcher, so saveRecordedPhoto must not touch views directly.
            lifecycleScope.launch(Dispatchers.IO) { saveRecordedPhoto() }
        }

        // Hides the flash button for lenses without flash, so toggleFlash in video mode is only
        // offered when there is flash support.
        override fun onGetFlashSupport(flashSupported: Boolean) {
            runOnUiThread {
                if (flashSupported) {
                    binding?.toggleFlash?.visibility = View.VISIBLE
                } else {
                    binding?.toggleFlash?.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Animates rotation and translation together from the view's current values to the targets.
     * With a 2 ms duration the change shows almost at once.
     */
    private fun animateItemRotationAndPosition(view: View, rotationDegrees: Float, targetTranslationX: Float, targetTranslationY: Float) {
        view.clearAnimation()

        val rotationAnimator = ObjectAnimator.ofFloat(view, "rotation", view.rotation, rotationDegrees)
        val translationXAnimator = ObjectAnimator.ofFloat(view, "translationX", view.translationX, targetTranslationX)
        val translationYAnimator = ObjectAnimator.ofFloat(view, "translationY", view.translationY, targetTranslationY)

        val animatorSet = AnimatorSet()
        animatorSet.playTogether(rotationAnimator, translationXAnimator, translationYAnimator)
        animatorSet.duration = 2
        animatorSet.interpolator = AccelerateDecelerateInterpolator()
        animatorSet.start()
    }


    /**
     * Listens for location provider changes. It reacts only when the GPS or network state differs
     * from the last seen pair.
     */
    private val locationSettingsChangeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == LocationManager.PROVIDERS_CHANGED_ACTION) {
                try {
                    val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                    val isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                    val isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                    if (isGpsEnabled != isGpsEnabledLast || isNetworkEnabled != isNetworkEnabledLast) {
                        isGpsEnabledLast = isGpsEnabled
                        isNetworkEnabledLast = isNetworkEnabled
                        // When at least one provider is on, it shows the loading state and asks
                        // the preview for a fresh location. Turning both off only records the new
                        // state.
                        if (isGpsEnabledLast == true || isNetworkEnabledLast == true) {
                            binding?.progressBar?.visibility = View.VISIBLE
                            binding?.loadingText?.visibility = View.VISIBLE
                            binding?.locationText?.visibility = View.GONE
                            cameraPreviewGps?.requestLocationUpdatesOnImage()
                        }

                    }
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * This function animates the rotation and position of the address container and the
     * location permission dialog based on the given angle.
     *
     * @param angle The target rotation in degrees. Nothing is done if it equals the last
     * applied angle.
     */
    private fun animateLocationStripRotation(angle: Float) {
        // Display metrics are filled here, but the rotation below works only from the measured
        // sizes of the strip and the dialog.
        val metrics = DisplayMetrics()
        (getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(metrics)
        // Both casts need the strip and the dialog to sit directly in a RelativeLayout. Any
        // failure here is not caught.
        val params = (binding?.adressContainerParent?.layoutParams as RelativeLayout.LayoutParams)
        val dialogParams = (binding?.noLocationPermissionDialog?.layoutParams as RelativeLayout.LayoutParams)
        // The strip height is read before the duplicate check, but the widths only inside it.
        val h = binding?.adressContainerParent?.height?.toFloat()
        var w: Float? = null
        var hDialog:Float? = null
        var wDialog:Float? = null
        if(this.ristrictDuplicateAngle!=angle) {
            w = binding?.adressContainerParent?.width?.toFloat()
            hDialog = binding?.noLocationPermissionDialog?.height?.toFloat()
            wDialog = binding?.noLocationPermissionDialog?.width?.toFloat()
            when (angle.toDouble()) {
                // Sideways, the strip is centred and every other positioning rule is cleared, then
                // it is rotated 90 degrees and moved left by h/2 - w/2. For a 1080 wide, 200 tall
                // strip the shift is -440, which puts its rotated 200 px band flush with the left
                // edge.
                90.0 -> {
                    params.addRule(RelativeLayout.CENTER_IN_PARENT)
                    params.addRule(RelativeLayout.ALIGN_PARENT_TOP,0)
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,0)
                    params.addRule(RelativeLayout.ABOVE,0)
                    params.addRule(RelativeLayout.BELOW,0)
                    params.addRule(RelativeLayout.CENTER_VERTICAL,0)
                    params.addRule(RelativeLayout.CENTER_HORIZONTAL,0)

                    binding?.adressContainerParent?.apply {
                        layoutParams=params
                        rotation = 90f
                        if (w != null && h != null) translationX = h / 2 - w / 2
                        translationY = 0f
                    }

                    // The permission dialog gets the same centring, rotation and shift, computed
                    // from its own size.
                    dialogParams.addRule(RelativeLayout.CENTER_IN_PARENT)
                    dialogParams.addRule(RelativeLayout.ALIGN_PARENT_TOP,0)
                    dialogParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,0)
                    dialogParams.addRule(RelativeLayout.ABOVE,0)
                    dialogParams.addRule(RelativeLayout.BELOW,0)
                    dialogParams.addRule(RelativeLayout.CENTER_VERTICAL,0)
                    dialogParams.addRule(RelativeLayout.CENTER_HORIZONTAL,0)
                    binding?.noLocationPermissionDialog?.apply {
                        layoutParams=dialogParams
                        rotation = 90f
                        if (wDialog != null && hDialog != null) translationX = hDialog / 2 - wDialog / 2
                        translationY = 0f
                    }

                }
                // Upside down, the strip is pinned to the top of the parent, below the toolbar,
                // and turned 180 degrees.
                180.0 -> {

                    binding?.adressContainerParent?.let { v ->
                        params.addRule(RelativeLayout.ABOVE,0)
                        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,0)
                        dialogParams.addRule(RelativeLayout.ABOVE,0)
                        dialogParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,0)

                        // The bottom rules are removed and committed first, then the top rule is
                        // added and committed. That way the old and new vertical anchors never
                        // apply together.
                        v.layoutParams = params
                        binding?.noLocationPermissionDialog?.layoutParams = dialogParams


                        params.addRule(RelativeLayout.ALIGN_PARENT_TOP,RelativeLayout.TRUE)
                        dialogParams.addRule(RelativeLayout.ALIGN_PARENT_TOP,RelativeLayout.TRUE)

                        v.layoutParams = params
                        binding?.noLocationPermissionDialog?.layoutParams = dialogParams

                        // Both names read the strip's own layoutParams, so the dialog is then
                        // handed that same params object.
                        val paramsdimension = v.layoutParams as ViewGroup.MarginLayoutParams
                        val paramsWarring = v.layoutParams as ViewGroup.MarginLayoutParams
                        // With the toolbar height unknown, no top margin is set and the strip
                        // touches the parent's top edge.
                        if(margin_top!=null) {
                            paramsdimension.topMargin = margin_top!!
                            paramsWarring.topMargin = margin_top!!
                        }
                        v.layoutParams = paramsdimension
                        binding?.noLocationPermissionDialog?.layoutParams = paramsWarring
                        animateItemRotationAndPosition(v, angle, 0f, 0f)
                        binding?.noLocationPermissionDialog?.let { animateItemRotationAndPosition(it, angle, 0f, 0f) }
                    }

                }
                // Rotates the other way, mirroring the 90 degree case. The shift is w/2 - h/2, so
                // for the same 1080 by 200 strip it is +440, flush with the right edge.
                270.0 -> {

                    params.addRule(RelativeLayout.CENTER_IN_PARENT)
                    params.addRule(RelativeLayout.ALIGN_PARENT_TOP,0)
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,0)
                    params.addRule(RelativeLayout.ABOVE,0)
                    params.addRule(RelativeLayout.BELOW,0)
                    params.addRule(RelativeLayout.CENTER_VERTICAL,0)
                    params.addRule(RelativeLayout.CENTER_HORIZONTAL,0)

                    dialogParams.addRule(RelativeLayout.CENTER_IN_PARENT)
                    dialogParams.addRule(RelativeLayout.ALIGN_PARENT_TOP,0)
                    dialogParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,0)
                    dialogParams.addRule(RelativeLayout.ABOVE,0)
                    dialogParams.addRule(RelativeLayout.BELOW,0)
                    dialogParams.addRule(RelativeLayout.CENTER_VERTICAL,0)
                    dialogParams.addRule(RelativeLayout.CENTER_HORIZONTAL,0)

                    binding?.adressContainerParent?.apply {
                        layoutParams = params
                        rotation = -90f
                        if (w != null && h != null) translationX = w / 2 - h / 2
                        translationY = 0f
                    }
                    binding?.noLocationPermissionDialog?.apply {
                        layoutParams = dialogParams
                        rotation = -90f
                        if (wDialog != null && hDialog != null) translationX = wDialog / 2 - hDialog / 2
                        translationY = 0f
                    }

                }
                else -> {
                    // Upright, and any other angle, returns the strip to the bottom, raised by the
                    // bottom bar's height and with no rotation.
                    binding?.adressContainerParent?.let { v ->
                        params.addRule(RelativeLayout.ABOVE,0)
                        params.addRule(RelativeLayout.ALIGN_PARENT_TOP,0)
                        dialogParams.addRule(RelativeLayout.ABOVE,0)
                        dialogParams.addRule(RelativeLayout.ALIGN_PARENT_TOP,0)
                        v.layoutParams = params
                        binding?.noLocationPermissionDialog?.layoutParams = dialogParams
                        // The bar height is read again here, so later changes to the bottom bar
                        // still move the strip.
                        margin_bottom = binding?.llParentComabined?.height

                        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,RelativeLayout.TRUE)
                        dialogParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,RelativeLayout.TRUE)
                        v.layoutParams = params
                        binding?.noLocationPermissionDialog?.layoutParams = dialogParams
                        val paramsdimension = v.layoutParams as ViewGroup.MarginLayoutParams
                        val paramsWarring = v.layoutParams as ViewGroup.MarginLayoutParams
                        // The top margin is cleared so that a margin left from the 180 degree case
                        // does not push the strip down.
                        paramsWarring.topMargin = 0
                        paramsdimension.topMargin = 0
                        if(margin_bottom!=null) {
                            paramsdimension.bottomMargin = margin_bottom!!
                            paramsWarring.bottomMargin = margin_bottom!!
                        }

                        v.layoutParams = paramsdimension
                        binding?.noLocationPermissionDialog?.layoutParams = paramsWarring
                        animateItemRotationAndPosition(v, angle, 0f, 0f)
                        binding?.noLocationPermissionDialog?.let { animateItemRotationAndPosition(it, angle, 0f, 0f) }
                    }

                }
            }

            // The angle is stored only after it has been applied, so the next call with the same
            // angle does nothing.
            this.ristrictDuplicateAngle=angle
        }
    }



    /**
     * The function checks if a certain amount of time has passed since the last app update, and if so,
     * initiates a new update check.
     *
     * @param APP_UPDATE_TIME The APP_UPDATE_TIME parameter is the interval in hours at which the
     * app should check for updates. It represents the time duration between two consecutive update
     * checks. A value of zero or less disables the check.
     */
    private fun appUpdateTimeFun(APP_UPDATE_TIME: Long) {

        //In App Update
        val appUpdateTime =
            GpsUtils.getLongSharedPreference(this@MainActivity, "APP_UPDATE_TIME", 0L)
        // The first run stores the current time. In that same call the stored value is still 0, so
        // the elapsed time equals the current time and a positive interval triggers a check at
        // once.
        if (appUpdateTime == 0L){
            GpsUtils.setLongSharedPreference(this, "APP_UPDATE_TIME", System.currentTimeMillis())
        }

        val inAppUpdateTime = System.currentTimeMillis() - appUpdateTime
        // The interval is in hours. For 24 it works out to 86,400,000 ms.
        if(APP_UPDATE_TIME>0&&inAppUpdateTime >= APP_UPDATE_TIME * 60 * 60 *
            1000) {
            mInAppUpdate = InAppUpdate(this@MainActivity)
            // The timestamp is reset before the check starts, so a failed check still waits a full
            // interval before the next one. This runs on the IO coroutine started in onUpdate.
            GpsUtils.setLongSharedPreference(
                this, "APP_UPDATE_TIME", System.currentTimeMillis()
            )
            mInAppUpdate?.checkUpdate()
        }

    }




    /**
     * Cancels every job this app has scheduled, including job 125 from
     * scheduleRecentAddVideoWorker. Errors are ignored.
     */
    private fun cancelJobSchedulerService()
    {
        try {
            (getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler).cancelAll()

        } catch (ex: Exception) {

        }
    }

    /**
     * Wires the remaining controls. It is called once from onCreate, because it registers an
     * activity result launcher, which must happen before the activity starts.
     */
    private fun clickListeners(){

        // Tapping the no-location dialog asks for a location again when GPS is known to be on.
        // Otherwise it runs the GPS prompt again.
        binding?.noLocationPermissionDialog?.setOnClickListener {
            if (isGPS) {
                cameraPreviewGps?.requestLocationUpdatesOnImage()
            } else {
                checkLocationEnable()
            }
        }
        // Refreshes the overlay after returning from the template screen
        val templateResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                try {
                    updatingAdressLayout()
                    settingTextAndBgColor()
                    settingTemplateSize()
                        // The address comes from the shared appConfig map under adressdata.
                        // Without it, the progress frame is hidden and nothing is redrawn.
                        val addressData = AppThemePrefrences.appConfig?.get("adressdata") as? AdressData
                        if (addressData != null) {

                            cameraPreviewGps?.mTextureView?.let { textureView ->
                                settingDataOnUI(
                                    addressData, textureView)
                            }

                                // Without photoMode, showMapAndDraw redraws the overlay from the new address on
                                // the main thread. With photoMode, only the map thumbnail is
                                // reloaded from the stored latitude and longitude.
                                if (!photoMode){
                                CoroutineScope(Dispatchers.Main).launch {
                                    showMapAndDraw(addressData)
                                }
                            }else GpsUtils.setMapImage(addressData.latitude,addressData.longitude,this@MainActivity,binding?.includelayout?.mapImageView)


                        } else {
                            binding?.progressFrameLayout?.doGone()
                        }
                } catch (e: Exception) {
                    binding?.progressFrameLayout?.doGone()
                }
            }
        // Only flips the view model state. The isInPhotoState observer does the actual camera
        // switch.
        binding?.selectePhotoVideo?.setOnTouchListener(object :TouchAnimationListener(){
            override fun onClick() {
                try {
                    viewModel?.toggleCameraState()
                }catch (e:Exception){

                }
            }
        })
        binding?.templateClick?.setOnClickListener {
            try {
                filtersListGone()
                templateResultLauncher.launch(Intent(this@MainActivity, TemplateActivity::class.java))
            } catch (e: Exception) {
            }
        }
        // Mirroring flips only the photo texture view, through scaleX -1, and the button shows the
        // state. The GL video preview is left as it is.
        binding?.mirror?.setOnClickListener {

            if (binding?.cameraTextureView?.scaleX == -1F) {
                binding?.cameraTextureView?.scaleX = 1F
                binding?.mirror?.setTopDrawable(R.drawable.flip)
                binding?.mirror?.text=getString(R.string.mirror_off)
                binding?.mirror?.setTextColor(ContextCompat.getColor(this, R.color.white))
            } else {
                binding?.cameraTextureView?.scaleX = -1F
                binding?.mirror?.setTopDrawable(R.drawable.flip_green)
                binding?.mirror?.setTextColor(ContextCompat.getColor(this, R.color.active_green))
                binding?.mirror?.text=getString(R.string.mirror_on)
            }
        }
        // Each tap builds a fresh filter list and adapter, then toggles the list. While a list is
        // open, the photo/video switch is hidden, and closing it brings the switch back.
        binding!!.openfilters.setOnClickListener {
            try {
                if (photoMode) {

                    // In photo mode, FilterAdapter applies filters directly to the texture view.
                    val filternames = FilterManager(null, applicationContext).filternames
                    val layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
                    binding?.filterListRecyclerview?.layoutManager = layoutManager

                    val adapter =
                        FilterAdapter(this, filternames, binding?.cameraTextureView)
                    binding?.filterListRecyclerview?.adapter = adapter
                    if (binding?.filterListRecyclerview?.visibility == View.VISIBLE) {
                        binding?.photoVideoSelected?.visibility = View.VISIBLE
                        binding?.selectePhotoVideo?.visibility = View.VISIBLE
                        binding?.filterListRecyclerview?.visibility = View.GONE
                        binding?.openfilters?.setTopDrawable(R.drawable.filter_icon)
                        binding?.openfilters?.setTextColor(
                            ContextCompat.getColor(
                                this,
                                R.color.white
                            )
                        )
                    } else {
                        binding?.filterListRecyclerviewVideo?.visibility = View.GONE
                        binding?.photoVideoSelected?.visibility = View.GONE
                        binding?.selectePhotoVideo?.visibility = View.GONE
                        binding?.filterListRecyclerview?.visibility = View.VISIBLE
                        binding?.openfilters?.setTopDrawable(R.drawable.filter_icon_green)
                        binding?.openfilters?.setTextColor(
                            ContextCompat.getColor(
                                this,
                                R.color.active_green
                            )
                        )
                    }

                } else {
                    // In video mode, this activity is passed as the listener, so taps come back
                    // through onRecyclerviewItemclicked, which sets the recorder's GL filter.
                    filterTypes = FilterType.createFilterList()
                    filterTypes?.let {
                        val layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
                        binding?.filterListRecyclerviewVideo?.layoutManager = layoutManager
                        filterTypes?.let {
                            val ids = imageResourceIds()
                            val adapter = FilterAdapterVideo(this, it, this, ids)
                            binding?.filterListRecyclerviewVideo?.adapter = adapter
                        }
                    }
                    if (binding?.filterListRecyclerviewVideo?.visibility == View.VISIBLE) {
                        binding?.photoVideoSelected?.visibility = View.VISIBLE
                        binding?.selectePhotoVideo?.visibility = View.VISIBLE
                        filterVisibleInVideoCase = false
                        binding?.filterListRecyclerviewVideo?.visibility = View.GONE
                        binding?.openfilters?.setTopDrawable(R.drawable.filter_icon)
                        binding?.openfilters?.setTextColor(
                            ContextCompat.getColor(
                                this,
                                R.color.white
                            )
                        )
                    } else {
                        filterVisibleInVideoCase = true
                        binding?.filterListRecyclerview?.visibility = View.GONE
                        binding?.photoVideoSelected?.visibility = View.GONE
                        binding?.selectePhotoVideo?.visibility = View.GONE
                        binding?.filterListRecyclerviewVideo?.visibility = View.VISIBLE
                        binding?.openfilters?.setTopDrawable(R.drawable.filter_icon_green)
                        binding?.openfilters?.setTextColor(
                            ContextCompat.getColor(
                                this,
                                R.color.active_green
                            )
                        )
                    }

                }
            } catch (e: Exception) {
            }
        }


        // When an interstitial is cached, it is shown first and the files screen opens after it is
        // dismissed. Otherwise the screen opens directly.
        binding!!.filesSettings.setOnClickListener {
            if(InterstitialSingleton.mInterstitialAd!=null) {
                showInterstitial(true)
            } else {
                startPhotoFolderActivity()
            }
        }
        // The settings panel follows the same ad gate, with false as the forfiles flag.
        binding!!.imgSettings.setOnClickListener {
           if(InterstitialSingleton.mInterstitialAd!=null) {
                showInterstitial(false)
            } else {
                showSettingLayout()
            }
        }
        binding?.ratioClick?.setOnClickListener { onRatioClick(this, it) }
        binding?.timerClick?.setOnClickListener { onTimerClick(this, it) }


        // Flips sound, stores it under isSoundEnabled and hands it to the photo preview and the
        // view model. While sound is still null nothing changes, but the buttons are redrawn.
        binding!!.soundClick.setOnClickListener {
            if (sound != null) {
                sound = !sound!!
                if (sound!!) {
                    GpsUtils.SetBooleanSharedPreference(this, "isSoundEnabled", sound!!)
                    cameraPreviewGps?.isSoundEnable = sound!!
                    viewModel?.isSoundEnable = sound!!
                } else {
                    GpsUtils.SetBooleanSharedPreference(this, "isSoundEnabled", sound!!)
                    cameraPreviewGps?.isSoundEnable = sound!!
                    viewModel?.isSoundEnable = sound!!
                }
            }
            setSoundButton()
        }

        // Unlike the photo button, this handler has no null check. It relies on onCreateCode
        // having set sound.
        binding!!.soundClickVideo.setOnClickListener {
            sound = !sound!!
            if (sound!!) {
                GpsUtils.SetBooleanSharedPreference(this, "isSoundEnabled", sound!!)
                cameraPreviewGps?.isSoundEnable = sound!!
                viewModel?.isSoundEnable = sound!!
            } else {
                GpsUtils.SetBooleanSharedPreference(this, "isSoundEnabled", sound!!)
                cameraPreviewGps?.isSoundEnable = sound!!
                viewModel?.isSoundEnable = sound!!
            }
            setSoundButton()
        }
        binding?.hamMenu?.setOnClickListener { onMenuClick(this, it) }
        // This flag is captured by the closure below. Each call to clickListeners starts it
        // again at false.
        var isActiveExpose = false
        // Pressing the exposure bar hides the focus and crosshair buttons and shows the exposure
        // label.
        binding?.exposer?.setOnTouchListener { v, event ->
            when (event.action) {
                // Pressing the exposure bar hides the focus and crosshair controls of both modes,
                // so they do not overlap the exposure label.
                MotionEvent.ACTION_DOWN -> {
                    binding?.exposer?.showBgColor()
                    binding?.exposeValueText?.visibility = View.VISIBLE
                    binding?.foucs?.visibility = View.GONE
                    binding?.foucsVideo?.visibility = View.GONE
                    binding?.crossHairItem?.visibility = View.GONE
                    binding?.crossHairItemVideo?.visibility = View.GONE
                }
                MotionEvent.ACTION_MOVE -> {
                    binding?.exposer?.showBgColor()
                }

                MotionEvent.ACTION_UP -> {
                    if (isActiveExpose) {
                        binding?.exposer?.hideBgColor()
                    }
                    // performClick keeps accessibility click events. Returning false lets the
                    // SeekBar handle the drag as usual.
                    v.performClick()
                }
            }
            return@setOnTouchListener false
        }

        binding?.exposer?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // The same progress goes through setRange twice: into -25..25 for setExposure, and
                // into -2..2 for the EV label, shown with two decimals.
                cameraPreviewGps?.setExposure(setRange(progress, -25, 25))
                binding?.exposeValueText?.text = "Exposure compensation " +
                        String.format(
                            "%.2f", setRange(progress, -2F, 2F)
                        ) + " EV"
                // Any change, including one made in code, shows the label if it is hidden.
                binding?.exposeValueText?.apply {
                    if (visibility != View.VISIBLE) {
                        binding?.exposeValueText?.visibility = View.VISIBLE
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }

        })

        binding?.crossHairItem?.setOnClickListener { onCrossHairClick(this, it) }
        binding?.crossHairItemVideo?.setOnClickListener { onCrossHairVideoClick(this, it) }

        // The photo focus button does nothing in video mode. Each tap flips isFocus and passes it
        // to the preview.
        binding!!.foucs.setOnClickListener {
            if (photoMode) {
                isFocus = !isFocus
                if (isFocus) {
                    binding?.foucs?.setTopDrawable(R.drawable.focus_auto)
                    binding?.foucs?.setTextColor(ContextCompat.getColor(this, R.color.active_green))
                    binding?.foucs?.text = getString(R.string.focus_auto)

                } else {
                    binding?.foucs?.setTopDrawable(R.drawable.focus)
                    binding?.foucs?.setTextColor(ContextCompat.getColor(this, R.color.white))
                    binding?.foucs?.text = getString(R.string.focus_manual)
                }
                cameraPreviewGps?.setEnableFocus(isFocus)
            }
        }

        // In video mode, auto focus goes to the recorder and manual focus goes to its
        // cameraHandler. Nothing happens while the recorder is null.
        binding!!.foucsVideo.setOnClickListener {
            isFocus = !isFocus
            if (isFocus) {
                binding?.foucsVideo?.setTopDrawable(R.drawable.focus_auto)
                binding?.foucsVideo?.setTextColor(ContextCompat.getColor(this, R.color.active_green))
                binding?.foucsVideo?.text = getString(R.string.focus_auto)
                gpuCameraRecorder?.changeAutoFocus()
            } else {
                binding?.foucsVideo?.setTopDrawable(R.drawable.focus)
                binding?.foucsVideo?.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding?.foucsVideo?.text = getString(R.string.focus_manual)
                gpuCameraRecorder?.cameraHandler?.changeManualFocus()
            }
        }

        // Every menu item closes the drawer afterwards. Returning true marks the item as handled.
        binding?.navView?.setNavigationItemSelectedListener { menuItem ->
            // Menu item click listener
            when (menuItem.itemId) {

                R.id.rate_us -> {
                    showRateUsDialogue()
                }

                R.id.privacy_policy -> {
                    val intent = Intent(this, PrivacyActivity::class.java)
                    startActivity(intent)
                }

                R.id.share_app -> {
                    GpsUtils.shareApp(this)
                }

                R.id.settings -> {
                    startActivity(Intent(this, SettingActivity::class.java))
                }

            }
            binding?.hamB?.closeDrawers()
            return@setNavigationItemSelectedListener true
        }

    }

    /**
     * Posts a one-time welcome notification. It runs only while the activity is alive and the user
     * is new, and clears the newuser preference first, so later launches read false.
     */
    private fun createWelcomeNotification() {
        try {
            if (GpsUtils.getActivityIsAlive(this) && newUser) {
                GpsUtils.SetBooleanSharedPreference(this, "newuser", false)
                val model = NotificationModel().apply {
                    title = "Welcome to Geo Stamp!"
                    body = "where every photo tells a story📸🌍"
                }
                GenericNotificationManager.handleGenericNotification(applicationContext, model)
            }
        } catch (_: Exception) {
        }

    }

    /**
     * Redraws the stamp for video only while tempdata is set. It picks the overlay with the map
     * thumbnail when the current template has its bottom part enabled, and the plain overlay
     * otherwise.
     */
    fun drawingBitmap() {

        try {
            tempdata?.let {
                val bottomEnabled = when (GpsUtils.TEMPLATE_SELECTED_STATIC) {
                    1 -> GpsUtils.template1?.bottomEnable == true
                    2 -> GpsUtils.template2?.bottomEnable == true
                    else -> GpsUtils.template3?.bottomEnable == true
                }

                // Template 1 clears the label image, and the others only clear its background
                // colour before rendering.
                when (GpsUtils.TEMPLATE_SELECTED_STATIC) {
                    1 -> {
                        shapeableImageView?.setImageBitmap(null)
                    }

                    2 -> {
                        shapeableImageView?.setBackgroundColor(
                            Color.TRANSPARENT
                        )
                    }

                    else -> {
                        shapeableImageView?.setBackgroundColor(
                            Color.TRANSPARENT
                        )
                    }
                }
                // The view reference is taken on the main thread. Only the drawing into a bitmap
                // moves to the Default dispatcher.
                val view = findViewById<View>(R.id.includelayout)
                // Render the stamp layout off the main thread, then apply it on the main thread
                if (bottomEnabled) {
                    lifecycleScope
                        .launch(Dispatchers.Default) {
                            val bitmap = view.getViewBitmap()
                            withContext(Dispatchers.Main) {
                                applyTestBitmapWithMap(bitmap)
                            }
                        }


                } else {
                    lifecycleScope
                        .launch(Dispatchers.Default) {
                            val bitmap = view.getViewBitmap()
                            withContext(Dispatchers.Main) {
                                applyTestBitmap(bitmap)
                            }
                        }
                }

            }

            // Runs right after the render coroutines are launched, not after they finish. It also
            // runs when tempdata is null.
            binding?.includelayout?.wholeContainer?.visibility = View.GONE
            binding?.progressFrameLayout?.doGone()

        } catch (_: Exception) {
        }
    }


    /**
     * Shows the exit sheet with an exit banner. The banner is requested before the sheet is built,
     * and both Back and the exit button finish the activity.
     */
    private fun exitAppBottomSheet() {
        val adHelper = AdManager.instance
        adHelper.loadExitBannerIfNeeded()

        val dialog = BottomSheetDialog(this, R.style.BootomSheetDialogTheme)
        dialog.setContentView(layoutInflater.inflate(R.layout.exit_app_bottom_sheet, null))
        val bottomSheetFrame = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        val bannerAdContainer = dialog.findViewById<FrameLayout>(R.id.bannerAdContainer)
        dialog.setOnKeyListener { _: DialogInterface, keyCode: Int, event: KeyEvent? ->
            when {
                // Only the release of Back is handled. It closes the sheet if the activity is
                // alive and finishes. Other keys return false and take their normal path.
                keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_UP -> {
                    if (getActivityIsAlive(this)) {
                        dialog.dismiss()
                    }
                    this.finish()
                    true
                }

                else -> false
            }
        }



        bannerAdContainer?.let {
            adHelper.showExitBanner(it)
        }


        // Dismissing the sheet in any way reports to AppDialogManager.
        dialog.setOnDismissListener { onExitSheetDismissed(it) }

        val btnExit = dialog.findViewById<Button>(R.id.exit)
        val btnCancel = dialog.findViewById<Button>(R.id.cancel)

        btnExit?.setOnClickListener {
            finish()


        }
        btnCancel?.setOnClickListener {
            dialog.dismiss()


        }


        bottomSheetFrame?.let { bottomSheet ->
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // A peek height equal to the full display height makes the sheet open fully, not
            // partly.
            behavior.peekHeight = Resources.getSystem().displayMetrics.heightPixels
        }

        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()
    }


    /**
     * Closes both filter lists, resets the video filter index and restores the mode switch and the
     * white filter icon. Screens that leave this activity call it first.
     */
    private fun filtersListGone() {

        lastitemselectedVideo = 0
        binding?.filterListRecyclerviewVideo?.visibility = View.GONE
        binding?.filterListRecyclerview?.visibility = View.GONE
        binding?.photoVideoSelected?.visibility = View.VISIBLE
        binding?.selectePhotoVideo?.visibility = View.VISIBLE
        binding?.openfilters?.setTopDrawable(R.drawable.filter_icon)
        binding?.openfilters?.setTextColor(ContextCompat.getColor(this, R.color.white))
    }

    /**
     * Draws the view into a new ARGB_8888 bitmap of its current size, at 4 bytes per pixel, so a
     * 1000 by 300 view needs 1,200,000 bytes. A view not yet laid out has zero size, createBitmap
     * then throws, and the result is null.
     */
    private fun View?.getViewBitmap(): Bitmap? {
        if (this == null) return null
        return try {

            val bitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            this.draw(canvas)
            canvas.save()
            bitmap
        } catch (_: Exception) {
            null
        }
    }


    /**
     * Starts a photo capture. The last-photo button is blocked for one second, and the stamp's
     * time text is set to now before tryTakePicture, so the saved image carries the capture time.
     */
    private fun handleShutter() {

        imageCaptured = false
        binding?.imageLoader?.visibility = View.VISIBLE
        Handler().postDelayed({
            binding?.imageLoader?.visibility = View.GONE
            imageCaptured = true
        }, 1000)

        var timeStamp = tempdata?.time


        // If formatting fails, the stamp keeps the time from the last address reading.
        try {
            timeStamp = SimpleDateFormat(
                "dd/MM/yy   hh:mm a z",
                Locale.getDefault()
            ).format(Date(System.currentTimeMillis()))
        } catch (_: Exception) {

        }



        binding?.includelayout?.dataTime?.text = timeStamp

        mPreview?.tryTakePicture()
    }


    /**
     * Shows the exposure bar, unless exposerIsGone asks for the bar and its label to stay hidden.
     */
    private fun hideExposer() {
        binding?.exposer?.visibility = View.VISIBLE
        if (exposerIsGone) {
            binding?.exposer?.visibility = View.GONE
            binding?.exposeValueText?.visibility = View.GONE
        }

    }

    private fun hideSetting() {
        binding?.settingLayout?.visibility = View.GONE
        binding?.settingLayoutVideo?.visibility = View.GONE

    }

    /**
     * Wires the main camera controls: back, lens toggle, last capture, flash, shutter, record and
     * stop.
     */
    private fun initButtons() {
        binding?.btnBack?.setOnClickListener { onBackClick(it) }
        binding?.toggleCamera?.setOnTouchListener(object : TouchAnimationListener() {
            override fun onClick() {
                toggleCamera()
            }
        })
        // Opens the last capture only when no capture is in progress. The fragment extra chooses
        // photos or videos by the current mode.
        binding?.rlLastphoto?.setOnClickListener {
            if (imageCaptured) {
                filtersListGone()

                val intent = Intent(this, PhotoFolderActivity::class.java)
                intent.putExtra("show_last_photo", true)
                intent.putExtra("FRAGMENT_TO_OPEN", if (photoMode) "fragment1" else "fragment2")
                startActivity(intent)
                lastPhotoVideoPath = GpsUtils.LAST_PHOTO_PATH_STATIC
            }

        }
        binding?.toggleFlash?.setOnClickListener { onFlashClick(it) }
        // The timer setting is read again on every press. With a 3 second timer, startCountdown(4)
        // makes run() show 3, 2 and 1 at one-second steps and then take the shot, because run
        // decrements before it checks.
        binding?.shutter?.setOnTouchListener(object : TouchAnimationListener() {
            override fun onClick() {
                time = GpsUtils.getIntSharedPreference(this@MainActivity, "TIMER_STATE")
                if (time == 0) {
                    shutterPressed()
                } else {
                    startCountdown(time + 1)
                }
            }
        })

        // Recording needs the microphone. Without it the permission is requested, and a grant in
        // onRequestPermissionsResult starts recording.
        binding?.btnRecord?.setOnClickListener {
            if (viewModel != null) {
                if (isPermissionGranted(GpsUtils.permissionMicrophone)) {
                    startRecordingBtn()
                } else {
                    requestPermission(GpsUtils.permissionMicrophone, micPermissionCode)
                }
            }
        }
        // Stops only while the view model reports a recording in progress. The view model is
        // stopped before the recorder.
        binding?.btnRecordStop?.setOnClickListener {
            stopRecordingBtnClicked = true
            if (viewModel != null) {
                if (viewModel!!.isRecording.value == true) {
                    viewModel!!.stopRecording()
                    gpuCameraRecorder?.stop()
                }
            }
        }
    }


    /**
     * Builds the photo preview. It applies the kept filter, adds the preview to viewHolder and
     * sets the flash from preferences. Any failure is swallowed, which leaves the photo camera
     * absent.
     */
    private fun initCamera() {
        try {
            // The kept photo filter is shown on the preview and highlighted in the list.
            lastitemselected = GpsUtils.getIntSharedPreference(this, GpsUtils.FILTERSELECTED)
            FilterManager(binding?.cameraTextureView, this).applyFilter(lastitemselected)
            // The preview is only created when the texture view is available
            mPreview = binding?.cameraTextureView?.let { textureView ->
                CameraPreviewGps(this, textureView, this).also { preview -> setCameraPreviewGps(preview) }
            }
            // The preview is a ViewGroup, and it is added to viewHolder to appear on screen.
            binding?.viewHolder?.addView(mPreview as ViewGroup)
            mPreview?.setIsImageCaptureIntent(false)
            mTimerHandler = Handler()
            mFadeHandler = Handler()
            setupPreviewImage()

            // When turnFlashOffAtStartup is set, the flash starts off whatever state was last
            // stored.
            val turnFlashOffAtStartup: Boolean = GpsUtils.GetBooleanSharedPreference(this,"turnFlashOffAtStartup",false)

            val flashlightState = if (turnFlashOffAtStartup) {
                FLASH_OFF
            }
            else {
                GpsUtils.getIntSharedPreference(this,"flashLightState")
            }

            mPreview?.setFlashlightState(flashlightState)
            updateFlashlightState(flashlightState)


        } catch (e: Exception) {

        }

    }

    /**
     * Resets camera availability and orientation tracking, and creates the camera counter used by
     * showToggleCameraIfNeeded.
     */
    private fun initVariables() {
        mIsCameraAvailable = false
        lastPhotoVideoPath = GpsUtils.LAST_PHOTO_PATH_STATIC
        mLastHandledOrientation = 0
        mCameraImpl = MyCameraImpl(applicationContext)


    }




    /**
     * Binds the view model and attaches the observers that drive mode switches, the recording UI,
     * the red dot alpha and the recording time text.
     */
    private fun initViewModel() {
        viewModel = ViewModelProvider(this)[CameraViewModel::class.java]
        viewModel?.redDotAlpha?.observe(this) { alpha ->
            binding?.redDot?.alpha = alpha
        }
        viewModel?.isInPhotoState?.observe(this, Observer { isPhotoMode ->
            try {
                // photoMode is set before onPauseWork, so resetCamera takes its photo branch. The
                // video camera is released by openPhotoSection.
                if (isPhotoMode) {
                    lastitemselectedVideo = 0
                    photoMode = true
                    binding?.shutter?.visibility = View.VISIBLE
                    binding?.btnRecord?.visibility = View.GONE


                    onPauseWork()
                    openPhotoSection()


                    CoroutineScope(Dispatchers.IO).launch {
                            withContext(Dispatchers.Main) {
                            }
                        }

                    val isAnySettingVisible =
                        binding?.settingLayout?.visibility == View.VISIBLE ||
                                (binding?.settingLayoutVideo?.visibility == View.VISIBLE)

                    if (isAnySettingVisible) {
                        hideSetting()
                    }

                } else {

                    // Entering video mode always turns the flash off in the preview, before it
                    // pauses; the stored preference is left unchanged.
                    mPreview?.setFlashlightState(FLASH_OFF)
                    // Here photoMode is still true while onPauseWork runs, so the photo preview is
                    // paused. Only then is the mode flipped and the GL recorder set up.
                    onPauseWork()
                    photoMode = false
                    openVideoSection()



                    binding?.btnRecord?.visibility = View.VISIBLE
                    binding?.shutter?.visibility = View.GONE

                    val isAnySettingVisible =
                        binding?.settingLayout?.visibility == View.VISIBLE ||
                                (binding?.settingLayoutVideo?.visibility == View.VISIBLE)

                    if (isAnySettingVisible) {
                        hideSetting()
                    }

                }
            } catch (e: Exception) {
            }
        })
        // While recording, every control except stop, the red dot and the time text is hidden.
        viewModel?.isRecording?.observe(this, Observer { isRecording ->
            if (isRecording) {

                binding?.run {
                    progressFrameLayout?.doGone()
                }


                binding?.shutter?.visibility=View.GONE
                binding?.filterListRecyclerviewVideo?.visibility=View.GONE
                binding?.settingLayout?.visibility=View.GONE
                binding?.settingLayoutVideo?.visibility=View.GONE
                binding?.photoVideoSelected?.visibility=View.GONE
                binding?.selectePhotoVideo?.visibility=View.GONE
                binding?.btnRecordStop?.visibility=View.VISIBLE
                binding?.btnRecord?.visibility=View.GONE
                binding?.redDot?.visibility=View.VISIBLE
                binding?.recordCountdown?.visibility=View.VISIBLE
                binding?.toggleCamera?.visibility=View.GONE
                binding?.imgSettings?.visibility=View.GONE
                binding?.rlLastphoto?.visibility=View.GONE
                binding?.openfilters?.visibility=View.GONE
                binding?.templateClick?.visibility=View.GONE
                binding?.filesSettings?.visibility=View.GONE
            } else {
                // After recording, the filter button style shows whether the video filter list was
                // left open.
                if (filterVisibleInVideoCase){
                    binding?.openfilters?.setTopDrawable(R.drawable.filter_icon_green)
                    binding?.openfilters?.setTextColor(ContextCompat.getColor(this, R.color.active_green))
                }
                else {
                    binding?.openfilters?.setTopDrawable(R.drawable.filter_icon)
                    binding?.openfilters?.setTextColor(ContextCompat.getColor(this, R.color.white))
                }

                if(!photoMode){
                    binding?.btnRecord?.visibility=View.VISIBLE
                }

                // The mode switch comes back only when the user pressed stop. A recording ended
                // another way leaves it hidden.
                if (stopRecordingBtnClicked) {
                    binding?.photoVideoSelected?.visibility=View.VISIBLE
                    binding?.selectePhotoVideo?.visibility=View.VISIBLE

                }

                binding?.btnRecordStop?.visibility=View.GONE
                binding?.redDot?.visibility=View.GONE
                binding?.recordCountdown?.visibility=View.GONE
                binding?.toggleCamera?.visibility=View.VISIBLE
                binding?.imgSettings?.visibility=View.VISIBLE
                binding?.rlLastphoto?.visibility=View.VISIBLE
                binding?.openfilters?.visibility=View.VISIBLE
                binding?.templateClick?.visibility=View.VISIBLE
                binding?.filesSettings?.visibility=View.VISIBLE

            }
        })
        viewModel?.recordingText?.observe(this) { text ->
            binding?.recordCountdown?.text = text
        }

    }

    /**
     * Shows the rounded dialog for the denied request code. Any failure to show it is ignored.
     */
    private fun invokeCustomDialog(index: Int) {
        try {
            RoundedCornerAlertBox(this, index).show()
        } catch (e: Exception) {
        }
    }


    /**
     * Result of the notification settings screen. The welcome notification is posted only if the
     * permission is now granted.
     */
    private fun onNotificationPermissionResult(
        activity: MainActivity,
        result: ActivityResult,
    ) {
        if (activity.isPermissionGranted(GpsUtils.permissionNotification)) {
            activity.createWelcomeNotification()
        }
    }

    /**
     * Main setup, run once GPS is known to be on. It may run again from onActivityResult and from
     * later GPS callbacks, and each run repeats every step below.
     */
    private fun onCreateCode() {
        val powerManager = getSystemService(POWER_SERVICE) as PowerManager
        // The bright-screen lock is acquired without a timeout, so it holds until onDestroy
        // releases it.
        wakeLock =
            powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "MyApp::MyWakelockTag")
        wakeLock?.acquire()
        showSnakbar()
        retryWhenNetwork()
        initViewModel()
        // The preferences load on an IO coroutine, so fields such as newUser may still hold
        // defaults during the rest of this method.
        gettingSharedPrefences()
        binding?.includelayout?.frameContainerLayout?.setVisibility(View.GONE)

        updatingAdressLayout()
        settingTextAndBgColor()
        // These !! need the include layout to hold all four views. A missing view throws out of
        // onCreateCode.
        shapeableImageView = binding?.includelayout?.sivLabelInfoContainer!!
        frameContainerLayout = binding?.includelayout?.frameContainerLayout!!
        relativecontainer = binding?.adressContainerParent!!
        mapImageView = binding?.includelayout?.mapImageView!!
        selectedRatio =
            GpsUtils.getIntSharedPreference(this, "selectedratio")
        time = GpsUtils.getIntSharedPreference(this, "TIMER_STATE")
        // Passing false only redraws the timer button for the stored value.
        timer(false)
        sound =
            GpsUtils.GetBooleanSharedPreference(this, "isSoundEnabled", true)
        setSoundButton()
        initVariables()
        try {
            hasCameraPermission = ContextCompat.checkSelfPermission(
                applicationContext,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
            // With the camera granted, the preview is built now. Otherwise the permission result
            // builds it later.
            if (hasCameraPermission) {
                initCamera()
            } else {
                ActivityCompat.requestPermissions(
                    this,
                    cameraPermissions,
                    CAMERA_PERMISSION
                )
            }

            Thread { this@MainActivity.preloadInterstitial() }
        } catch (_: Exception) {
        }
        // Loads the resolution list once the preview exists. If the preview is still null, the
        // list stays null and is loaded later on demand.
        CoroutineScope(Dispatchers.Main).launch {
            if (photoResolutionList == null) {
                photoResolutionList = getCameraPreviewGps()?.getPhotoResultion(this@MainActivity)
            }
        }


        // sound was set above, so the !! holds here.
        cameraPreviewGps?.isSoundEnable = sound!!
        viewModel?.isSoundEnable = sound!!
        setScheduler()
        settingTemplateSize()
        val activity = this
        // After two seconds, on API levels above S, it asks for notification permission, or posts
        // the welcome notification if the permission is already granted.
        Handler(Looper.getMainLooper()).postDelayed({
            try {
                if (GpsUtils.getActivityIsAlive(activity) && Build.VERSION.SDK_INT > Build.VERSION_CODES.S) {
                    if (!activity.isPermissionGranted(GpsUtils.permissionNotification)) {
                        activity.requestPermission(
                            GpsUtils.permissionNotification,
                            activity.notificationPermissionCode
                        )
                    } else {
                        activity.createWelcomeNotification()
                    }
                }
            } catch (_: Exception) {
            }
        }, 2000)


    }


    /**
     * Loads an interstitial only when none is cached. A loaded ad is stored both here and in
     * InterstitialSingleton, which the files and settings buttons check.
     */
    private fun loadInterstitial() {
        try {
            if (InterstitialSingleton.mInterstitialAd == null) {
                val adRequest = AdRequest.Builder().build()
                InterstitialAd.load(
                    this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest,
                    object : InterstitialAdLoadCallback() {
                        override fun onAdFailedToLoad(adError: LoadAdError) {
                            mInterstitialAd = null
                        }

                        override fun onAdLoaded(interstitialAd: InterstitialAd) {
                            mInterstitialAd = interstitialAd
                            InterstitialSingleton.setInterstitial(mInterstitialAd)
                        }
                    })
            }
        } catch (ex: Exception) {

        }
    }


    /**
     * Moves to the next photo resolution and applies it, then redraws the stamp and the ratio
     * labels. It does nothing in video mode.
     */
    private fun loadCameraRatio() {


        try {
            if (photoMode) {


                if (photoResolutionList == null) {
                    photoResolutionList = cameraPreviewGps?.getPhotoResultion(this)
                }
                // Cycles through the available ratios, wrapping back to the first one
                if (selectedRatio != null) {
                    // Indices run over the offered sizes (at most seven) and wrap to 0.
                    selectedRatio = if (selectedRatio!! < (photoResolutionList?.size ?: 7) - 1) {
                        selectedRatio!! + 1
                    } else {
                        0
                    }
                    GpsUtils.setIntSharedPreference(this, "selectedratio", selectedRatio!!)

                }

                // The chosen size is applied to the preview, and the stamp is rebuilt from the
                // stored address, so its layout matches the new size.
                if (photoResolutionList != null) {
                    getCameraPreviewGps()
                        ?.resolutionDialogClicked(photoResolutionList!![if (selectedRatio != null) selectedRatio!! else 0])
                    val data = AppThemePrefrences.appConfig?.get("adressdata") as? AdressData
                    if (data != null) {
                        getCameraPreviewGps()?.mTextureView?.let { settingDataOnUI(data, it) }
                    } else {
                        binding?.progressFrameLayout?.doGone()
                    }

                    // title is first taken guarded, then read again from the same index without
                    // the null guard, so the second read is the value used.
                    var title = ""
                    if (selectedRatio != null && photoResolutionList!![selectedRatio!!] != null) {
                        title = photoResolutionList!![selectedRatio!!].title
                    }
                    title = photoResolutionList!![if (selectedRatio != null) selectedRatio!! else 0].title

                    binding?.ratioClick?.setText(title)
                    binding?.ratioName?.setText(photoResolutionList!![if (selectedRatio != null) selectedRatio!! else 0]?.name?.trim()
                    )
                }
            }
        } catch (_: Exception) {
        }

    }


    /**
     * Called from onResume. Photo mode resumes the existing preview. Video mode adds a new GL view
     * to wrap_view and builds a new recorder on it.
     */
    fun onResumeWork() {
        try {
            if (photoMode) {
                mPreview?.onResumed()
                resumeCameraItems()
            } else {
                // Video mode needs a fresh GL preview attached to the wrapper layout
                val view = SampleCameraGLView(applicationContext)
                sampleGLView = view
                binding?.wrapView?.addView(view)
                gpuCameraRecorder = GPUCameraRecorderBuilder(this, sampleGLView)
                    .cameraRecordListener(cameraRecordListener)
                    .videoSize(videoWidth, videoHeight)
                    .cameraSize(cameraWidth, cameraHeight)
                    .lensFacing(lensFacing)
                    .build()
            }
        } catch (_: Exception) {
        }
    }


    /**
     * Switches the screen to photo mode. It swaps labels, shows the stamp, releases the video
     * camera and resumes the photo preview while the camera is not marked available.
     */
    private fun openPhotoSection() {
        binding?.selectePhotoVideo?.text = getString(R.string.video)
        binding?.photoVideoSelected?.text = getText(R.string.photo)
        binding?.recordCountdown?.visibility = View.GONE
        binding?.includelayout?.wholeContainer?.visibility = View.VISIBLE
        binding?.wrapView?.let { ViewGoneWithAnimation(it) }
        binding?.cameraTextureView?.let { ViewVisibleWithAnimation(it) }
        releaseVideoCamera()
        if (!checkCameraAvailableWithoutToast()) {
            cameraPreviewGps?.onResumed()
        }

    }


    /**
     * Opens this app's system settings page through the given launcher, so the caller gets a
     * result when the user returns.
     */
    fun openSetting(resultLauncher: ActivityResultLauncher<Intent>) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            val uri = Uri.fromParts("package", applicationContext.packageName, null)
            data = uri
        }
        resultLauncher.launch(intent)
    }

    /**
     * Switches the labels, sets up the GL preview and recorder, then puts the window in
     * fullscreen.
     */
    private fun openVideoSection() {
        binding?.selectePhotoVideo?.text = getString(R.string.photo)
        binding?.photoVideoSelected?.text = getString(R.string.video)
        setUpCameraForVideo()
        getWindow().setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
        )

    }


    /**
     * Pauses the GL view, stops and releases the recorder, then removes the GL view. Nulling both
     * fields makes the next setup build new ones. Failures are logged and swallowed.
     */
    private fun releaseVideoCamera() {
        try {
            sampleGLView?.onPause()

            if (gpuCameraRecorder != null) {
                gpuCameraRecorder!!.stop()
                gpuCameraRecorder!!.release()
                gpuCameraRecorder = null
            }

            if (sampleGLView != null) {
                (findViewById<View>(R.id.wrap_view) as FrameLayout).removeView(sampleGLView)
                sampleGLView = null
            }
        } catch (ex: java.lang.Exception) {
            Crashlytics.log("Error when releasing the camera")
        }
    }

    /**
     * Asks only when the permission is missing. A granted permission gets no callback from here.
     */
    private fun requestPermission(permission: String, permissionCode: Int) {
        if (!isPermissionGranted(permission)) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(permission),
                permissionCode
            )
        }
    }

    /**
     * Saves the last capture path and the templates on an IO coroutine. The template set is stored
     * only when templates 1 and 2 both exist, but the chosen template index is always stored.
     */
    private fun savingDataWhenExiting() {
        if (isDestroyed) {
            return
        }
        CoroutineScope(Dispatchers.IO).launch {
            GpsUtils.setSharedPreference(
                this@MainActivity,
                "lastPhotoVideoPath",
                GpsUtils.LAST_PHOTO_PATH_STATIC
            )
            val templateSelected = TemplateSeleted(
                GpsUtils.template1,
                GpsUtils.template2, GpsUtils.template3
            )
            if (templateSelected.temp1 != null && templateSelected.temp2 != null) {
                GpsUtils.saveObjectToSharedPreference(
                    this@MainActivity,
                    "mPreference",
                    "templateselected",
                    templateSelected
                )
            }
            GpsUtils.setIntSharedPreference(
                this@MainActivity,
                "templateselected",
                GpsUtils.TEMPLATE_SELECTED_STATIC
            )
        }
    }

    /**
     * Releases whichever camera the current mode uses. In video mode the recorder is released on
     * IO, and a fresh GL view and recorder are then set up on Main, so pausing in video mode
     * leaves a new recorder in place.
     */
    private fun resetCamera() {
        try {
            if (photoMode) {
                mPreview?.onPaused()
                // The camera is closed now, so a return to photo mode opens it again.
                mIsCameraAvailable = false
                imageCaptured = true
            } else {
                sampleGLView?.onPause()
                lifecycleScope.launch(Dispatchers.IO) {
                    gpuCameraRecorder?.stop()
                    gpuCameraRecorder?.release()
                    gpuCameraRecorder = null
                    withContext(Dispatchers.Main) {
                        setUpCameraForVideo()
                    }
                }
            }
        } catch (e: Exception) {
        }
    }


    /**
     * Schedules persisted periodic job 125 for FetchLastAddedDataService. It needs no charging and
     * no network, and REPEAT_INTERVAL is the period in milliseconds.
     */
    private fun scheduleRecentAddVideoWorker() {
        try {
            val serviceName = ComponentName(
                packageName,
                FetchLastAddedDataService::class.java.name
            )
            val scheduler: JobScheduler =
                getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
            val builder = JobInfo.Builder(125, serviceName)
            builder.setRequiresCharging(false)
                .setPeriodic(GpsUtils.REPEAT_INTERVAL.toLong())
                .setPersisted(true)
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_NONE)
            // This second setPeriodic call replaces the first one and adds a flex value.
            builder.setPeriodic(GpsUtils.REPEAT_INTERVAL.toLong(), TimeUnit.HOURS.toHours(24))
            scheduler.schedule(builder.build())
        } catch (e: Exception) {
        }
    }

    /**
     * Redraws both sound buttons, photo and video, from the same flag. A null flag shows the off
     * style.
     */
    private fun setSoundButton() {

        if (sound == true) {
            binding?.soundClick?.text =
                getString(R.string.on)
            binding?.soundClick?.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.active_green
                )
            )
            binding?.soundClick?.setTopDrawable(R.drawable.volume)
        } else {
            binding?.soundClick?.setTopDrawable(R.drawable.volume_off)
            binding?.soundClick?.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.white
                )
            )
            binding?.soundClick?.text =
                getString(R.string.off)
        }

        if (sound == true) {
            binding?.soundClickVideo?.text =
                getString(R.string.on)
            binding?.soundClickVideo?.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.active_green
                )
            )
            binding?.soundClickVideo?.setTopDrawable(R.drawable.volume)
        } else {
            binding?.soundClickVideo?.setTopDrawable(R.drawable.volume_off)
            binding?.soundClickVideo?.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.white
                )
            )
            binding?.soundClickVideo?.text =
                getString(R.string.off)
        }
    }


    /**
     * Shows the GL wrapper instead of the texture view and builds the recorder. When called on the
     * UI thread, runOnUiThread runs the view setup at once, so sampleGLView already exists when
     * the builder gets it.
     */
    private fun setUpCameraForVideo() {
        try {
            binding?.cameraTextureView?.visibility = View.GONE
            binding?.wrapView?.let { ViewVisibleWithAnimation(it) }
            setUpCameraViewForVideo()
        } catch (e: Exception) {
            Toast.makeText(this, "sut up camera error", Toast.LENGTH_SHORT).show()
        }
        gpuCameraRecorder = GPUCameraRecorderBuilder(this, sampleGLView)
            .cameraRecordListener(cameraRecordListener)
            .videoSize(
                videoWidth,
                videoHeight
            )
            .cameraSize(
                cameraWidth,
                cameraHeight
            )
            .lensFacing(lensFacing)
            .build()
    }


    private
    /**
     * Replaces everything in wrap_view with a new GL view. A tap on it sends the touch point and
     * view size to the recorder as a manual focus point, and is ignored while there is no
     * recorder.
     */
    fun setUpVideoCameraView(activity: MainActivity) {
        try {
            activity.binding?.wrapView?.removeAllViews()
            activity.sampleGLView = null
            activity.sampleGLView =
                SampleCameraGLView(activity.applicationContext)
            // Tapping the preview moves the recorder's focus point
            activity.sampleGLView?.setTouchListener { event, width, height ->
                val recorder = activity.gpuCameraRecorder ?: return@setTouchListener
                recorder.changeManualFocusPoint(
                    event.x, event.y, width,
                    height
                )
            }
            activity.binding?.wrapView?.addView(activity.sampleGLView)
        } catch (e: Exception) {
            Toast.makeText(activity.applicationContext, "video camera error", Toast.LENGTH_SHORT)
                .show()
            Crashlytics.log("error in setup the video camera")
        }
    }


    /**
     * Fills the stamp text views from the address. For example, latitude 12.5 and longitude 77.1
     * become "Lat 12.5°  |  Long 77.1°", and the note text is chosen by the current template.
     */
    private fun settingDataOnUI(activity: MainActivity,adressData: AdressData) {
        try {
            val includelayout = activity.binding?.includelayout
            includelayout?.frameContainerLayout?.visibility = View.VISIBLE

            includelayout?.adressHeading?.text = adressData.header
            includelayout?.adressSubheading?.text = adressData.subheading
            includelayout?.latLong?.text =
                "Lat " + adressData.latitude + "°  |  Long " + adressData.longitude + "°"
            includelayout?.plusCode?.text = adressData.pluscode
            includelayout?.dataTime?.text =
                adressData.date + "   " + adressData.time?.uppercase(Locale.getDefault())

            when (GpsUtils.TEMPLATE_SELECTED_STATIC) {
                1 -> includelayout?.noteText?.text = adressData.note1
                2 -> includelayout?.noteText?.text = adressData.note2
                else -> includelayout?.noteText?.text = adressData.note3
            }
            // Template 1 treats a missing bottomEnable as true. Every branch below hides the
            // progress frame.
            if (GpsUtils.TEMPLATE_SELECTED_STATIC == 1) {
                if (GpsUtils.template1?.bottomEnable == null) GpsUtils.template1?.bottomEnable =
                    true
                if (GpsUtils.template1?.bottomEnable != true) {
                    activity.binding?.progressFrameLayout?.doGone()
                } else {
                    activity.binding?.progressFrameLayout?.doGone()
                }
            } else if (GpsUtils.TEMPLATE_SELECTED_STATIC == 2) {
                if (GpsUtils.template2?.bottomEnable != true) {
                    activity.binding?.progressFrameLayout?.doGone()
                } else {
                    activity.binding?.progressFrameLayout?.doGone()
                }
            } else {
                if (GpsUtils.template3?.bottomEnable != true) {
                    activity.binding?.progressFrameLayout?.doGone()
                } else {
                    activity.binding?.progressFrameLayout?.doGone()
                }
            }
            activity.binding?.includelayout?.wholeContainer?.visibility = View.VISIBLE
        } catch (e: Exception) {
        }

    }

    /**
     * Builds a name like Gps<epoch millis>Recorder.mp4 in the selected folder, creating the folder
     * if needed, and stores the path in filepath.
     */
    private fun settingFilePath(): String {
        val name = "Gps" + System.currentTimeMillis() + "Recorder.mp4"
        val folder = GpsUtils.getSelectedFolderPath(this)
        if (!folder.exists()) {
            folder.mkdirs()
        }
        filepath = File(folder, name).path
        return filepath!!
    }

    /**
     * Sets the stamp text sizes from the template's stampSize. A null template gives the string
     * "null", which keeps the defaults of 14 dp for headings and 9 dp for details.
     */
    private fun settingTemplateSize() {
        try {
            val stampSize = when (GpsUtils.TEMPLATE_SELECTED_STATIC) {
                1 -> GpsUtils.template1?.stampSize.toString()
                2 -> GpsUtils.template2?.stampSize.toString()
                else -> GpsUtils.template3?.stampSize.toString()
            }
            val scale = resources.displayMetrics.density
            var headingSizePx = resources.getDimension(R.dimen.fourteen_dp)
            var detailSizePx = resources.getDimension(R.dimen.nine_dp)
            when (stampSize) {
                "Small" -> {
                    headingSizePx = resources.getDimension(R.dimen.elevin_dp)
                    detailSizePx = resources.getDimension(R.dimen.nine_dp)
                }
                "Large" -> {
                    headingSizePx = resources.getDimension(R.dimen.fourteen_dp)
                    detailSizePx = resources.getDimension(R.dimen.twelve_dp)
                }
                "Medium" -> {
                    headingSizePx = resources.getDimension(R.dimen.thirteen_dp)
                    detailSizePx = resources.getDimension(R.dimen.elevin_dp)
                }
            }
            // Dimensions are in pixels, and dividing by density turns them back into dp values. On
            // a density-3 screen, 42 px becomes 14, which setTextSize then reads as sp.
            val headingSizeSp = headingSizePx / scale
            val detailSizeSp = detailSizePx/scale
            binding?.includelayout?.adressHeading?.textSize =  headingSizeSp
            binding?.includelayout?.adressSubheading?.textSize =  detailSizeSp
            binding?.includelayout?.latLong?.textSize =  detailSizeSp
            binding?.includelayout?.plusCode?.textSize =  detailSizeSp
            binding?.includelayout?.dataTime?.textSize =  detailSizeSp
            binding?.includelayout?.noteText?.textSize =  detailSizeSp
        }catch (_: Exception){}
    }


    /**
     * Shows the cached ad, then attaches the dismiss callback. The callback clears the cache and
     * continues to the files screen or the settings panel, depending on forfiles.
     */
    private fun showInterstitial(forfiles: Boolean) {
        mInterstitialAd = InterstitialSingleton.mInterstitialAd
        mInterstitialAd?.show(this)
        mInterstitialAd?.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                InterstitialSingleton.mInterstitialAd = null
                mInterstitialAd = null
                if (forfiles) {
                    startPhotoFolderActivity()
                } else {
                    showSettingLayout()
                }
            }
        })
    }
    /**
     * Puts the preloaded banner into bannerAdContainer, if the layout has that container.
     */
    private fun showPreLoadBannerAd() {
        val bannerAdContainer = findViewById<FrameLayout>(R.id.bannerAdContainer)
        if (bannerAdContainer != null) {
            AdManager.instance.showPreloadedBanner(bannerAdContainer)
        }
    }

    /**
     * Opens the settings panel for the current mode and restyles focus, crosshair and ratio labels
     * from current state. Without a crosshair, the !! throws and the catch leaves those labels as
     * they were.
     */
    private fun showSettingLayout() {
        if (photoMode) {
            binding?.settingLayout?.visibility = View.VISIBLE
            binding?.settingLayoutVideo?.visibility = View.GONE
            if (isFocus) {
                binding?.foucs?.setTopDrawable(R.drawable.focus_auto)
                binding?.foucs?.setTextColor(ContextCompat.getColor(this, R.color.active_green))
                binding?.foucs?.text = getString(R.string.focus_auto)
            } else {
                binding?.foucs?.setTopDrawable(R.drawable.focus)
                binding?.foucs?.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding?.foucs?.text = getString(R.string.focus_manual)
            }

            try {
                binding?.crossHairItem?.setTopDrawable(selectedhair!!.src)
                binding?.crossHairItem?.text = selectedhair?.name
                if (selectedhair!!.layout == 0) {
                    binding?.crossHairItem?.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.white
                        )
                    )
                } else {
                    binding?.crossHairItem?.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.active_green
                        )
                    )
                }
            }catch (_:Exception){}
        } else {
            binding?.settingLayoutVideo?.visibility = View.VISIBLE
            binding?.settingLayout?.visibility = View.GONE
        }

        if (photoResolutionList == null)
            photoResolutionList = cameraPreviewGps?.getPhotoResultion(this)
        // selectedRatio falls back to 0. A null list leaves both ratio labels empty.
        val title = photoResolutionList?.get(selectedRatio?:0)?.title
        binding?.ratioClick?.text = title
        binding?.ratioName?.text = photoResolutionList?.get(selectedRatio?:0)?.name?.trim()

        // The video focus button is restyled in both modes, so it matches isFocus whenever the
        // video panel opens.
        if (isFocus) {
            binding?.foucsVideo?.setTopDrawable(R.drawable.focus_auto)
            binding?.foucsVideo?.setTextColor(ContextCompat.getColor(this, R.color.active_green))
            binding?.foucsVideo?.text = getString(R.string.focus_auto)
        } else {
            binding?.foucsVideo?.setTopDrawable(R.drawable.focus)
            binding?.foucsVideo?.setTextColor(ContextCompat.getColor(this, R.color.white))
            binding?.foucsVideo?.text = getString(R.string.focus_manual)
        }

        try {
            binding?.crossHairItemVideo?.setTopDrawable(selectedhair!!.src)
            binding?.crossHairItemVideo?.text = selectedhair?.name
            if (selectedhair!!.layout == 0) {
                binding?.crossHairItemVideo?.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.white
                    )
                )
            } else {
                binding?.crossHairItemVideo?.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.active_green
                    )
                )
            }
        }catch (_:Exception){}
    }
    /**
     * When offline, shows a Snackbar at the top of the drawer layout with a rounded background and
     * a fade animation.
     */
    private fun showSnakbar(){
        if (!GpsUtils.isInternetConnected(applicationContext)) {
            val snackbar = Snackbar.make(binding!!.hamB, "You are offline", Snackbar.LENGTH_LONG)
            val view = snackbar.view
            val params = view.layoutParams as FrameLayout.LayoutParams
            params.gravity = Gravity.TOP
            view.layoutParams = params
            val background = ContextCompat.getDrawable(applicationContext, R.drawable.rectangle_round)
            view.background = background
            snackbar.animationMode = Snackbar.ANIMATION_MODE_FADE
            snackbar.show()
        }
    }
    /**
     * Captures only while the preview has marked the camera available. Errors are swallowed.
     */
    private fun shutterPressed() {
        try {
            if (checkCameraAvailable()) {
                handleShutter()
            }
        }catch (_:Exception){}
    }

    /**
     * With toggle set, the timer cycles 0 to 3 to 5 and back to 0, and any other stored value
     * resets to 0. It always redraws the button and stores the value.
     */
    private fun timer(toggle:Boolean) {
        if (toggle){
            time = when (time) {
                0 -> {
                    3
                }
                3 -> {
                    5
                }
                else -> {
                    0
                }
            }
        }
        if (time == 0) {
            binding?.timerClick?.text = getString(R.string.timer_off)
            binding?.timerClick?.setTopDrawable(R.drawable.timer)
            binding?.timerClick?.setTextColor(ContextCompat.getColor(this, R.color.white))
        } else {
            binding?.timerClick?.text =getString(R.string.timer) + " " + time + " " + getString(R.string.sec)
            if (time == 3) {
                binding?.timerClick?.setTopDrawable(R.drawable.time_3s)
            } else {
                binding?.timerClick?.setTopDrawable(R.drawable.time_5s)
            }
            binding?.timerClick?.setTextColor(ContextCompat.getColor(this, R.color.active_green))
        }
        GpsUtils.setIntSharedPreference(this, "TIMER_STATE", time)
    }

    /**
     * In photo mode the preview flips lenses in place. In video mode the recorder is released and
     * the lens flag flipped, and the rebuild waits for onCameraThreadFinish to see toggleClick.
     */
    private fun toggleCamera(){
        if (photoMode){
            if (checkCameraAvailable()){
                mPreview?.toggleFrontBackCamera()
            }
        }else{
            releaseVideoCamera()
            lensFacing = if (lensFacing == LensFacing.BACK) LensFacing.FRONT else LensFacing.BACK
            toggleClick = true
        }
    }

    /**
     * Starts the self-timer. run() decrements right away, so the value passed must be one more
     * than the seconds to show.
     */
    private fun startCountdown(seconds: Int) {
        this.seconds = seconds
        run()
    }

    /**
     * Opens the folder screen on its third fragment, with a fade transition, after closing the
     * filter lists.
     */
    private fun startPhotoFolderActivity() {
        filtersListGone()
        val intent = Intent(this, PhotoFolderActivity::class.java)
        intent.putExtra("FRAGMENT_TO_OPEN", "fragment3")
        startActivity(intent)
        overridePendingTransition(R.anim.fadein, R.anim.fadeout)
    }

    /**
     * In photo mode the preview flash toggles only when the camera is available. In video mode the
     * recorder switches the flash only if it reports flash support.
     */
    private fun toggleFlash() {
        if (photoMode) {
            if (checkCameraAvailableWithoutToast()) {
                mPreview?.toggleFlashlight()
            }
        } else {

            gpuCameraRecorder?.apply {
                if (isFlashSupport) {
                    switchFlashMode()
                }
            }


        }

    }


    /**
     * Shows or hides each stamp field from the current template's flags. A null flag, or a null
     * template, hides the field.
     */
    private fun updatingAdressLayout() {
        var adressEnable: Boolean?=null
        var dataTimeEnable: Boolean?=null
        var plusCodeEnable: Boolean?=null
        var latLongEnble: Boolean?=null
        var noteEnable: Boolean?=null
        if (GpsUtils.TEMPLATE_SELECTED_STATIC==1){
            adressEnable=   GpsUtils.template1?.adressEnable
            dataTimeEnable=   GpsUtils.template1?.dataTimeEnable
            plusCodeEnable=   GpsUtils.template1?.plusCodeEnable
            latLongEnble=   GpsUtils.template1?.latLongEnble
            noteEnable=   GpsUtils.template1?.noteEnable
        }
        else if(GpsUtils.TEMPLATE_SELECTED_STATIC==2){

            adressEnable=   GpsUtils.template2?.adressEnable
            dataTimeEnable=   GpsUtils.template2?.dataTimeEnable
            plusCodeEnable=   GpsUtils.template2?.plusCodeEnable
            latLongEnble=   GpsUtils.template2?.latLongEnble
            noteEnable=   GpsUtils.template2?.noteEnable
        }
        else{

            adressEnable=   GpsUtils.template3?.adressEnable
            dataTimeEnable=   GpsUtils.template3?.dataTimeEnable
            plusCodeEnable=   GpsUtils.template3?.plusCodeEnable
            latLongEnble=   GpsUtils.template3?.latLongEnble
            noteEnable=   GpsUtils.template3?.noteEnable
        }



        if (adressEnable==true){
            binding?.includelayout?.adressHeading?.visibility = View.VISIBLE
            binding?.includelayout?.adressSubheading?.visibility = View.VISIBLE
        }
        else{
            binding?.includelayout?.adressHeading?.visibility = View.GONE
            binding?.includelayout?.adressSubheading?.visibility = View.GONE
        }

        if (dataTimeEnable==true){
            binding?.includelayout?.dataTime?.visibility = View.VISIBLE
        }
        else{
            binding?.includelayout?.dataTime?.visibility = View.GONE
        }

        if (plusCodeEnable==true){
            binding?.includelayout?.plusCode?.visibility = View.VISIBLE
        }
        else{
            binding?.includelayout?.plusCode?.visibility = View.GONE
        }

        if (latLongEnble==true){
            binding?.includelayout?.latLong?.visibility = View.VISIBLE
        }
        else{
            binding?.includelayout?.latLong?.visibility = View.GONE
        }

        if (noteEnable==true){
            binding?.includelayout?.noteText?.visibility = View.VISIBLE
        }
        else{
            binding?.includelayout?.noteText?.visibility = View.GONE
        }

    }

    /**
     * The preview calls this when a capture finishes. It ends the capture block early, hides the
     * loader and refreshes the thumbnail from the new path.
     */
    override fun clicked() {
        imageCaptured = true
        binding?.imageLoader?.visibility= View.GONE
        lastPhotoVideoPath= GpsUtils.LAST_PHOTO_PATH_STATIC
        setupPreviewImage()
    }

    /**
     * Every result reaches the in-app updater first. A GPS_REQUEST result runs onCreateCode
     * whether or not the user turned GPS on, and only RESULT_OK also marks GPS on and shows the
     * loading state.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        super.onActivityResult(requestCode, resultCode, data)
        filterVisibleInVideoCase = false
        mInAppUpdate?.onActivityResult(requestCode, resultCode)
            if (resultCode == Activity.RESULT_OK) {

                if (requestCode == GpsUtils.GPS_REQUEST) {
                    isGPS = true
                    showNOPermissionDialog(true)
                    binding?.progressBar?.visibility = View.VISIBLE
                    binding?.loadingText?.visibility = View.VISIBLE
                    binding?.locationText?.visibility = View.GONE
                    onCreateCode()
                }
            } else if (requestCode ==  GpsUtils.GPS_REQUEST) {
                onCreateCode()
        }
    }




    /**
     * Back closes the drawer first, then an open settings panel, and only then offers the exit
     * sheet.
     */
    override fun onBackPressed() {
        if (binding?.hamB?.isOpen == true) {
            binding?.hamB?.close()
        } else if (binding?.settingLayout?.visibility == View.VISIBLE || binding?.settingLayoutVideo?.visibility == View.VISIBLE) {
            hideSetting()
        } else {
            exitAppBottomSheet()
        }
    }


    /**
     * The setup order matters here: binding, layout listeners, orientation listener, launcher
     * registration, listeners and receiver. The GPS check comes last, and it leads to
     * onCreateCode.
     */
    @SuppressLint("MissingPermission", "WrongConstant", "WrongThread", "NewApi", "CutPasteId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        if (intent != null && intent.hasExtra("limited_Image_Permission")) {
            limitedImagePermission = intent.getBooleanExtra(
                "limited_Image_Permission",
                false
            )
        }





        val displayMetrics: DisplayMetrics = Resources.getSystem().displayMetrics
        screenWidth = displayMetrics.widthPixels
        val parent = binding?.llParentComabined
        val toolbar = binding?.toolbar
        // Two one-shot listeners record the bottom bar and toolbar heights after the first layout,
        // then remove themselves.
        parent?.viewTreeObserver?.addOnGlobalLayoutListener(@RequiresApi(Build.VERSION_CODES.JELLY_BEAN)
        object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                margin_bottom = parent?.height
                parent?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
            }
        })

        parent?.viewTreeObserver?.addOnGlobalLayoutListener(
            @RequiresApi(Build.VERSION_CODES.JELLY_BEAN)
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    margin_top = toolbar?.height
                    parent?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                }
            })

        orientationListener = object : OrientationEventListener(this) {


            override fun onOrientationChanged(orientation: Int) {

                 // Sensor degrees map to screen angles: 45 to 135 becomes 270, 135 to 225 becomes
                 // 180, 225 to 315 becomes 90, and the rest becomes 0. Shared edges go to the
                 // first match, so 135 gives 270, and the unknown value -1 gives 0.
                 targetRotation = when (orientation) {
                    in 45..135 -> 270f; in 135..225 -> 180f
                    in 225..315 -> 90f
                    else -> 0f
                }
                CameraPreviewGps.rotation_angle=targetRotation
                rotateIcons(targetRotation)
                if (photoMode)
                {
                    // Use the angle as it was when the change happened, not when the delay ends
                    val rotation = targetRotation
                    // Waits 50 ms before moving the strip.
                    Handler(Looper.getMainLooper()).postDelayed({
                        animateLocationStripRotation(rotation)
                    }, 50)

                }

            }
        }

        // Without an orientation sensor the icons and the strip stay upright, and the user is
        // told.
        if (orientationListener.canDetectOrientation()) {
            orientationListener.enable()
        } else {
            Toast.makeText(this@MainActivity,
                "Orientation sensor not available", Toast.LENGTH_SHORT).show()
        }

        showPreLoadBannerAd()

        manageDrawer()





        permissionLauncherNotification =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
                onNotificationPermissionResult(this, activityResult)
            }


        // Registered with an empty result handler. It is not launched in this activity.
        permissionLauncherMic = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {

        }


        initButtons()

        clickListeners()
        // The receiver is registered as exported and unregistered in onDestroy.
        ContextCompat.registerReceiver(this, locationSettingsChangeReceiver,
            IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION), ContextCompat.RECEIVER_EXPORTED)




        binding?.includelayout?.adressHeading?.visibility = View.GONE
        // The GPS check answers through a callback, so later lines here may still see isGPS false.
        checkLocationEnable()


        // The progress frame shows only when online and when isGPS is already true at this point.
        if (GpsUtils.isDeviceOnline(this@MainActivity)) {
            if (isGPS == true) {
                binding?.progressFrameLayout?.let { doVisible(it) }

            } else {
                binding?.progressFrameLayout?.let { doGone(it) }
            }
        } else {
            binding?.progressFrameLayout?.let { doGone(it) }
        }
        // Whatever the branch above chose, the progress frame is hidden after seven seconds.
        goneProgress()

        // Starts the remote-config lookup for the update check interval.
        onUpdate()
   }
    /**
     * Disables the sensor, releases a held wake lock and unregisters the receiver, and ignores
     * errors. The preview is destroyed outside the try.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            orientationListener.disable()
            if (wakeLock?.isHeld == true) {
                wakeLock?.release()
            }
            unregisterReceiver(locationSettingsChangeReceiver)

        } catch (e: Exception) {
        }
        cameraPreviewGps?.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        onPauseWork()
    }


    /**
     * Applies the video filter at that list position to the recorder. Nothing happens before a
     * recorder exists.
     */
    override fun onRecyclerviewItemclicked(position: Int) {

        if (gpuCameraRecorder != null)
            gpuCameraRecorder?.setFilter(
                FilterType.createGlFilter(
                    filterTypes?.get(position),
                    applicationContext
                )
            )
    }

    // One countdown tick: shows the remaining seconds, takes the shot when it reaches zero
    fun run() {
        seconds--
        if (seconds > 0) {
            // While seconds remain, the shutter is disabled and the count is shown, and the next
            // tick is posted one second later.
            handler?.postDelayed(runnable, 1000)
            binding?.shutter?.isEnabled = false
            binding?.countdownTextView?.visibility = View.VISIBLE
            binding?.countdownTextView?.text = seconds.toString()

        } else {
            // At zero the shutter comes back and the shot is taken.
            binding?.countdownTextView?.visibility = View.GONE
            binding?.shutter?.isEnabled = true
            shutterPressed()
            handler.removeCallbacks(runnable)
        }
    }

    /**
     * Only the first grant result is checked. When it is granted, the request code chooses the
     * follow-up; when it is not, notification and mic denials open the custom dialog.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        try {
            if ((grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                if (requestCode == CAMERA_PERMISSION) {
                    // CAMERA is checked again directly, because this request also asked for
                    // location and the first slot might not be the camera.
                    hasCameraPermission =
                        ContextCompat.checkSelfPermission(
                            applicationContext,
                            Manifest.permission.CAMERA
                        ) == PackageManager.PERMISSION_GRANTED

                    if (hasCameraPermission) {
                        initCamera()
                    }

                    return
                }

                if (requestCode == LOCATION_PERMISSION_REQUEST_CODE) {

                    // When both location permissions are granted, the pending shot is taken.
                    // Otherwise both are requested again.
                    if ((grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED)) {

                        handleShutter()
                    } else {
                        ActivityCompat.requestPermissions(
                            this,
                            arrayOf(
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION
                            ),
                            LOCATION_PERMISSION_REQUEST_CODE
                        )
                    }


                    return
                }
                if (requestCode == notificationPermissionCode) {
                    if (newUser) {
                        createWelcomeNotification()
                    }
                    return
                }
                // A granted microphone goes straight into recording.
                if (requestCode == micPermissionCode) {
                    startRecordingBtn()
                    return
                }

            } else
                if (requestCode == notificationPermissionCode) {

                    invokeCustomDialog(requestCode)


                } else if (requestCode == micPermissionCode) {

                    invokeCustomDialog(requestCode)
                }


        } catch (_: Exception) {
        }

    }


    /**
     * Resumes the camera of the current mode, clears the stop flag and shows the preloaded banner.
     */
    override fun onResume() {
        super.onResume()
        GpsUtils.hasPermissions(this, GpsUtils.permissionImage)
        stopRecordingBtnClicked = false
        onResumeWork()
        showPreLoadBannerAd()
        // An update downloaded while the app was away is offered for install on return.
        mInAppUpdate?.newVersionUpdate()
    }


    /**
     * On stop it saves state, cancels the countdown timer, releases the video camera and recording
     * UI in video mode, and schedules the background job. Any failure is swallowed.
     */
    override fun onStop() {
        super.onStop()
        try {
            savingDataWhenExiting()
            countDownTimer?.cancel()
            if (!photoMode) {
                releaseVideoCamera()
                viewModel?.stopRecordingUI()
            }
            scheduleRecentAddVideoWorker()

        } catch (_: Exception) {
        }
    }

    /**
     * A tap on the preview closes the settings panels and applies the exposure bar visibility
     * rule.
     */
    override fun onTap() {
        hideSetting()
        hideExposer()
    }

    /**
     * Rotates eight toolbar controls together from their current rotation to the given angle over
     * 22 ms. A missing view starts from 0.
     */
    fun rotateIcons(rotationAngle: Float) {

        val rotationAnimator1 = ObjectAnimator.ofFloat(
            binding?.hamMenu,
            "rotation",
            binding?.hamMenu?.rotation ?: 0f,
            rotationAngle
        )
        val rotationAnimator2 = ObjectAnimator.ofFloat(
            binding?.toggleFlash,
            "rotation",
            binding?.toggleFlash?.rotation ?: 0f,
            rotationAngle
        )
        val rotationAnimator3 = ObjectAnimator.ofFloat(
            binding?.toggleCamera,
            "rotation",
            binding?.toggleCamera?.rotation ?: 0f,
            rotationAngle
        )
        val rotationAnimator4 = ObjectAnimator.ofFloat(
            binding?.imgSettings,
            "rotation",
            binding?.imgSettings?.rotation ?: 0f,
            rotationAngle
        )
        val rotationAnimator5 = ObjectAnimator.ofFloat(
            binding?.rlLastphoto,
            "rotation",
            binding?.rlLastphoto?.rotation ?: 0f,
            rotationAngle
        )
        val rotationAnimator6 = ObjectAnimator.ofFloat(
            binding?.openfilters,
            "rotation",
            binding?.openfilters?.rotation ?: 0f,
            rotationAngle
        )
        val rotationAnimator7 = ObjectAnimator.ofFloat(
            binding?.filesSettings,
            "rotation",
            binding?.filesSettings?.rotation ?: 0f,
            rotationAngle
        )

        val rotationAnimator8 = ObjectAnimator.ofFloat(
            binding?.templateClick,
            "rotation",
            binding?.templateClick?.rotation ?: 0f,
            rotationAngle
        )
        val duration = 22L // milliseconds
        rotationAnimator1.duration = duration
        rotationAnimator2.duration = duration
        rotationAnimator3.duration = duration
        rotationAnimator4.duration = duration
        rotationAnimator5.duration = duration
        rotationAnimator6.duration = duration
        rotationAnimator7.duration = duration
        rotationAnimator8.duration = duration
        // Create an AnimatorSet to run multiple animators together
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(
            rotationAnimator1,
            rotationAnimator2,
            rotationAnimator3,
            rotationAnimator4,
            rotationAnimator5,
            rotationAnimator6,
            rotationAnimator7,
            rotationAnimator8,
        )

        // Start the animation
        animatorSet.start()
    }

    /**
     * Inserts the row through the Room database DAO. Errors are printed and not rethrown, so a
     * caller cannot tell whether the save failed.
     */
    suspend fun savePhotoData(photoData: PhotoData) {
        try {
            val db = PhotoDatabase.getDatabase(this)
            db.photoDao().insert(photoData)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Without flash, the button is hidden, its icon set to off and the preview flash forced off.
     */
    fun setFlashAvailable(hasFlash: Boolean) {
        if (hasFlash) {
            binding?.toggleFlash?.let { doVisible(it) }
        } else {
            binding?.toggleFlash?.let { doGone(it) }
            binding?.toggleFlash?.setImageResource(R.drawable.flashoff)
            mPreview?.setFlashlightState(FLASH_OFF)
        }
    }

    /**
     * The preview calls this with each address reading. Non-null data is kept, the stamp is shown
     * and filled, and the map thumbnail is loaded.
     */
    override fun setLayout(data: AdressData?, gps: AutoFitTextureViewGps) {
        if (data != null) {
            tempdata = data
            showNOPermissionDialog(false)
            settingDataOnUI(data, gps)
            GpsUtils.setMapImage(
                data.latitude,
                data.longitude,
                this@MainActivity,
                binding?.includelayout?.mapImageView
            )
        } else
            if (tempdata == null) {
                binding?.includelayout?.wholeContainer?.visibility = View.GONE
            }

    }

    /**
     * Always replaces the spinner with the location text. A true argument shows the no-location
     * dialog instead of the address strip, and false does the reverse.
     */
    fun showNOPermissionDialog(loading: Boolean) {
        binding?.progressBar?.visibility = View.GONE
        binding?.loadingText?.visibility = View.GONE
        binding?.locationText?.visibility = View.VISIBLE
        if (loading) {
            binding?.adressContainerParent?.visibility = View.GONE
            binding?.noLocationPermissionDialog?.visibility = View.VISIBLE
        } else {
            binding?.adressContainerParent?.visibility = View.VISIBLE
            binding?.noLocationPermissionDialog?.visibility = View.GONE
        }
    }

    /**
     * Returns whether the preview marked the camera available, the flag set through
     * setIsCameraAvailable.
     */
    private fun checkCameraAvailable(): Boolean {

        return if (mIsCameraAvailable) {
            true
        } else {
            false
        }
    }

    private fun checkCameraAvailableWithoutToast(): Boolean {

        return if (mIsCameraAvailable) {
            true
        } else {
            false
        }
    }


    /**
     * Asks GpsHelper to turn GPS on. The companion function handles the answer and may run
     * onCreateCode.
     */
    private fun checkLocationEnable() {
        GpsHelper(this).turnGPSOn { isGPSEnable -> // turn on GPS
            checkLocationEnable(this, isGPSEnable)
        }

    }

    /**
     * The ratio, timer, menu and crosshair handlers only forward to the matching activity method.
     */
    private fun onRatioClick(activity: MainActivity, view: View?) {
        activity.loadCameraRatio()
    }

    private fun onTimerClick(activity: MainActivity, view: View?) {
        activity.timer(true)
    }

    private fun onMenuClick(activity: MainActivity, view: View?) {
        activity.binding?.hamB?.openDrawer(GravityCompat.START)
    }

    /**
     * Each tap hands a new CrossHairItemSelector to crossHair.change.
     */
    private fun onCrossHairClick(activity: MainActivity, view: View?) {
        activity.crossHair.change(CrossHairItemSelector(activity))
    }

    private fun onCrossHairVideoClick(activity: MainActivity, view: View?) {
        activity.crossHair.change(CrossHairVideoItemSelector(activity))
    }

    /**
     * Reports the exit sheet's dismissal to AppDialogManager.
     */
    private fun onExitSheetDismissed(dialog: DialogInterface?) {
        AppDialogManager.onExitDialogDismissed()
    }

    /**
     * Loads the kept path, filter index and newUser flag on an IO coroutine. A stored path
     * replaces the static last path, and the map key is fetched from remote config only while the
     * static value is null.
     */
    private fun gettingSharedPrefences(){
        CoroutineScope(Dispatchers.IO).launch {
            try {

                lastPhotoVideoPath =
                    GpsUtils.getSharedPreference(this@MainActivity, "lastPhotoVideoPath")
                lastitemselected =
                    GpsUtils.getIntSharedPreference(this@MainActivity, "filterselected")
                newUser = GpsUtils.GetBooleanSharedPreference(this@MainActivity, "newuser", true)
                if (lastPhotoVideoPath != null) {
                    GpsUtils.LAST_PHOTO_PATH_STATIC = lastPhotoVideoPath
                }
                if (GpsUtils.GOOGLE_MAP_API_KEY == null) {
                    GpsUtils.GOOGLE_MAP_API_KEY =
                        RemoteConfig.getApiKeyid(applicationContext)
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Hides the progress frame seven seconds later.
     */
    private fun goneProgress() {
        binding?.progressFrameLayout?.postDelayed({ hideProgressFrame() }, 7000)
    }

    private fun isPermissionGranted(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Hides the progress frame.
     */
    private fun hideProgressFrame() {
        binding?.progressFrameLayout?.doGone()
    }

    /**
     * The back button does the same as a system Back.
     */
    private fun onBackClick(view: View) {
        onBackPressed()
    }

    /**
     * The flash button forwards to toggleFlash.
     */
    private fun onFlashClick(view: View) {
        toggleFlash()
    }

    /**
     * Shows or hides the toggle camera button.
     */
    private fun resumeCameraItems() {

        showToggleCameraIfNeeded()


    }

    /**
     * Displays or Hides toggle camera button depending upon the number of cameras that the device has.
     */
    private fun showToggleCameraIfNeeded() {
        // The toggle is made invisible with one camera or fewer. With no camera counter the count
        // is taken as 1, which hides it.
        binding?.toggleCamera?.doInvisibleIf(
            (mCameraImpl?.countOfCameras ?: 1) <= 1
        )
    }


    /**
     * Resets the camera.
     */
    private fun onPauseWork() {
        // Both onPause and every mode switch call this.
        resetCamera()
    }


    /**
     * When the network becomes available, flags that a new location hit is required
     * and, in photo mode, requests location updates again.
     */
    private fun retryWhenNetwork() {
        // The callback receives the network capabilities and reads photoMode when it fires, not
        // when it was registered.
        ConnectivityManagerHelper.registerNetworkCallback(
            applicationContext
        ) { networkCapabilities ->
            GpsUtils.new_hit_required = true
            if (photoMode){
                cameraPreviewGps?.requestLocationUpdatesOnImage()
            }

        }
    }

    /**
     * Scales the view to 90 percent while pressed and runs the action on release. Returning true
     * consumes every event, so the view's click listeners do not fire.
     */
    private fun setOnTouchAnimationListener(view: View, action: () -> Unit) {
        view.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> v.animate().scaleX(0.9f).scaleY(0.9f).setDuration(100).start()
                    MotionEvent.ACTION_UP -> {
                        v.animate().scaleX(1f).scaleY(1f).setDuration(100).start()
                        action()
                    }
                    MotionEvent.ACTION_CANCEL -> v.animate().scaleX(1f).scaleY(1f).setDuration(100).start()
                }
                return true
            }
        })
    }

    /**
     * Same as the scale version, but presses fade the view to half opacity.
     */
    private fun setOnTouchAnimationListenerNew(view: View, action: () -> Unit) {
        view.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> v.animate().alpha(0.5f).setDuration(100).start()
                    MotionEvent.ACTION_UP -> {
                        v.animate().alpha(1f).setDuration(100).start()
                        action()
                    }
                    MotionEvent.ACTION_CANCEL -> v.animate().alpha(1f).setDuration(100).start()
                }
                return true
            }
        })
    }

    /**
     * Reads the inactivity notification interval (in hours) from the remote config,
     * stores it in milliseconds and cancels the scheduled job.
     */
    private fun setScheduler() {
        CoroutineScope(Dispatchers.IO).launch {
            val notificationUserUnActive = RemoteConfig.notificationUserUnActive(applicationContext)
            // The remote value is in hours, so 24 becomes 86,400,000 ms. Every scheduled job is
            // then cancelled, and onStop schedules job 125 again.
            GpsUtils.REPEAT_INTERVAL = notificationUserUnActive * 60 * 1000 * 60
            cancelJobSchedulerService()
        }
    }

    private fun startRecordingBtn() {

        // The coroutine is not tied to the activity lifecycle, so it runs to the end even if the
        // activity goes away.
        CoroutineScope(Dispatchers.IO).launch {


            // The file path is resolved off the main thread, and only then does the recording start on
            // Main. This way the recording never starts with a stale path.
            filepath = settingFilePath()
            "startRecordingBtn: $filepath".d()
            withContext(Dispatchers.Main) {
                startRecordingFromButton()
            }


        }
    }

    /**
     * Runs the GL view setup on the UI thread, which creates the view before the recorder is
     * built.
     */
    private fun setUpCameraViewForVideo() {
        runOnUiThread { setUpVideoCameraView(this) }
    }

    /**
     * Starts another instance of this activity.
     */
    override fun openActivityagian() {
        startActivity(Intent(this, MainActivity::class.java))
    }

    /**
     * Posts the stamp update to the UI thread, because the preview may deliver readings from
     * another thread.
     */
    private fun settingDataOnUI(data: AdressData, gps: AutoFitTextureViewGps) {
        runOnUiThread { settingDataOnUI(this, data) }
    }

    /**
     * Reads the current template's colours and alphas on an IO coroutine. A text alpha of 25
     * becomes an opacity of 0.75. A template without an alpha makes the !! throw, and the catch
     * skips colouring.
     */
    private fun settingTextAndBgColor() {


        lifecycleScope.launch(Dispatchers.IO) {

            try {

                // Template alphas are percentages and are turned into opacities here.
                val textcolor: String?
                val bgcolor: String?
                var alpha: Float?
                var bgalpha: Float?
                if (GpsUtils.TEMPLATE_SELECTED_STATIC == 1) {
                    textcolor = GpsUtils.template1?.textcolor
                    bgcolor = GpsUtils.template1?.bgcolor
                    alpha = GpsUtils.template1?.textalpha
                    alpha = 1f - alpha?.div(100f)!!
                    bgalpha = GpsUtils.template1?.bgAlpha
                    bgalpha = 1f - bgalpha?.div(100f)!!


                } else if (GpsUtils.TEMPLATE_SELECTED_STATIC == 2) {
                    textcolor = GpsUtils.template2?.textcolor
                    bgcolor = GpsUtils.template2?.bgcolor
                    alpha = GpsUtils.template2?.textalpha
                    alpha = 1f - alpha?.div(100f)!!
                    bgalpha = GpsUtils.template2?.bgAlpha
                    bgalpha = 1f - bgalpha?.div(100f)!!

                } else {
                    textcolor = GpsUtils.template3?.textcolor
                    bgcolor = GpsUtils.template3?.bgcolor
                    alpha = GpsUtils.template3?.textalpha
                    alpha = 1f - alpha?.div(100f)!!
                    bgalpha = GpsUtils.template3?.bgAlpha
                    bgalpha = 1f - bgalpha?.div(100f)!!

                }


                // Missing colours fall back to #212121 for the background and #FFFFFF for the
                // text, and each opacity is wrapped in a Ref.ObjectRef.
                withContext(Dispatchers.Main) {
                    // The stamp's own container for the template and its nested texts.
                    settingTextAndBgColor(
                        bgcolor ?: "#212121", Ref.ObjectRef<Float>().apply { element = bgalpha },
                        textcolor ?: "#FFFFFF", Ref.ObjectRef<Float>().apply { element = alpha })
                }


            } catch (_: Exception) {
            }
        }
    }

    /**
     * Loads the last photo or video thumbnail if there is any.
     */
    private fun setupPreviewImage() {


        // Refreshes the last-capture thumbnail only when the stored path points to an existing
        // file. Otherwise the old thumbnail stays.
        lifecycleScope.launch(Dispatchers.IO) {


            lastPhotoVideoPath =GpsUtils.LAST_PHOTO_PATH_STATIC
            if (lastPhotoVideoPath != null && File(lastPhotoVideoPath!!).exists()) {
                withContext(Dispatchers.Main) {
                    showLastPreview()
                }
            }

        }
    }

    /**
     * Adds a drawer listener whose callbacks are all empty.
     */
    fun manageDrawer() {

        binding?.hamB?.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}

            override fun onDrawerOpened(drawerView: View) {}

            override fun onDrawerClosed(drawerView: View) {}

            override fun onDrawerStateChanged(newState: Int) {}
        })
    }

    /**
     * Loads an interstitial when none is cached.
     */
    private fun preloadInterstitial() {

            loadInterstitial()



    }


    /**
     * Reads the update interval from remote config on an IO coroutine and passes it to
     * appUpdateTimeFun on that same coroutine.
     */
    private fun onUpdate() {

        CoroutineScope(Dispatchers.IO).launch {

            val updateTime = RemoteConfig.getUpdateTime(this@MainActivity)
            "onUpdate: $updateTime".d()
            appUpdateTimeFun(updateTime)
        }

    }

    /**
     * Returns the photo preview, which stays null until initCamera has run.
     */
    fun getCameraPreviewGps(): CameraPreviewGps? {
        return cameraPreviewGps
    }

    /**
     * initCamera sets this once the preview is built.
     */
    fun setCameraPreviewGps(cameraPreviewGps: CameraPreviewGps?) {
        this.cameraPreviewGps = cameraPreviewGps
    }

    /**
     * Only FLASH_OFF shows the off icon. Every other state shows the flash-on icon.
     */
    fun updateFlashlightState(state: Int) {
        val flashLightIcon = if (state == FLASH_OFF) R.drawable.flashoff else R.drawable.flashon
        binding?.toggleFlash?.setImageResource(flashLightIcon)
    }

    /**
     * The preview reports here whether its camera is open. The shutter, the photo toggle and the
     * photo flash depend on this flag.
     */
    fun setIsCameraAvailable(mIsCameraAvailable: Boolean) {
        this.mIsCameraAvailable = mIsCameraAvailable
    }

}
