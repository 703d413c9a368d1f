package com.example.gpscamera

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.material.imageview.ShapeableImageView
import com.example.gpscamera.ads.InterstitialSingleton
import com.example.gpscamera.data.AdressData
import com.example.gpscamera.data.GpsRadioItem
import com.example.gpscamera.databinding.ActivityMainBinding
import com.example.gpscamera.gpsvideo.gpuv.camerarecorder.CameraRecordListener
import com.example.gpscamera.gpsvideo.gpuv.camerarecorder.GPUCameraRecorderBuilder
import com.example.gpscamera.gpsvideo.gpuv.camerarecorder.LensFacing
import com.example.gpscamera.gpsvideo.gpuvideoandroid.GPUCameraRecorder
import com.example.gpscamera.gpsvideo.gpuvideoandroid.widget.SampleCameraGLView
import com.example.gpscamera.interfaces.CameratoActivityListener
import com.example.gpscamera.interfaces.MyPreviewGps
import com.example.gpscamera.interfaces.RecyclerViewListener
import com.example.gpscamera.utils.GpsUtils
import com.example.gpscamera.viewmodel.CameraViewModel
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainActivity : AppCompatActivity(), CameratoActivityListener,
    RecyclerViewListener {

    private val cameraPermissions = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.ACCESS_FINE_LOCATION,
    )
    var binding: ActivityMainBinding? = null
    private var photoResolutionList: ArrayList<GpsRadioItem>? = null
    private var mInterstitialAd: InterstitialAd? = null
    private var cameraPreviewGps: CameraPreviewGps? = null
    private var relativecontainer: RelativeLayout? = null
    private var selectedRatio: Int? = null
    val notificationPermissionCode = 0
    private var wakeLock: PowerManager.WakeLock? = null
    private var photoMode: Boolean = false
    private var mPreview: MyPreviewGps? = null
    var gpuCameraRecorder: GPUCameraRecorder? = null
    var viewModel: CameraViewModel? = null
    private var hasCameraPermission = false

    private var shapeableImageView: ShapeableImageView? = null
    private var frameContainerLayout: FrameLayout? = null
    private var mapImageView: ShapeableImageView? = null
    private var time = 0
    var sampleGLView: SampleCameraGLView? = null
    private var sound: Boolean? = null

    private var lensFacing = LensFacing.BACK
    /**
     * Defaults used to build the video recorder in onResumeWork.
     */
    private var cameraWidth = 1280
    private var cameraHeight = 720
    private var videoWidth = 1280
    private var videoHeight = 720

    private lateinit var cameraRecordListener: CameraRecordListener

    /**
     * Called when returning from an activity result. The result itself is ignored; the welcome
     * notification is posted only if the notification permission is now granted.
     */
    private fun onCreateLambda0(
        activity: MainActivity,
        result: ActivityResult,
    ) {
        if (activity.isPermissionGranted(GpsUtils.permissionNotification)) {
            activity.createWelcomeNotification()
        }
    }

    private fun onCreateCode() {
        val powerManager = getSystemService(POWER_SERVICE) as PowerManager
        // Acquired with no timeout, so the screen stays bright until this lock is released.
        wakeLock =
            powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "MyApp::MyWakelockTag")
        wakeLock?.acquire()
        showSnakbar()
        retryWhenNetwork()
        initViewModel()
        gettingSharedPrefences()
        binding?.includelayout?.frameContainerLayout?.setVisibility(View.GONE)

        updatingAdressLayout()
        settingTextAndBgColor()
        shapeableImageView = binding?.includelayout?.sivLabelInfoContainer!!
        frameContainerLayout = binding?.includelayout?.frameContainerLayout!!
        relativecontainer = binding?.adressContainerParent!!
        mapImageView = binding?.includelayout?.mapImageView!!
        selectedRatio =
            GpsUtils.getIntSharedPreference(this, "selectedratio")
        time = GpsUtils.getIntSharedPreference(this, "TIMER_STATE")
        timer(false)
        sound =
            GpsUtils.GetBooleanSharedPreference(this, "isSoundEnabled", true)
        setSoundButton()
        initVariables()
        try {
            val activity = this
            hasCameraPermission = ContextCompat.checkSelfPermission(
                applicationContext,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
            if (hasCameraPermission) {
                initCamera()
            } else {
                // Asks for camera and fine location together under request code 34, even though
                // only the camera grant decides whether the camera starts here.
                ActivityCompat.requestPermissions(
                    this,
                    cameraPermissions,
                    34
                )
            }

            Thread { this@MainActivity.onCreateCodeLambda16(activity) }
        } catch (_: Exception) {
        }
        // The resolution list is fetched once and reused. Both this coroutine and loadCameraRatio
        // fill it only while it is null.
        CoroutineScope(Dispatchers.Main).launch {
            if (photoResolutionList == null) {
                photoResolutionList = getCameraPreviewGps()?.getPhotoResultion(this@MainActivity)
            }
        }


        cameraPreviewGps?.setSoundEnable(sound!!)
        viewModel?.setSoundEnable(sound!!)
        setScheduler()
        settingTemplateSize()
        val activity = this
        // Runs 2000 ms after onCreate. The activity may have finished within that delay, hence the
        // alive check. The notification permission is requested only on versions above S.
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
     * Loads only while the shared slot is empty. A loaded ad is stored both here and in
     * InterstitialSingleton; a failure clears only the local field.
     */
    private fun loadInterstitial() {
        try {
            if (InterstitialSingleton.mInterstitialAd == null) {
                val adRequest = AdRequest.Builder().build()
                InterstitialAd.load(
                    this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest,
                    object : InterstitialAdLoadCallback() {
                        override fun onAdFailedToLoad(adError: LoadAdError) {
                            adError.toString()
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


    private fun loadCameraRatio() {


        try {
            if (photoMode) {


                if (photoResolutionList == null) {
                    photoResolutionList = cameraPreviewGps?.getPhotoResultion(this)
                }
                // Cycles through the available ratios, wrapping back to the first one
                if (selectedRatio != null) {
                    // Indices run 0 to 6 and wrap, so 6 becomes 0. Every lookup below assumes
                    // photoResolutionList holds at least seven entries.
                    selectedRatio = if (selectedRatio!! < 6) {
                        selectedRatio!! + 1
                    } else {
                        0
                    }

                }

                if (photoResolutionList != null) {
                    getCameraPreviewGps()
                        ?.resolutionDialogClicked(photoResolutionList!![if (selectedRatio != null) selectedRatio!! else 0])
                    // Without stored address data there is nothing to draw on the texture view, so
                    // only the progress overlay is hidden.
                    val data = AppThemePrefrences.appConfig?.get("adressdata") as? AdressData
                    if (data != null) {
                        getCameraPreviewGps()?.mTextureView?.let { settingDataOnUI(data, it) }
                    } else {
                        binding?.progressFrameLayout?.doGone()
                    }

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
     * Photo mode resumes the existing preview. Video mode builds a new GL view and recorder on
     * every call, so releaseVideoCamera must have removed the previous ones first.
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
                // The recorder draws into the GL view just added. Camera and video sizes default
                // to 1280x720, with the back lens.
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


    private fun openPhotoSection() {
        binding?.selectePhotoVideo?.text = getString(R.string.video)
        binding?.photoVideoSelected?.text = getText(R.string.photo)
        binding?.recordCountdown?.visibility = View.GONE
        binding?.includelayout?.wholeContainer?.visibility = View.VISIBLE
        binding?.wrapView?.let { ViewGoneWithAnimation(it) }
        binding?.cameraTextureView?.let { ViewVisibleWithAnimation(it) }
        // The video recorder and its GL view are released before the photo preview is resumed.
        releaseVideoCamera()
        if (!checkCameraAvailableWithoutToast()) {
            cameraPreviewGps?.onResumed()
        }

    }


    fun openSetting(resultLauncher: ActivityResultLauncher<Intent>) {
        // Opens this app's own details page in system settings, addressed by its package name.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            val uri = Uri.fromParts("package", applicationContext.packageName, null)
            data = uri
        }
        resultLauncher.launch(intent)
    }

    private fun openVideoSection() {
        binding?.selectePhotoVideo?.text = getString(R.string.photo)
        binding?.photoVideoSelected?.text = getString(R.string.video)
        setUpCameraForVideo()
        // Fullscreen is set only when switching into video mode.
        getWindow().setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
        )

    }


    /**
     * Order matters: pause the GL view, stop then release the recorder, then detach the view.
     * Nulling both fields makes a repeated call a no-op.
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
     * Does nothing when the permission is already granted, so no dialog is shown twice.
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

}
