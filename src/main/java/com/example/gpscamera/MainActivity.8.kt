package com.example.gpscamera

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.example.gpscamera.data.AdressData
import com.example.gpscamera.data.TemplateSeleted
import com.example.gpscamera.databinding.ActivityMainBinding
import com.example.gpscamera.gpsvideo.gpuv.camerarecorder.CameraRecordListener
import com.example.gpscamera.gpsvideo.gpuv.camerarecorder.GPUCameraRecorderBuilder
import com.example.gpscamera.gpsvideo.gpuv.camerarecorder.LensFacing
import com.example.gpscamera.gpsvideo.gpuvideoandroid.GPUCameraRecorder
import com.example.gpscamera.gpsvideo.gpuvideoandroid.widget.SampleCameraGLView
import com.example.gpscamera.interfaces.CameratoActivityListener
import com.example.gpscamera.interfaces.MyPreviewGps
import com.example.gpscamera.interfaces.RecyclerViewListener
import com.example.gpscamera.notification.FetchLastAddedDataService
import com.example.gpscamera.utils.GpsUtils
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainActivity : AppCompatActivity(), CameratoActivityListener, RecyclerViewListener {

    var binding: ActivityMainBinding? = null
    private var frameContainerLayout: FrameLayout? = null
    var gpuCameraRecorder: GPUCameraRecorder? = null
    private var mPreview: MyPreviewGps? = null
    var sampleGLView: SampleCameraGLView? = null
    private var sound: Boolean? = null
    private var time = 0
    private var imageCaptured = false
    private var lensFacing: LensFacing? = LensFacing.BACK
    /**
     * Camera and video sizes both start at 1920×1080 and are passed unchanged to the recorder
     * builder.
     */
    private var cameraWidth = 1920
    private var cameraHeight = 1080
    private var videoWidth = 1920
    private var videoHeight = 1080
    private var photoMode = false


    private val cameraRecordListener: CameraRecordListener = object : CameraRecordListener {
        override fun onGetFlashSupport(flashSupport: Boolean) {
            // The callback can arrive off the main thread, so the view change is posted to the UI
            // thread.
            runOnUiThread { binding?.flash?.isEnabled = flashSupport }
        }

        override fun onRecordComplete() {
            runOnUiThread {

                // The address overlay is hidden after recording only while GpsUtils.AnywhereFixed
                // is set.
                if (GpsUtils.AnywhereFixed) {
                    binding?.includelayout?.adressSubheading?.doGone()
                    binding?.includelayout?.frameContainerLayout?.doGone()
                    binding?.includelayout?.wholeContainer?.setVisibility(View.INVISIBLE)
                }
            }
        }

        override fun onRecordStart() {
        }

        override fun onError(exception: java.lang.Exception?) {
            Log.e("MainActivity", "onError: " + exception.toString())
        }

        override fun onCameraThreadFinish() {
        }
    }

    private fun savingDataWhenExiting() {
        // Skips the save when the activity is already destroyed.
        if (isDestroyed) {
            return
        }
        // This scope is not tied to the activity lifecycle, so the preference writes finish even
        // if the activity is destroyed meanwhile.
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
            // The template object is stored only when the first two templates are present. The
            // selected index below is stored in every case.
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

    private fun resetCamera() {
        try {
            if (photoMode) {
                // The flashlight is switched off before the preview pauses.
                mPreview?.setFlashlightState(0)
                mPreview?.onPaused()
                imageCaptured = true
            } else {
                // The GL view is paused before the recorder it renders for is stopped and
                // released.
                sampleGLView?.onPause()
                // Stopping and releasing happen off the main thread. The recorder is set to null
                // before the rebuild, so the touch listener returns early until the new one
                // exists.
                lifecycleScope.launch(Dispatchers.IO) {
                    gpuCameraRecorder?.stop()
                    gpuCameraRecorder?.release()
                    gpuCameraRecorder = null
                    // The rebuild replaces views in the layout, so it must run on the main thread.
                    withContext(Dispatchers.Main) {
                        setUpCameraForVideo()
                    }
                }
            }
        } catch (e: Exception) {
        }
    }


    private fun scheduleRecentAddVideoWorker() {
        try {
            val serviceName = ComponentName(
                packageName,
                FetchLastAddedDataService::class.java.name
            )
            val scheduler: JobScheduler =
                getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
            // Scheduling again with job id 125 replaces any pending job that has the same id, so
            // repeated calls do not stack copies.
            val builder = JobInfo.Builder(125, serviceName)
            builder.setRequiresCharging(false)
                .setPeriodic(GpsUtils.REPEAT_INTERVAL)
                .setPersisted(true)
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_NONE)
            // This second call replaces the period set in the chain above. Its second argument is
            // the flex length in milliseconds, and TimeUnit.HOURS.toHours(24) evaluates to 24.
            builder.setPeriodic(GpsUtils.REPEAT_INTERVAL, TimeUnit.HOURS.toHours(24))
            scheduler.schedule(builder.build())
        } catch (e: Exception) {
            e.toString()
        }
    }

    private fun setSoundButton() {

        // A null sound value is treated the same as off.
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


    private fun setUpCameraForVideo() {
        try {
            binding?.cameraTextureView?.visibility = View.GONE
            binding?.wrapView?.let { ViewVisibleWithAnimation(it) }
            setUpCameraViewForVideo()
        } catch (e: Exception) {
            Toast.makeText(this, "sut up camera error", Toast.LENGTH_SHORT).show()
        }
        // This builder still runs after a failed view setup, using whatever sampleGLView holds at
        // that point.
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
    fun setUpVideoCameraView(activity: MainActivity) {
        try {
            // The old GL view is removed first so only one preview surface is attached to
            // wrapView.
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
            "print = 4 = " + activity.sampleGLView
            activity.binding?.wrapView?.addView(activity.sampleGLView)
        } catch (e: Exception) {
            Toast.makeText(activity.applicationContext, "video camera error", Toast.LENGTH_SHORT)
                .show()
            Crashlytics.log("error in setup the video camera")
        }
    }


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

            // Index 1 or 2 picks its own note. Any other value, including 0, shows note3.
            when (GpsUtils.TEMPLATE_SELECTED_STATIC) {
                1 -> includelayout?.noteText?.text = adressData.note1
                2 -> includelayout?.noteText?.text = adressData.note2
                else -> includelayout?.noteText?.text = adressData.note3
            }
            if (GpsUtils.TEMPLATE_SELECTED_STATIC == 1) {
                // A missing bottomEnable defaults to true only for template1. For the other
                // templates a null counts as not enabled.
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
}
