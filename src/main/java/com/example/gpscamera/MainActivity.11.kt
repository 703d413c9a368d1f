package com.example.gpscamera

import android.Manifest
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.CountDownTimer
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import com.example.gpscamera.data.AdressData
import com.example.gpscamera.database.PhotoData
import com.example.gpscamera.database.PhotoDatabase
import com.example.gpscamera.databinding.ActivityMainBinding
import com.example.gpscamera.helper.GpsHelper
import com.example.gpscamera.interfaces.CameratoActivityListener
import com.example.gpscamera.interfaces.MyPreviewGps
import com.example.gpscamera.interfaces.RecyclerViewListener
import com.example.gpscamera.utils.GpsUtils
import com.example.gpscamera.viewmodel.CameraViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainActivity : AppCompatActivity(), CameratoActivityListener,RecyclerViewListener {

    private var binding: ActivityMainBinding? = null
    private val crossHair: CrossHair by lazy { CrossHair(this) }

    private var mPreview: MyPreviewGps? = null
    private var mIsCameraAvailable = false
    private val notificationPermissionCode = 41
    private val micPermissionCode = 51
    private var newUser = false
    private var viewModel: CameraViewModel? = null
    private var tempdata: AdressData? = null
    private var seconds = 0
    private var countDownTimer: CountDownTimer? = null
    private var hasCameraPermission = false
    private var stopRecordingBtnClicked = false
    private var photoMode = true


    private val imageResourceIds by lazy {
        listOf(
            R.drawable.image,
            R.drawable.image_1,
            R.drawable.image_2,
            R.drawable.image_3,
            R.drawable.image_4,
            R.drawable.image_5
        )
    }
    private var lastPhotoVideoPath: String? = null

    private val runnable = Runnable { run() }

    // One countdown tick: shows the remaining seconds, takes the shot when it reaches zero
    fun run() {
        // Seconds drop before the check, so a countdown starting at 3 shows 2, then 1, and the
        // third call takes the shot.
        seconds--
        if (seconds > 0) {
            // Re-posts itself every 1000 ms while time remains, and keeps the shutter disabled so
            // a countdown cannot be started twice.
            handler?.postDelayed(runnable, 1000)
            binding?.shutter?.isEnabled = false
            binding?.countdownTextView?.visibility = View.VISIBLE
            binding?.countdownTextView?.text = seconds.toString()

        } else {
            binding?.countdownTextView?.visibility = View.GONE
            binding?.shutter?.isEnabled = true
            shutterPressed()
            // Drops any tick still queued, so the shot fires once per countdown.
            handler.removeCallbacks(runnable)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        try {
            if ((grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                // The camera permission is checked again here rather than taken from grantResults,
                // and the camera starts only when it is granted.
                if (requestCode == 34) {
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

                if (requestCode == 111) {

                    // Both location results must be granted. Otherwise both are requested again
                    // with code 111, so this branch runs again on the next answer.
                    if ((grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED)) {

                        handleShutter()
                    } else {
                        ActivityCompat.requestPermissions(
                            this,
                            arrayOf(
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION
                            ),
                            111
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
                if (requestCode == micPermissionCode) {
                    startRecordingBtn()
                    return
                }

            } else
                if (requestCode == notificationPermissionCode) {

                    // On denial, only the notification and microphone codes open a dialog. Other
                    // denied requests are ignored.
                    invokeCustomDialog(requestCode)


                } else if (requestCode == micPermissionCode) {

                    invokeCustomDialog(requestCode)
                }


        } catch (_: Exception) {
        }

    }


    override fun onResume() {
        super.onResume()
        GpsUtils.hasPermissions(this, GpsUtils.permissionImage)
        // Clears the stop flag so a recording stopped before the pause does not block the next
        // one.
        stopRecordingBtnClicked = false
        onResumeWork()
        showPreLoadBannerAd()
    }


    override fun onStop() {
        super.onStop()
        try {
            savingDataWhenExiting()
            countDownTimer?.cancel()
            // The video camera is released only in video mode. Photo mode keeps it.
            if (!photoMode) {
                releaseVideoCamera()
                viewModel?.stopRecordingUI()
            }
            scheduleRecentAddVideoWorker()

        } catch (_: Exception) {
        }
    }

    override fun onTap() {
        hideSetting()
        hideExposer()
    }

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
        // All eight icons turn over the same 22 ms and run together, so they finish aligned.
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
     * Failures are printed and not rethrown, so the caller cannot tell whether the row was stored.
     */
    suspend fun savePhotoData(photoData: PhotoData) {
        try {
            val db = PhotoDatabase.getDatabase(this)
            db.photoDao().insert(photoData)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setFlashAvailable(hasFlash: Boolean) {
        if (hasFlash) {
            binding?.toggleFlash?.let { doVisible(it) }
        } else {
            binding?.toggleFlash?.let { doGone(it) }
            // Without a flash, the icon and the preview state are reset to off, so a hidden button
            // never leaves the flash set.
            binding?.toggleFlash?.setImageResource(R.drawable.flashoff)
            mPreview?.setFlashlightState(0)
        }
    }

    override fun setLayout(data: AdressData?, gps: AutoFitTextureViewGps) {
        // A null result keeps the last address shown. The container is hidden only if no address
        // has ever arrived.
        if (data != null) {
            tempdata = data
            settingDataOnUI(data, gps)
            val lat = data.latitude
            val long = data.longitude
            GpsUtils.setMapImage(
                lat,
                long,
                this@MainActivity,
                binding?.includelayout?.mapImageView
            )
        } else
            if (tempdata == null) {
                binding?.includelayout?.wholeContainer?.visibility = View.GONE
            }

    }

    fun showNOPermissionDialog(loading: Boolean) {
        binding?.progressBar?.visibility = View.GONE
        binding?.loadingText?.visibility = View.GONE
        binding?.locationText?.visibility = View.VISIBLE
        // In both cases the loading indicators are hidden. true shows the no-permission panel in
        // place of the address.
        if (loading) {
            binding?.adressContainerParent?.visibility = View.GONE
            binding?.noLocationPermissionDialog?.visibility = View.VISIBLE
        } else {
            binding?.adressContainerParent?.visibility = View.VISIBLE
            binding?.noLocationPermissionDialog?.visibility = View.GONE
        }
    }

    private fun checkCameraAvailable(): Boolean {

        // Returns mIsCameraAvailable unchanged, as does checkCameraAvailableWithoutToast.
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


    private fun checkLocationEnable() {
        val activity: MainActivity = this
        GpsHelper(this).turnGPSOn { isGPSEnable -> // turn on GPS
            checkLocationEnableLambda18(activity, isGPSEnable)
        }

    }

    private fun clickListenersLambda32(activity: MainActivity, it: View?) {
        activity.loadCameraRatio()
    }

    private fun clickListenersLambda33(activity: MainActivity, it: View?) {
        activity.timer()
    }

    private fun clickListenersLambda36(activity: MainActivity, it: View?) {
        activity.binding?.hamB?.openDrawer(GravityCompat.START)
    }

    private fun clickListenersLambda38(activity: MainActivity, it: View?) {
        // The callback is empty, so only the change itself matters here.
        activity.crossHair.change(object : () -> Unit {
            override fun invoke() {

            }

        })
    }

    private fun clickListenersLambda39(activity: MainActivity, it: View?) {
        activity.crossHair.change(object : () -> Unit {
            override fun invoke() {

            }

        })
    }

    private fun exitAppBottomSheetLambda58(it: DialogInterface?) {
        AppDialogManager.onExitDialogDismissed()
    }

    private fun exitAppBottomSheetLambda59(activity: MainActivity, it: View) {
        activity.finish()
    }

    private fun exitAppBottomSheetLambda60(exitdialog: BottomSheetDialog, it: View) {
        exitdialog.dismiss()
    }

    private fun gettingSharedPrefences(){
        // Runs on the IO dispatcher, so these fields are written off the main thread. Any
        // exception is dropped silently.
        CoroutineScope(Dispatchers.IO).launch {
            try {

                lastPhotoVideoPath =
                    GpsUtils.getSharedPreference(this@MainActivity, "lastPhotoVideoPath")
                lastitemselected =
                    GpsUtils.getIntSharedPreference(this@MainActivity, "filterselected")
                // A missing "newuser" entry counts as a new user.
                newUser = GpsUtils.GetBooleanSharedPreference(this@MainActivity, "newuser", true)
                // The static path is overwritten only by a stored value, so an existing one
                // survives a missing preference.
                if (lastPhotoVideoPath != null) {
                    GpsUtils.LAST_PHOTO_PATH_STATIC = lastPhotoVideoPath
                }
                // The key is fetched only while the static field is still null, so it is requested
                // at most once per process unless reset.
                if (GpsUtils.GOOGLE_MAP_API_KEY == null) {
                    GpsUtils.GOOGLE_MAP_API_KEY =
                        RemoteConfig.getApiKeyid(applicationContext)
                }
            } catch (e: Exception) {
            }
        }
    }

    private fun goneProgress() {
        val activity: MainActivity = this
        // The progress view is cleared after a fixed 7000 ms, whether or not loading has finished.
        binding?.progressFrameLayout?.postDelayed({ goneProgressLambda15(activity); }, 7000)
    }
}
