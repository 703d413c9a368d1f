package com.example.gpscamera

import android.os.Handler
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.example.gpscamera.databinding.ActivityMainBinding
import com.example.gpscamera.interfaces.CameratoActivityListener
import com.example.gpscamera.interfaces.MyPreviewGps
import com.example.gpscamera.interfaces.RecyclerViewListener
import com.example.gpscamera.utils.GpsUtils
import com.example.gpscamera.viewmodel.CameraViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Camera screen that switches between photo and video modes and rearranges its controls to match
 * the state held in CameraViewModel.
 */
class MainActivity : AppCompatActivity(), CameratoActivityListener, RecyclerViewListener {

    var binding: ActivityMainBinding? = null
    private var mIsCameraAvailable = false
    var lastPhotoVideoPath: String? = null
    var viewModel: CameraViewModel? = null
    private var mCameraImpl: MyCameraImpl? = null
    private var mTimerHandler: Handler? = null
    private var mFadeHandler: Handler? = null
    private var mPreview: MyPreviewGps? = null
    private var mLastHandledOrientation = 0
    private var photoMode = false
    private var filterVisibleInVideoCase = false
    private var stopRecordingBtnClicked = false

    companion object {
        /**
         * Companion fields belong to the class, not the instance, so they keep their values when
         * the activity is recreated in the same process.
         */
        private var lastitemselected = 0
        private var lastitemselectedVideo=0
    }

    private fun initCamera() {
        try {
            lastitemselected=0
            // The preview is only created when the texture view is available
            mPreview = binding?.cameraTextureView?.let { textureView ->
                CameraPreviewGps(this, textureView, this).also { preview -> setCameraPreviewGps(preview) }
            }
            // When there is no binding or texture view, mPreview is null and this cast throws, so
            // the catch skips the handler, preview image and flash setup below.
            binding?.viewHolder?.addView(mPreview as ViewGroup)
            mPreview?.setIsImageCaptureIntent(false)
            mTimerHandler = Handler()
            mFadeHandler = Handler()
            setupPreviewImage()

            val turnFlashOffAtStartup: Boolean = GpsUtils.GetBooleanSharedPreference(this,"turnFlashOffAtStartup",false)

            // With the startup option on, the flash starts at 0 whatever state is stored; the
            // stored state itself is left as it is.
            val flashlightState = if (turnFlashOffAtStartup) {
                0
            }
            else {
                GpsUtils.getIntSharedPreference(this,"flashLightState")
            }

            // The preview and the flash control get the same value so the UI matches the hardware.
            mPreview?.setFlashlightState(flashlightState)
            updateFlashlightState(flashlightState)


        } catch (e: Exception) {

        }

    }

    private fun initVariables() {
        mIsCameraAvailable = false
        lastPhotoVideoPath = GpsUtils.LAST_PHOTO_PATH_STATIC
        mLastHandledOrientation = 0
        mCameraImpl = MyCameraImpl(applicationContext)


    }




    private fun initViewModel() {
        viewModel = ViewModelProvider(this)[CameraViewModel::class.java]
        // Observers are bound to this activity's lifecycle and stop receiving updates once it is
        // destroyed.
        viewModel?.redDotAlpha?.observe(this) { alpha ->
            binding?.redDot?.alpha = alpha
        }
        viewModel?.isInPhotoState()?.observe(this, Observer { isPhotoMode ->
            try {
                if (isPhotoMode) {
                    lastitemselectedVideo = 0
                    photoMode = true
                    binding?.shutter?.visibility = View.VISIBLE
                    binding?.btnRecord?.visibility = View.GONE


                    // Pending work is paused before the new section opens, so nothing from the
                    // previous mode keeps running into it.
                    onPauseWork()
                    openPhotoSection()


                    CoroutineScope(Dispatchers.IO).launch {
                            withContext(Dispatchers.Main) {
                            }
                        }

                    // Either settings panel is closed on a mode switch, whichever mode was left.
                    val isAnySettingVisible =
                        binding?.settingLayout?.visibility == View.VISIBLE ||
                                (binding?.settingLayoutVideo?.visibility == View.VISIBLE)

                    if (isAnySettingVisible) {
                        hideSetting()
                    }

                } else {

                    onPauseWork()
                    // Entering video mode always turns the flash off in the preview; the stored
                    // preference is left unchanged.
                    mPreview?.setFlashlightState(0)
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
        // While recording, the controls that switch camera, mode, filters or settings are hidden,
        // and only the stop button, red dot and countdown stay visible.
        viewModel?.isRecording()?.observe(this, Observer { isRecording ->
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
                if (filterVisibleInVideoCase){
                    binding?.openfilters?.setTopDrawable(R.drawable.filter_icon_green)
                    binding?.openfilters?.setTextColor(ContextCompat.getColor(this, R.color.active_green))
                }
                else {
                    binding?.openfilters?.setTopDrawable(R.drawable.filter_icon)
                    binding?.openfilters?.setTextColor(ContextCompat.getColor(this, R.color.white))
                }

                // The record button comes back only in video mode, because photo mode shows the
                // shutter instead.
                if(!photoMode){
                    binding?.btnRecord?.visibility=View.VISIBLE
                }

                // The mode selector is shown again only after the stop button was used; otherwise
                // it stays hidden.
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

    private fun invokeCustomDialog(index: Int) {
        try {
            // Any failure while building or showing the dialog is swallowed, so no dialog appears.
            RoundedCornerAlertBox(this, index).show()
        } catch (e: Exception) {
            e.toString()
        }
    }



}
