package com.example.gpscamera

import android.Manifest
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.SurfaceTexture
import android.location.LocationManager
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.util.Log
import android.view.OrientationEventListener
import android.view.View
import android.view.ViewAnimationUtils
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.example.gpscamera.data.AdressData
import com.example.gpscamera.data.GpsRadioItem
import com.example.gpscamera.databinding.ActivityMainBinding
import com.example.gpscamera.gpsvideo.gpuv.camerarecorder.CameraRecordListener
import com.example.gpscamera.gpsvideo.gpuv.camerarecorder.LensFacing
import com.example.gpscamera.gpsvideo.gpuvideoandroid.FilterType
import com.example.gpscamera.gpsvideo.gpuvideoandroid.GPUCameraRecorder
import com.example.gpscamera.gpsvideo.gpuvideoandroid.filter.GlBitmapOverlaySample
import com.example.gpscamera.gpsvideo.gpuvideoandroid.widget.SampleCameraGLView
import com.example.gpscamera.inappupdate.InAppUpdate
import com.example.gpscamera.interfaces.CameratoActivityListener
import com.example.gpscamera.interfaces.MyPreviewGps
import com.example.gpscamera.interfaces.RecyclerViewListener
import com.example.gpscamera.viewmodel.CameraViewModel
import com.google.android.material.imageview.ShapeableImageView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import o1.a_2

class MainActivity : AppCompatActivity(), CameratoActivityListener, RecyclerViewListener {
    private var margin_top: Int? = null
    private var margin_bottom: Int? = null

    companion object {
        var limitedImagePermission = false
        /**
         * Companion fields belong to the class, not to an instance, so these values survive
         * activity recreation for as long as the process lives.
         */
        private var lastitemselected = 0
        private var lastitemselectedVideo = 0
        private var targetRotation = 0f
    }
    /**
     * The binding is nullable, so most accesses use safe calls. The `!!` uses in the completion
     * handler throw if it is null.
     */
    var binding: ActivityMainBinding? = null
    var filepath: String? = null
    var lastPhotoVideoPath: String? = null
    val micPermissionCode = 105
    val notificationPermissionCode = 106
    private var isGpsEnabledLast: Boolean? = null
    private var isNetworkEnabledLast: Boolean? = null
    private var mCameraImpl: MyCameraImpl? = null
    private var mPreview: MyPreviewGps? = null
    var cameraPreviewGps: CameraPreviewGps? = null
    private var photoResolutionList: ArrayList<GpsRadioItem>? = null
    private var tempdata: AdressData? = null
    private var sound: Boolean? = null
    var selectedhair: CrossHair.Hair? = null
    private var countDownTimer: CountDownTimer? = null
    private var stopRecordingBtnClicked = false
    private var filterVisibleInVideoCase = false
    private var hasCameraPermission = false
    private var imageCaptured = true
    private var seconds: Int = 0
    private var time: Int = 0
    private var mTimerHandler: Handler? = null
    private var mFadeHandler: Handler? = null
    private var isGPS = false
    private var isFocus = false
    private var mIsCameraAvailable = false
    private var ristrictDuplicateAngle: Float = -1f
    private var mLastHandledOrientation: Int = 0
    private var orientationListener: OrientationEventListener? = null
    private var toggleClick = false
    private var wakeLock: PowerManager.WakeLock? = null
    private var glBitmapOverlaySample:GlBitmapOverlaySample ?= null
    private var filterTypes: List<FilterType>? = null
    var sampleGLView: SampleCameraGLView? =null
    private var frameContainerLayout: FrameLayout? =null
    private var selectedRatio: Int? = 0
    private val crossHair by lazy { CrossHair(binding?.crossHair) }
    var gpuCameraRecorder: GPUCameraRecorder ?= null
    var viewModel: CameraViewModel? = null
    private val cameraPermissions = arrayOf(Manifest.permission.CAMERA)
    private val imageResourceIds by lazy { arrayOf(R.drawable.horizontal_one,R.drawable.vertical_one,R.drawable.vertical_two,R.drawable.vertical_three) }
    private val handler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Each run restarts location updates and then reloads the GPS and address data, in that order.
     */
    private val runnable = Runnable {
        startLocationUpdates()
        loadgps()
        loadadd()

    }
    private var mapImageView:ShapeableImageView? = null
    private var shapeableImageView: ShapeableImageView? = null
    private var lensFacing = LensFacing.BACK
    private var cameraWidth = 1280
    private var cameraHeight = 1280
    private var videoWidth = 720
    private var videoHeight = 800
    private var photoMode: Boolean = true
    var permissionLauncherMic: ActivityResultLauncher<Intent>? = null
    var permissionLauncherNotification: ActivityResultLauncher<Intent>? = null
    private var screenWidth = 0
    private var relativecontainer: RelativeLayout? = null
    private var newUser:Boolean = false
    private var mInterstitialAd: a_2? = null
    private var mInAppUpdate: InAppUpdate?= null
    private var exposerIsGone = true

    private fun ViewGoneWithAnimation(view: View) {
        val centerX = view.width / 2
        val centerY = view.height / 2
        // The radius is half the view's diagonal, so the circle reaches the corners. For example,
        // a 200×100 view gives centre (100, 50) and a radius of about 111.8.
        val finalRadius = Math.hypot(centerX.toDouble(), centerY.toDouble()).toFloat()
        val anim = ViewAnimationUtils.createCircularReveal(view, centerX, centerY, 0f, finalRadius)
        view.visibility = View.GONE
        anim.start()
    }

    private fun ViewVisibleWithAnimation(view: View) {
        val centerX = view.width / 2
        val centerY = view.height / 2
        val finalRadius = Math.hypot(centerX.toDouble(), centerY.toDouble()).toFloat()
        val anim = ViewAnimationUtils.createCircularReveal(view, centerX, centerY, 0f, finalRadius)
        view.visibility = View.VISIBLE
        anim.start()
    }

    fun drawingBitmap(){
        // Adding the overlay is posted to the UI thread, so this can be called from recorder
        // callbacks.
        runOnUiThread {
            addOverlay()
        }
    }
    private val cameraRecordListener = object : CameraRecordListener {
        override fun onSettingLayout(surfaceTexture: SurfaceTexture) {
            drawingBitmap()
        }
        override fun onRecordStart() {
        }
        override fun onRecordComplete() {
          // Views may only be touched on the main thread, so this whole completion sequence runs
          // on Dispatchers.Main.
          CoroutineScope(Dispatchers.Main).launch {
              binding?.toggleFilterImage?.isSelected = false
                changeThumbnailSize(
                    binding!!.toggleFilterImage,
                    binding!!.toggleFlash,
                    binding!!.photoVideoImage,
                    size = 60
                )
                applyPulsationEffect(binding!!.photoVideoImage)
                binding!!.progressBar.visibility = View.GONE
                binding!!.loadingText.visibility = View.GONE
                loadImageThumbnailFromGallery()
                // Trimming uses the top and bottom margins and the video width held by this
                // activity.
                viewModel?.trimVideo(filepath, margin_top,margin_bottom,videoWidth)

            }
        }
        override fun onCameraThreadFinish() {
            if (toggleClick){
                runOnUiThread {
                    setUpCameraForVideo()

                }
            }
            // Cleared after every camera-thread finish, so a single toggle rebuilds the video
            // camera only once.
            toggleClick = false
        }
        override fun onError(exception: Exception) {
            Log.e("GPUCameraRecorder", exception.toString())
        }

        // A null flash state is treated the same as off.
        override fun onflashState(f: Boolean?) {
            runOnUiThread {
                if (f == true){
                    updateFlashlightState(1)
                }
                else{
                    updateFlashlightState(0)
                }
        }

        }

        override fun onVideoFileReady() {
        }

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

    private fun animateItemRotationAndPosition(view: View, rotationDegrees: Float, translationXDegrees: Float, translationYDegrees: Float) {
        // Each animator starts from the view's current rotation and translation. A new orientation
        // change therefore continues from wherever the previous one stopped, instead of jumping
        // back to zero.
        view.clearAnimation()

        val rotationAnimator = ObjectAnimator.ofFloat(view, "rotation", view.rotation, rotationDegrees)
        val translationXAnimator = ObjectAnimator.ofFloat(view, "translationX", view.translationX, translationXDegrees)
        val translationYAnimator = ObjectAnimator.ofFloat(view, "translationY", view.translationY, translationYDegrees)

        val animatorSet = AnimatorSet()
        animatorSet.playTogether(rotationAnimator, translationXAnimator, translationYAnimator)
        animatorSet.duration = 2
        animatorSet.interpolator = AccelerateDecelerateInterpolator()
        animatorSet.start()
    }


    private val locationSettingsChangeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The receiver ignores any action other than a location-provider change.
            if (intent.action == LocationManager.PROVIDERS_CHANGED_ACTION) {
                try {
                    val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                    val isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                    val isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                    // Providers-changed broadcasts can repeat without a real change, so work is
                    // done only when either provider differs from the last seen state. The stored
                    // values start as null, so the first broadcast always passes this check.
                    if (isGpsEnabled != isGpsEnabledLast || isNetworkEnabled != isNetworkEnabledLast) {
                        isGpsEnabledLast = isGpsEnabled
                        isNetworkEnabledLast = isNetworkEnabled
                        // Updates restart only when at least one provider is on. Turning both off
                        // just records the new state and leaves the current views as they are.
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


}

class CrossHair(private val imageView: View?) {
    enum class Hair {
        CORNER,
        OVAL,
        RECTANGLE,
        NONE
    }

    fun setHair(hair: Hair) {
        val drawableResId = when (hair) {
            Hair.CORNER -> R.drawable.ic_corner
            Hair.OVAL -> R.drawable.ic_circle
            Hair.RECTANGLE -> R.drawable.ic_rectangle
            // 0 is never a valid resource id. Here it means "no crosshair" and routes to the
            // clearing branch below.
            Hair.NONE -> 0
        }

        if (drawableResId != 0) {
            // An ImageView shows the crosshair as its image, while any other view gets it as its
            // background. The `is View` check also skips a null view.
            if (imageView is ImageView) {
                imageView.setImageResource(drawableResId)
            } else if (imageView is View) {
                imageView.background = ContextCompat.getDrawable(imageView.context, drawableResId)
            }

            // The safe call leaves a null view untouched.
            imageView?.visibility = View.VISIBLE
        } else {
            if (imageView is ImageView) {
                imageView.setImageDrawable(null)
            } else if (imageView is View) {
                imageView.background = null
            }

            // INVISIBLE hides the crosshair but keeps its layout space, so surrounding views do
            // not shift.
            imageView?.visibility = View.INVISIBLE
        }
    }
}
