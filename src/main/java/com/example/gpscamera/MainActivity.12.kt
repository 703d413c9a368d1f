package com.example.gpscamera

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import com.example.gpscamera.data.AdressData
import com.example.gpscamera.databinding.ActivityMainBinding
import com.example.gpscamera.gpsvideo.gpuvideoandroid.filter.GlBitmapOverlaySample
import com.example.gpscamera.helper.ConnectivityManagerHelper
import com.example.gpscamera.interfaces.CameratoActivityListener
import com.example.gpscamera.interfaces.RecyclerViewListener
import com.example.gpscamera.utils.GpsUtils
import com.google.android.material.imageview.ShapeableImageView
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainActivity : AppCompatActivity(), CameratoActivityListener,
    RecyclerViewListener {
    val handler: Handler by lazy { Handler(mainLooper) }
    private var relativecontainer: RelativeLayout? = null
    private var shapeableImageView: ShapeableImageView? = null
    private var mLastHandledOrientation = 0
    private var mapImageView: ShapeableImageView? = null
    private var tempdata: com.example.gpscamera.data.AdressData? = null
    internal var binding: ActivityMainBinding? = null
    private var cameraPreviewGps: CameraPreviewGps? = null
    private var frameContainerLayout: FrameLayout? = null

    private var glBitmapOverlaySample: GlBitmapOverlaySample? = null

    private var photoMode = false
    private var margin_top: Int? = null
    private var margin_bottom: Int? = null

    internal var filepath = "/storage/emulated/0/Android/data/com.example.gpscamera/files/Movies/myvideo.mp4"

    internal var lastPhotoVideoPath: String? = null

    private lateinit var mCameraImpl: MyCameraImpl


    private fun onCreateLambda1(result: ActivityResult) {

    }

    private fun isPermissionGranted(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
    }

    private fun goneProgressLambda15() {
        binding?.progressFrameLayout?.doGone()
    }

    private fun initButtonsLambda49(view: View) {
        onBackPressed()
    }

    private fun initButtonsLambda52(view: View) {
        toggleFlash()
    }

    private fun initViewModelLambda19(alpha: Float?) {
        // A null alpha throws here instead of being skipped.
        binding?.redDot?.alpha = alpha!!
    }

    private fun initViewModelLambda22(countdown: String?) {
        // A null countdown leaves the previous text on screen.
        if (countdown != null) {
            binding?.recordCountdown?.text = countdown
        }
    }

    private fun runnableLambda48() {
        run()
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
        // A null camera count counts as one camera, so the button is hidden whenever there is at
        // most one camera.
        binding?.toggleCamera?.doInvisibleIf(
            (mCameraImpl.countOfCameras ?: 1) <= 1
        )
    }


    /**
     * Resets the camera.
     */
    private fun onPauseWork() {
        resetCamera()
    }


    /**
     * When the network becomes available, flags that a new location hit is required
     * and, in photo mode, requests location updates again.
     */
    private fun retryWhenNetwork() {
        ConnectivityManagerHelper.registerNetworkCallback(
            applicationContext
        ) { networkCapabilities ->
            GpsUtils.new_hit_required = true
            // Location updates are re-requested only in photo mode. The video path relies only on
            // the flag above.
            if (photoMode){
                cameraPreviewGps?.requestLocationUpdatesOnImage()
            }

        }
    }

    private fun setOnTouchAnimationListener(view: View, action: () -> Unit) {
        view.setOnTouchListener(object : View.OnTouchListener {
            // Every event is consumed, so click listeners on the same view never fire. The action
            // runs on ACTION_UP only, and a cancelled gesture just restores the scale.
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

    private fun setOnTouchAnimationListenerNew(view: View, action: () -> Unit) {
        view.setOnTouchListener(object : View.OnTouchListener {
            // Same consume-everything rule as the scaling listener, but it fades the view instead
            // of shrinking it.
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
        // This scope is not tied to the activity, so the work continues after the activity is
        // gone.
        CoroutineScope(Dispatchers.IO).launch {
            val notificationUserUnActive = RemoteConfig.notificationUserUnActive(applicationContext)
            // Converts hours to milliseconds, so 2 hours gives 7,200,000.
            GpsUtils.REPEAT_INTERVAL = notificationUserUnActive * 60 * 1000 * 60
            cancelJobSchedulerService()
        }
    }

    private fun startRecordingBtn() {

        CoroutineScope(Dispatchers.IO).launch {


            // The file path is resolved off the main thread, and only then does the timer start on
            // Main. This way the recording never starts with a stale path.
            filepath = settingFilePath()
            "k-4 : $filepath".d()
            withContext(Dispatchers.Main) {
                timer()
            }


        }
    }

    private fun setUpCameraViewForVideo() {
        // Marshals the view setup onto the UI thread because callers may be on a background
        // thread.
        runOnUiThread(this::setUpCameraViewForVideoLambda66)
    }

    override fun openActivityagian() {
        // Starts a fresh instance of this same activity on top of the current one.
        startActivity(Intent(this, MainActivity::class.java))
    }

    private fun settingDataOnUI(data: AdressData, gps: AutoFitTextureViewGps) {
        // Views may only be touched on the UI thread, so the update is posted there. The gps
        // argument is not used.
        runOnUiThread { settingDataOnUILambda63(data) }
    }

    private fun settingTextAndBgColor() {


        // lifecycleScope cancels this work when the activity is destroyed.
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
                    // Template alphas are transparency percentages, so 30 becomes an opacity of
                    // 0.7. A null template or null alpha throws here, and the catch below then
                    // leaves the views unchanged.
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


                withContext(Dispatchers.Main) {
                    relativecontainer?.let { container ->
                        bgcolor?.let { container.setBackgroundColor(Color.parseColor(it)) }
                        // Scales the 0..1 opacity to a drawable alpha of 0..255, so 0.7 gives 178.
                        // Set after the color so it acts on the background just applied.
                        container.background?.alpha = ((bgalpha ?: 1f) * 255).toInt()
                        // Only direct TextView children are tinted. Text views nested inside other
                        // layouts keep their own color and alpha.
                        for (i in 0 until container.childCount) {
                            val child = container.getChildAt(i)
                            if (child is TextView) {
                                textcolor?.let { child.setTextColor(Color.parseColor(it)) }
                                child.alpha = alpha ?: 1f
                            }
                        }
                    }
                }


            } catch (_: Exception) {
            }
        }
    }

    /**
     * Loads the last photo or video thumbnail if there is any.
     */
    private fun setupPreviewImage() {


        lifecycleScope.launch(Dispatchers.IO) {


            // Re-read from GpsUtils on every call, so the thumbnail follows the latest saved
            // capture.
            lastPhotoVideoPath =GpsUtils.LAST_PHOTO_PATH_STATIC
            // The existence check runs on IO so a deleted file never reaches the image view and
            // disk access stays off the main thread.
            if (lastPhotoVideoPath != null && File(lastPhotoVideoPath!!).exists()) {
                withContext(Dispatchers.Main) {
                    lastPhotoVideoPath?.let { path ->
                        shapeableImageView?.setImageURI(Uri.fromFile(File(path)))
                    }
                }
            }

        }
    }

    fun manageDrawer() {

        binding?.hamB?.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}

            override fun onDrawerOpened(drawerView: View) {}

            override fun onDrawerClosed(drawerView: View) {}

            override fun onDrawerStateChanged(newState: Int) {}
        })
    }

    private fun onCreateCodeLambda16() {

            loadInterstitial()



    }


    private fun onUpdate() {

        CoroutineScope(Dispatchers.IO).launch {

            val updateTime = RemoteConfig.getUpdateTime(this@MainActivity)
            "onCreate: u-2 = $updateTime".d()
            "onUpdate: $updateTime".d()
            appUpdateTimeFun(updateTime)
        }

    }

    fun getCameraPreviewGps(): CameraPreviewGps? {
        return cameraPreviewGps
    }

    fun setCameraPreviewGps(cameraPreviewGps: CameraPreviewGps?) {
        this.cameraPreviewGps = cameraPreviewGps
    }

    fun getFrameContainerLayout(): FrameLayout? {
        return frameContainerLayout
    }

    fun setFrameContainerLayout(frameContainerLayout: FrameLayout?) {
        this.frameContainerLayout = frameContainerLayout
    }

    fun getGlBitmapOverlaySample(): GlBitmapOverlaySample? {
        return glBitmapOverlaySample;
    }

    fun getShapeableImageView(): ShapeableImageView? {
        return this.shapeableImageView

    }

    fun getMapImageView(): ShapeableImageView? {
        return mapImageView

    }

    fun getMargin_top(): Int? {
        return margin_top

    }

    fun getMargin_bottom(): Int? {
        return margin_bottom

    }

    fun getRelativecontainer(): RelativeLayout? {
        return this.relativecontainer

    }

    fun getMLastHandledOrientation(): Int {
        return this.mLastHandledOrientation

    }

    fun getTempdata(): AdressData? {
        return this.tempdata
    }
}
