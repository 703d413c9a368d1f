package com.example.gpscamera

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.provider.MediaStore
import android.util.DisplayMetrics
import android.util.Log
import android.view.OrientationEventListener
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import com.example.gpscamera.databinding.ActivityMainBinding
import com.example.gpscamera.gpsvideo.gpuvideoandroid.FilterType
import com.example.gpscamera.gpsvideo.gpuvideoandroid.GPUCameraRecorder
import com.example.gpscamera.inappupdate.InAppUpdate
import com.example.gpscamera.interfaces.CameratoActivityListener
import com.example.gpscamera.interfaces.MyPreviewGps
import com.example.gpscamera.interfaces.RecyclerViewListener
import com.example.gpscamera.utils.GpsUtils

class MainActivity : AppCompatActivity(), CameratoActivityListener, RecyclerViewListener {
    companion object {
         /**
          * This is written by the orientation listener and shared across all instances.
          */
         var targetRotation: Float =0f

        private var limitedImagePermission = false


    }
    private lateinit var orientationListener: OrientationEventListener

    private var screenWidth = 0

    private var wakeLock: PowerManager.WakeLock? = null

    private var imageCaptured = false

    private var filterVisibleInVideoCase = false

    private var isGPS = false




    private var mInAppUpdate: InAppUpdate? = null


    lateinit var permissionLauncherNotification: ActivityResultLauncher<Intent>
    lateinit var permissionLauncherMic: ActivityResultLauncher<Intent>


    private var cameraPreviewGps: CameraPreviewGps? = null

    private var mPreview: MyPreviewGps? = null

    private var photoMode = false

    var binding: ActivityMainBinding? = null


    private val locationSettingsChangeReceiver = LocationSettingsChangeReceiver()




    private fun toggleFlash() {
        if (photoMode) {
            // Photo mode uses the preview's flashlight, and only when the camera check passes.
            if (checkCameraAvailableWithoutToast()) {
                mPreview?.toggleFlashlight()
            }
        } else {

            // In video mode a null recorder or missing flash support makes this a no-op.
            gpuCameraRecorder?.apply {
                if (isFlashSupport) {
                    switchFlashMode()
                }
            }


        }

    }


    private fun updatingAdressLayout() {
        var adressEnable: Boolean?=null
        var dataTimeEnable: Boolean?=null
        var plusCodeEnable: Boolean?=null
        var latLongEnble: Boolean?=null
        var noteEnable: Boolean?=null
        // Any template value other than 1 or 2, including 0, falls through to template3.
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



        // A null template leaves every flag null. Comparing with `== true` treats that as
        // disabled, so all fields are hidden.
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

    var lastPhotoVideoPath :String?=""
    override fun clicked() {
        imageCaptured = true
        binding?.imageLoader?.visibility= View.GONE
        // The static last-photo path is copied before setupPreviewImage() so the preview uses it.
        lastPhotoVideoPath= GpsUtils.LAST_PHOTO_PATH_STATIC
        setupPreviewImage()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        super.onActivityResult(requestCode, resultCode, data)
        // This is reset for every returned result, whatever the request code.
        filterVisibleInVideoCase = false
        // Every result is forwarded here before the GPS request code is checked.
        mInAppUpdate?.onActivityResult(requestCode, resultCode)
            // Both outcomes of the GPS settings request rerun onCreateCode(). Only acceptance
            // shows the loading views first.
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
     * Back closes one thing at a time: first the drawer, then an open settings panel, and only
     * then the exit sheet.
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


    @SuppressLint("MissingPermission", "WrongConstant", "WrongThread", "NewApi", "CutPasteId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        // The flag is only overwritten when the extra is present. Because it lives in the
        // companion object, a value from an earlier instance otherwise carries over.
        if (intent != null && intent.hasExtra("limited_Image_Permission")) {
            limitedImagePermission = intent.getBooleanExtra(
                "limited_Image_Permission",
                false
            )
        }





        // These metrics come from system resources, not this activity's context.
        val displayMetrics: DisplayMetrics = Resources.getSystem().displayMetrics
        screenWidth = displayMetrics.widthPixels
        val parent = binding?.llParentComabined
        val linear = binding?.toolbar
        parent?.viewTreeObserver?.addOnGlobalLayoutListener(@RequiresApi(Build.VERSION_CODES.JELLY_BEAN)
        object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                setMargin_bottom(parent?.height)
                // Global layout fires many times. Removing the listener after the first pass sets
                // the bottom margin once, from the first measured height.
                parent?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
            }
        })

        parent?.viewTreeObserver?.addOnGlobalLayoutListener(
            @RequiresApi(Build.VERSION_CODES.JELLY_BEAN)
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    setMargin_top(linear?.height)
                    // Same one-shot pattern. The toolbar height is read only after layout, when it
                    // is no longer 0.
                    parent?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                }
            })

        orientationListener = object : OrientationEventListener(this) {


            override fun onOrientationChanged(orientation: Int) {

                 // `when` takes the first matching branch, so the shared edges go to the earlier
                 // range: 135 gives 270f, 225 gives 180f, 315 gives 90f. Readings above 315, below
                 // 45 and ORIENTATION_UNKNOWN (-1, device lying flat) all give 0f. For example,
                 // 100 gives 270f.
                 targetRotation = when (orientation) {
                    in 45..135 -> 270f; in 135..225 -> 180f
                    in 225..315 -> 90f
                    else -> 0f
                }
                // The angle is pushed into the preview's static field on every sensor reading,
                // even in video mode.
                CameraPreviewGps.rotation_angle=targetRotation
                rotateIcons(targetRotation)
                "onOrientationChanged: f-5=5 = " + photoMode
                if (photoMode)
                {
                    // Use the angle as it was when the change happened, not when the delay ends
                    val rotation = targetRotation
                    Handler(Looper.getMainLooper()).postDelayed({
                        animateLocationStripRotation(rotation)
                    }, 50)

                }

            }
        }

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
                val data: Intent? = activityResult.data
                if (activityResult.resultCode == RESULT_OK) {
                    if (limitedImagePermission) {
                        if (data != null && data.hasExtra(MediaStore.EXTRA_PICK_IMAGES_LIST)) {
                            // The limited-permission flag is cleared only when the picker list is
                            // returned. A result without it leaves the flag set for the next
                            // launch.
                            limitedImagePermission = false
                            val listOfSelectedImage =
                                data.getParcelableArrayListExtra<Uri>(MediaStore.EXTRA_PICK_IMAGES_LIST)!!

                            // An empty selection leaves `imageCaptured` unchanged.
                            if (listOfSelectedImage.isNotEmpty()) {
                                Log.e("InsideMain", "onCreate: activityResult:::: ")
                                val stringList: MutableList<String> = ArrayList()
                                for (imageUri in listOfSelectedImage) {
                                    val path = GpsUtils.getRealPathFromURI(
                                        this@MainActivity,
                                        imageUri
                                    )
                                    stringList.add(path)
                                }
                                setupPreviewImage(stringList)
                                imageCaptured = true
                            } else {
                                Log.e("InsideMain", "onCreate: activityResult::::::: else ")
                            }


                        } else {
                            imageCaptured = false
                        }
                    } else {
                        getCapturedImages()

                        // The static capture path must be read before it is cleared below, or
                        // `imageCaptured` would always be false.
                        imageCaptured = !GpsUtils.CAPTURE_IMAGE_PARTH_STATIC.isEmpty()
                    }
                    // The path is cleared only on RESULT_OK. A cancelled result leaves it as it
                    // was.
                    GpsUtils.CAPTURE_IMAGE_PARTH_STATIC = ""
                }
            }


        permissionLauncherMic = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {

        }


        initButtons()

        clickListeners()




        binding?.includelayout?.adressHeading?.visibility = View.GONE
        checkLocationEnable()


        // The progress frame is shown only when the device is online and GPS has been confirmed.
        if (GpsUtils.isDeviceOnline(this@MainActivity)) {
            if (isGPS == true) {
                binding?.progressFrameLayout?.let { doVisible(it) }

            } else {
                binding?.progressFrameLayout?.let { doGone(it) }
            }
        } else {
            binding?.progressFrameLayout?.let { doGone(it) }
        }
        goneProgress()

        onUpdate()
   }
    override fun onDestroy() {
        super.onDestroy()
        // unregisterReceiver throws IllegalArgumentException if the receiver was never registered.
        // The catch absorbs it so onDestroy continues.
        try {
            orientationListener.disable()
            // Releasing a wake lock that is not held throws, so it is released only while held.
            if (wakeLock?.isHeld == true) {
                wakeLock?.release()
            }
            unregisterReceiver(locationSettingsChangeReceiver)

        } catch (e: Exception) {
        }
        // This sits outside the try, so it runs whatever happens above.
        cameraPreviewGps?.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        onPauseWork()
    }

    private var filterTypes: List<FilterType>? = null


    var gpuCameraRecorder: GPUCameraRecorder? = null

    override fun onRecyclerviewItemclicked(position: Int) {

        if (gpuCameraRecorder != null)
            gpuCameraRecorder?.setFilter(
                FilterType.createGlFilter(
                    filterTypes?.get(position),
                    applicationContext
                )
            )
    }



}
