package com.example.gpscamera

import android.content.Intent
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.example.gpscamera.data.AdressData
import com.example.gpscamera.databinding.ActivityMainBinding
import com.example.gpscamera.helper.TouchAnimationListener
import com.example.gpscamera.interfaces.CameratoActivityListener
import com.example.gpscamera.interfaces.RecyclerViewListener
import com.example.gpscamera.template.TemplateActivity
import com.example.gpscamera.utils.GpsUtils
import com.example.gpscamera.viewmodel.CameraViewModel
import com.google.android.material.imageview.ShapeableImageView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Screen activity that also receives the camera and list callbacks through
 * CameratoActivityListener and RecyclerViewListener.
 */
open class MainActivity : AppCompatActivity(), CameratoActivityListener,RecyclerViewListener {
    var cameraPreviewGps: CameraPreviewGps? = null
    private var mapImageView: ShapeableImageView? = null
    private var isGPS = false

    var binding: ActivityMainBinding?=null

    var viewModel: CameraViewModel?=null

    private var photoMode=false

    /**
     * Wires every button, touch and drawer listener on this screen. It has to run before the
     * activity reaches STARTED, because registerForActivityResult throws if it is called later.
     */
    private fun clickListeners(){

        binding?.noLocationPermissionDialog?.setOnClickListener {
            if (isGPS) {
                cameraPreviewGps?.requestLocationUpdatesOnImage()
            } else {
                checkLocationEnable()
            }
        }
        // Refreshes the overlay after returning from the template screen
        val resultLauncher12 =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                try {
                    updatingAdressLayout()
                    settingTextAndBgColor()
                    settingTemplateSize()
                        // `as?` gives null when the key is missing or holds another type. Both
                        // cases take the else branch, which only hides the progress overlay.
                        val addressData = AppThemePrefrences.appConfig?.get("adressdata") as? AdressData
                        if (addressData != null) {

                            // Fills the overlay only while the preview's texture view exists.
                            // Otherwise this step is skipped and the mode-specific refresh below
                            // still runs.
                            cameraPreviewGps?.mTextureView?.let { it2 ->
                                settingDataOnUI(
                                    addressData, it2)
                            }

                                // Without photoMode, MyCameraX refreshes from the new address on
                                // the main thread. With photoMode, only the map thumbnail is
                                // reloaded from the stored latitude and longitude.
                                if (!photoMode){
                                CoroutineScope(Dispatchers.Main).launch {
                                    MyCameraX.clickListenersResultLauncher12(
                                        addressData,
                                        this@MainActivity,
                                    )
                                }
                            }else GpsUtils.setMapImage(addressData.latitude,addressData.longitude,this@MainActivity,binding?.includelayout?.mapImageView)


                        } else {
                            binding?.progressFrameLayout?.doGone()
                        }
                } catch (e: Exception) {
                    // Any failure during the refresh still hides the progress overlay, so it
                    // cannot stay on screen.
                    binding?.progressFrameLayout?.doGone()
                }
            }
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
                // The filter list is closed first so it is not left open behind the template
                // screen.
                resultLauncher12.launch(Intent(this@MainActivity, TemplateActivity::class.java))
            } catch (e: Exception) {
            }
        }
        binding?.mirror?.setOnClickListener {

            // Mirroring has no flag of its own. The preview's scaleX is the state: -1 means
            // flipped horizontally, and any other value counts as unmirrored.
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
        binding?.openfilters?.setOnClickListener {
            openFilterList()
        }

        binding?.filesSettings?.setOnClickListener {
            // Hides the filter panel only when both it and this button are visible. Every other
            // case shows the panel.
            if (it.visibility == View.VISIBLE&&binding?.openfilters?.visibility==View.VISIBLE) {
                binding?.openfilters?.visibility = View.GONE
            }else{
                binding?.openfilters?.visibility = View.VISIBLE
            }
        }
        binding?.imgSettings?.setOnClickListener {
            // The visibility of ratioClick stands for the whole settings group. Only the sound
            // button for the current mode is shown, but collapsing hides both.
            if (binding?.ratioClick?.visibility == View.GONE) {
                binding?.ratioClick?.visibility = View.VISIBLE
                binding?.timerClick?.visibility = View.VISIBLE
                if (!photoMode)binding?.soundClick?.visibility = View.VISIBLE
                else binding?.soundClickVideo?.visibility = View.VISIBLE
            } else {
                binding?.ratioClick?.visibility = View.GONE
                binding?.timerClick?.visibility = View.GONE
                binding?.soundClick?.visibility = View.GONE
                binding?.soundClickVideo?.visibility = View.GONE
            }
        }
        binding?.ratioClick?.setOnClickListener {
            // While toggleView is open, the settings buttons are hidden. Closing it restores them
            // and reapplies the ratio stored in Config.aspectRatio. Any value other than the two
            // listed leaves the preview ratio unchanged.
            if (binding?.toggleView?.visibility == View.VISIBLE) {
                binding?.toggleView?.visibility = View.GONE
                binding?.filesSettings?.visibility= View.VISIBLE
                binding?.imgSettings?.visibility= View.VISIBLE

                when (Config.aspectRatio) {
                    Config.FOUR_THREE -> cameraPreviewGps?.mTextureView?.setAspectRatio(Config.ASPECT_4_3_WIDTH, Config.ASPECT_4_3_HEIGHT)
                    Config.SIXTEEN_NINE -> cameraPreviewGps?.mTextureView?.setAspectRatio(Config.ASPECT_16_9_WIDTH, Config.ASPECT_16_9_HEIGHT)

                }
            } else {
                binding?.toggleView?.visibility = View.VISIBLE
                binding?.filesSettings?.visibility= View.GONE
                binding?.imgSettings?.visibility= View.GONE
            }
        }
        binding?.timerClick?.setOnClickListener {
            try {
                // The timer label and the ratio button replace each other, so only one of them is
                // visible at a time.
                if (binding?.txtTimer5s?.visibility == View.GONE) {
                    binding?.ratioClick?.visibility = View.GONE
                    binding?.txtTimer5s?.visibility = View.VISIBLE
                } else {
                    binding?.ratioClick?.visibility = View.VISIBLE
                    binding?.txtTimer5s?.visibility = View.GONE
                }
            } catch (e: Exception) {
            }
        }
        binding?.soundClick?.setOnClickListener {
            try {
                // The new value is saved to SharedPref before the in-memory Config copy, the icon
                // and the view model are updated. A soundPref that is neither ON nor OFF does
                // nothing.
                when (Config.soundPref) {
                    Config.ON -> {
                        SharedPref.addString(this, Config.SOUND_PREF, Config.OFF)
                        Config.soundPref = Config.OFF
                        binding?.soundClick?.setBackgroundResource(R.drawable.mute)
                        viewModel?.setSoundSetting(false)
                    }

                    Config.OFF -> {
                        SharedPref.addString(this, Config.SOUND_PREF, Config.ON)
                        Config.soundPref = Config.ON
                        binding?.soundClick?.setBackgroundResource(R.drawable.volume)
                        viewModel?.setSoundSetting(true)
                    }

                }


            } catch (e: Exception) {
            }
        }
        binding?.soundClickVideo?.setOnClickListener {
            try {
                when (Config.soundPref) {
                    Config.ON -> {
                        SharedPref.addString(this, Config.SOUND_PREF, Config.OFF)
                        Config.soundPref = Config.OFF
                        binding?.soundClickVideo?.setBackgroundResource(R.drawable.mute)
                        viewModel?.setSoundSetting(false)
                    }

                    Config.OFF -> {
                        SharedPref.addString(this, Config.SOUND_PREF, Config.ON)
                        Config.soundPref = Config.ON
                        binding?.soundClickVideo?.setBackgroundResource(R.drawable.volume)
                        viewModel?.setSoundSetting(true)
                    }

                }

            } catch (e: Exception) {
            }
        }
        binding?.hamMenu?.setOnClickListener {
            try {
                binding?.drawer?.openDrawer(Gravity.START)
            } catch (e: Exception) {
            }
        }
        // These flags are captured by the closures below. The photo and video variants of each
        // button share one flag, so they stay in step. Each call to clickListeners starts them
        // again at false.
        var isActiveCross = false
        var isActiveFocus = false
        var isActiveExpose = false
        // Pressing the exposure bar hides the focus and crosshair buttons and their overlays, and
        // shows the exposure label.
        binding?.exposer?.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    binding?.exposer?.showBgColor()
                    binding?.exposeValueText?.visibility = View.VISIBLE
                    binding?.foucs?.visibility = View.GONE
                    binding?.foucsVideo?.visibility = View.GONE
                    binding?.crossHairItem?.visibility = View.GONE
                    binding?.crossHairItemVideo?.visibility = View.GONE
                    binding?.myCameraCrossHair?.visibility = View.GONE
                    binding?.myCameraFossFocus?.visibility = View.GONE
                }
                MotionEvent.ACTION_MOVE -> {
                    binding?.exposer?.showBgColor()
                }

                MotionEvent.ACTION_UP -> {
                    if (isActiveExpose) {
                        binding?.exposer?.hideBgColor()
                    }
                    // Forwarded so accessibility services see a click for this touch.
                    v.performClick()
                }
            }
            // Returning false leaves the event to the SeekBar itself, so dragging still changes
            // progress.
            return@setOnTouchListener false
        }

        binding?.exposer?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // One progress value is mapped into two ranges. The camera receives a value in
                // -25..25, while the label shows -2..2 EV.
                cameraPreviewGps?.setExposure(setRange(progress, -25, 25))
                binding?.exposeValueText?.text = "Exposure compensation " +
                        String.format(
                            "%.2f", setRange(progress, -2F, 2F)
                        ) + " EV"
                // fromUser is not checked, so changing the progress from code also reveals the
                // label.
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


        // Both crosshair icons are updated together so the photo and video controls match.
        // INVISIBLE keeps the overlay's layout space.
        binding?.crossHairItem?.setOnClickListener {
            isActiveCross = if (isActiveCross) {
                binding?.crossHairItem?.setTopDrawable(R.drawable.crosshair)
                binding?.crossHairItemVideo?.setTopDrawable(R.drawable.crosshair)
                binding?.myCameraCrossHair?.visibility = View.INVISIBLE
                false
            } else {
                binding?.crossHairItem?.setTopDrawable(R.drawable.crosshair_active)
                binding?.crossHairItemVideo?.setTopDrawable(R.drawable.crosshair_active)
                binding?.myCameraCrossHair?.visibility = View.VISIBLE
                true
            }
        }

        binding?.crossHairItemVideo?.setOnClickListener {
            isActiveCross = if (isActiveCross) {
                binding?.crossHairItem?.setTopDrawable(R.drawable.crosshair)
                binding?.crossHairItemVideo?.setTopDrawable(R.drawable.crosshair)
                binding?.myCameraCrossHair?.visibility = View.INVISIBLE
                false
            } else {
                binding?.crossHairItem?.setTopDrawable(R.drawable.crosshair_active)
                binding?.crossHairItemVideo?.setTopDrawable(R.drawable.crosshair_active)
                binding?.myCameraCrossHair?.visibility = View.VISIBLE
                true
            }
        }


        // Both focus icons are updated together for the same reason, and the focus overlay keeps
        // its space when hidden.
        binding?.foucs?.setOnClickListener {
            isActiveFocus = if (isActiveFocus) {
                binding?.foucs?.setTopDrawable(R.drawable.focus)
                binding?.foucsVideo?.setTopDrawable(R.drawable.focus)
                binding?.myCameraFossFocus?.visibility = View.INVISIBLE
                false
            } else {
                binding?.foucs?.setTopDrawable(R.drawable.focus_active)
                binding?.foucsVideo?.setTopDrawable(R.drawable.focus_active)
                binding?.myCameraFossFocus?.visibility = View.VISIBLE
                true
            }
        }

        binding?.foucsVideo?.setOnClickListener {
            isActiveFocus = if (isActiveFocus) {
                binding?.foucs?.setTopDrawable(R.drawable.focus)
                binding?.foucsVideo?.setTopDrawable(R.drawable.focus)
                binding?.myCameraFossFocus?.visibility = View.INVISIBLE
                false
            } else {
                binding?.foucs?.setTopDrawable(R.drawable.focus_active)
                binding?.foucsVideo?.setTopDrawable(R.drawable.focus_active)
                binding?.myCameraFossFocus?.visibility = View.VISIBLE
                true
            }
        }

        binding?.navView?.setNavigationItemSelectedListener { menuItem ->
            // Menu item click listener
            when (menuItem.itemId) {
                R.id.drawer_rate_us -> {
                    MyUtils.openPlayStoreAppUrl(this)
                }
                R.id.drawer_more_apps -> {
                    MyUtils.openPlayStoreMoreApps(this)
                }
                R.id.drawer_share -> {
                    MyUtils.shareApp(this)
                }
                R.id.drawer_privacy_policy -> {
                    MyUtils.openPrivacyPolicyLink(this)
                }
            }
            // The drawer closes for every item, including ids not handled above. Returning true
            // marks the item as selected.
            binding?.drawer?.closeDrawers()
            return@setNavigationItemSelectedListener true
        }

    }





}
