package com.example.gpscamera

import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.icu.text.SimpleDateFormat
import android.os.Handler
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.example.gpscamera.data.AdressData
import com.example.gpscamera.databinding.ActivityMainBinding
import com.example.gpscamera.gpsvideo.gpuvideoandroid.GPUCameraRecorder
import com.example.gpscamera.helper.TouchAnimationListener
import com.example.gpscamera.inappupdate.getActivityIsAlive
import com.example.gpscamera.interfaces.CameratoActivityListener
import com.example.gpscamera.interfaces.MyPreviewGps
import com.example.gpscamera.interfaces.RecyclerViewListener
import com.example.gpscamera.notification.GenericNotificationManager
import com.example.gpscamera.notification.NotificationModel
import com.example.gpscamera.utils.GpsUtils
import com.example.gpscamera.viewmodel.CameraViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.imageview.ShapeableImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Date
import java.util.Locale
import o5.a_2

class MainActivity : AppCompatActivity(), CameratoActivityListener,
    RecyclerViewListener {
    private var tempdata: AdressData? = null


    var gpuCameraRecorder: GPUCameraRecorder? = null
    var viewModel: CameraViewModel? = null


    private var stopRecordingBtnClicked: Boolean = false

    private var photoMode: Boolean = false


    private var exposerIsGone = false


    private var newUser = false

    private val micPermissionCode = 0

    private fun createWelcomeNotification() {
        try {
            // The preference is cleared before the notification is posted, so a failure in posting
            // is swallowed and not retried.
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


    var binding: ActivityMainBinding? = null


    var lastPhotoVideoPath: String? = null

    fun drawingBitmap() {

        try {
            tempdata?.let {
                // Template numbers other than 1 and 2 fall through to template3, and a null
                // template counts as bottom disabled.
                val bottomEnabled = when (GpsUtils.TEMPLATE_SELECTED_STATIC) {
                    1 -> GpsUtils.template1?.bottomEnable == true
                    2 -> GpsUtils.template2?.bottomEnable == true
                    else -> GpsUtils.template3?.bottomEnable == true
                }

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
                val view = findViewById<View>(R.id.includelayout)
                // Render the stamp layout off the main thread, then apply it on the main thread
                if (bottomEnabled) {
                    // The layout is rasterised on a background dispatcher, and the result is
                    // applied on the main thread.
                    lifecycleScope
                        .launch(Dispatchers.Default) {
                            val bitmap = view.getViewBitmap()
                            withContext(Dispatchers.Main) {
                                drawingBitmap1(bitmap)
                            }
                        }


                } else {
                    lifecycleScope
                        .launch(Dispatchers.Default) {
                            val bitmap = view.getViewBitmap()
                            withContext(Dispatchers.Main) {
                                drawingBitmap2(bitmap)
                            }
                        }
                }

            }

            binding?.includelayout?.wholeContainer?.visibility = View.GONE
            binding?.progressFrameLayout?.doGone()

        } catch (_: Exception) {
        }
    }


    private var shapeableImageView: ShapeableImageView? = null

    private var mPreview: MyPreviewGps? = null


    private fun exitAppBottomSheet() {
        val adHelper = a_2.a
        adHelper.f()

        val dialog = BottomSheetDialog(this, R.style.BootomSheetDialogTheme)
        dialog.setContentView(layoutInflater.inflate(R.layout.exit_app_bottom_sheet, null))
        val bottomSheetFrame = dialog.findViewById<View>(com.geotag.gpscamera.R.id.design_bottom_sheet)
        val adparentId = dialog.findViewById<FrameLayout>(R.id.bannerAdContainer)
        dialog.setOnKeyListener { _: DialogInterface, keyCode: Int, event: KeyEvent? ->
            when {
                // Only ACTION_UP is handled, so one back press acts once rather than on both down
                // and up; returning true consumes the key.
                keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_UP -> {
                    if (this.getActivityIsAlive()) {
                        dialog.dismiss()
                    }
                    // finish() runs even if the dialog was not dismissed.
                    this.finish()
                    true
                }

                else -> false
            }
        }



        adparentId?.let {
            adHelper.c(it)
        }


        dialog.setOnDismissListener {
        }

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
            // A peek height of the full screen height, together with STATE_EXPANDED, makes the
            // sheet open fully rather than half-shown.
            behavior.peekHeight = Resources.getSystem().displayMetrics.heightPixels
        }

        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()
    }


    companion object {
        var lastitemselectedVideo = 0
    }

    private fun filtersListGone() {

        // The shared companion index is reset along with hiding both filter lists.
        lastitemselectedVideo = 0
        binding?.filterListRecyclerviewVideo?.visibility = View.GONE
        binding?.filterListRecyclerview?.visibility = View.GONE
        binding?.photoVideoSelected?.visibility = View.VISIBLE
        binding?.selectePhotoVideo?.visibility = View.VISIBLE
        binding?.openfilters?.setTopDrawable(R.drawable.filter_icon)
        binding?.openfilters?.setTextColor(ContextCompat.getColor(this, R.color.white))
    }

    /**
     * Returns null for a null view or when bitmap creation fails, for example on zero width or
     * height. ARGB_8888 costs 4 bytes per pixel, so 1080×200 takes 864,000 bytes.
     */
    private fun View?.getViewBitmap(): Bitmap? {
        if (this == null) return null
        return try {

            val bitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888)
            val c = Canvas(bitmap)
            this.draw(c)
            c.save()
            bitmap
        } catch (_: Exception) {
            null
        }
    }

    private var imageCaptured: Boolean = false


    private fun handleShutter() {

        imageCaptured = false
        binding?.imageLoader?.visibility = View.VISIBLE
        // The last-photo button stays inactive until this fires one second after the shutter
        // press, because imageCaptured is false until then.
        Handler().postDelayed({
            binding?.imageLoader?.visibility = View.GONE
            imageCaptured = true
        }, 1000)

        // If formatting throws, the stamp falls back to the time already held in tempdata, or null
        // when there is none.
        var timeStamp = tempdata?.time


        try {
        val timestampMillis = System.currentTimeMillis()
            // Pattern gives a two-digit day, month and year, three spaces, then a 12-hour time
            // with AM/PM marker and zone name, in the device locale.
            timeStamp = SimpleDateFormat(
                "dd/MM/yy   hh:mm a z",
                Locale.getDefault()
            ).format(Date(timestampMillis))
        } catch (_: Exception) {

        }



        // The stamp text is set before the picture is requested so the captured frame carries the
        // press time.
        binding?.includelayout?.dataTime?.text = timeStamp

        mPreview?.tryTakePicture()
    }

    var time = 0


    private fun hideExposer() {
        // The control is shown first and hidden again only while exposerIsGone is set.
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

    private fun initButtons() {
        binding?.btnBack?.setOnClickListener {
            finish()
        }
        binding?.toggleCamera?.setOnTouchListener(object : TouchAnimationListener() {
            override fun onClick() {
                toggleCamera()
            }
        })
        binding?.rlLastphoto?.setOnClickListener {
            if (imageCaptured) {
                filtersListGone()

                val i = Intent(this, PhotoFolderActivity::class.java)
                i.putExtra("show_last_photo", true)
                // The photo folder screen opens on the photo fragment in photo mode, otherwise on
                // the video fragment.
                i.putExtra("FRAGMENT_TO_OPEN", if (photoMode) "fragment1" else "fragment2")
                startActivity(i)
                lastPhotoVideoPath = GpsUtils.LAST_PHOTO_PATH_STATIC
            }

        }
        binding?.toggleFlash?.setOnClickListener {
        }
        binding?.shutter?.setOnTouchListener(object : TouchAnimationListener() {
            override fun onClick() {
                time = GpsUtils.getIntSharedPreference(this@MainActivity, "TIMER_STATE")
                if (time == 0) {
                    shutterPressed()
                } else {
                    // A stored timer value of 0 captures at once; any other value starts the
                    // countdown from one more than the stored value.
                    startCountdown(time + 1)
                }
            }
        })

        binding?.btnRecord?.setOnClickListener {
            if (viewModel != null) {
                // Without microphone permission, the first tap only requests it with
                // micPermissionCode; recording does not start on that tap.
                if (isPermissionGranted(GpsUtils.permissionMicrophone)) {
                    startRecordingBtn()
                } else {
                    requestPermission(GpsUtils.permissionMicrophone, micPermissionCode)
                }
            }
        }
        binding?.btnRecordStop?.setOnClickListener {
            stopRecordingBtnClicked = true
            if (viewModel != null) {
                // stopRecordingBtnClicked is set even when nothing is recording; the view model
                // and recorder are stopped only while isRecording is true.
                if (viewModel!!.isRecording().value == true) {
                    viewModel!!.stopRecording()
                    gpuCameraRecorder?.stop()
                }
            }
        }
    }


}
