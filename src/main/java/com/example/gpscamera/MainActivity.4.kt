package com.example.gpscamera

import android.content.Intent
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.PopupMenu
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.gpscamera.adapter.FilterAdapter
import com.example.gpscamera.adapter.FilterAdapterVideo
import com.example.gpscamera.ads.InterstitialSingleton
import com.example.gpscamera.databinding.ActivityMainBinding
import com.example.gpscamera.gpsvideo.gpuvideoandroid.FilterType
import com.example.gpscamera.gpsvideo.gpuvideoandroid.GPUCameraRecorder
import com.example.gpscamera.helper.FilterManager
import com.example.gpscamera.interfaces.CameratoActivityListener
import com.example.gpscamera.interfaces.RecyclerViewListener
import com.example.gpscamera.utils.GpsUtils
import com.example.gpscamera.viewmodel.CameraViewModel

class MainActivity : AppCompatActivity(), CameratoActivityListener, RecyclerViewListener {
    private var isFocus: Boolean = false

    internal var binding: ActivityMainBinding? = null
    private var photoMode = true
    private var filterTypes: List<FilterType>? = null
    internal var viewModel: CameraViewModel? = null
    private var sound: Boolean? = true
    internal var gpuCameraRecorder: GPUCameraRecorder? = null
    private var filterVisibleInVideoCase: Boolean = false
    private var exposerIsGone: Boolean = false
    private var cameraPreviewGps: CameraPreviewGps? = null

    /**
     * Every listener dereferences binding with !!, so binding must be set before this is called or
     * the first access throws.
     */
    private fun clickListeners() {
        binding!!.openfilters.setOnClickListener {
            try {
                if (photoMode) {

                    // The photo adapter is rebuilt on every tap, including taps that only hide the
                    // list.
                    val filternames = FilterManager(null, applicationContext).filternames
                    val layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
                    binding?.filterListRecyclerview?.layoutManager = layoutManager

                    val adapter =
                        FilterAdapter(this, filternames, binding?.cameraTextureView)
                    binding?.filterListRecyclerview?.adapter = adapter
                    // The visibility of the photo list is the toggle state. Showing it hides the
                    // photo/video selectors, and hiding it brings them back.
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
                        // The video list is hidden first so that at most one filter list is shown.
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
                    // The video filter list and adapter are recreated on each tap before the
                    // visibility toggle.
                    filterTypes = FilterType.createFilterList()
                    filterTypes?.let {
                        val layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
                        binding?.filterListRecyclerviewVideo?.layoutManager = layoutManager
                        filterTypes?.let {
                            val ids = getImageResourceIds()
                            val adapter = FilterAdapterVideo(this, it, this, ids)
                            binding?.filterListRecyclerviewVideo?.adapter = adapter
                        }
                    }
                    if (binding?.filterListRecyclerviewVideo?.visibility == View.VISIBLE) {
                        binding?.photoVideoSelected?.visibility = View.VISIBLE
                        binding?.selectePhotoVideo?.visibility = View.VISIBLE
                        // filterVisibleInVideoCase follows the video list's visibility. Only this
                        // branch updates it.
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


        binding!!.imageGallery.setOnClickListener {
            // If an interstitial is loaded, showInterstitial is called with a flag for this
            // button. Otherwise the folder opens at once.
            if(InterstitialSingleton.mInterstitialAd!=null) {
                showInterstitial(true)
            } else {
                startPhotoFolderActivity()
            }
        }
        binding!!.photoVideoSelected.setOnClickListener {
           // This button passes false to showInterstitial. When no ad is loaded, the settings
           // layout is shown directly.
           if(InterstitialSingleton.mInterstitialAd!=null) {
                showInterstitial(false)
            } else {
                showSettingLayout()
            }
        }


        binding!!.soundEnable.setOnClickListener {
            // When sound is null nothing is toggled, but setSoundButton still runs and redraws the
            // current state.
            if (sound != null) {
                sound = !sound!!
                if (sound!!) {
                    // The new value is saved under "isSoundEnabled" and sent to both the preview
                    // and the view model so all three stay in step.
                    GpsUtils.SetBooleanSharedPreference(this, "isSoundEnabled", sound!!)
                    cameraPreviewGps?.setSoundEnable(sound!!)
                    viewModel?.setSoundEnable(sound!!)
                } else {
                    GpsUtils.SetBooleanSharedPreference(this, "isSoundEnabled", sound!!)
                    cameraPreviewGps?.setSoundEnable(sound!!)
                    viewModel?.setSoundEnable(sound!!)
                }
            }
            setSoundButton()
        }

        binding!!.soundEnableVideo.setOnClickListener {
            // This toggles without the null check used by the photo button, so sound must be
            // non-null here or the !! throws.
            sound = !sound!!
            if (sound!!) {
                GpsUtils.SetBooleanSharedPreference(this, "isSoundEnabled", sound!!)
                cameraPreviewGps?.setSoundEnable(sound!!)
                viewModel?.setSoundEnable(sound!!)
            } else {
                GpsUtils.SetBooleanSharedPreference(this, "isSoundEnabled", sound!!)
                cameraPreviewGps?.setSoundEnable(sound!!)
                viewModel?.setSoundEnable(sound!!)
            }
            setSoundButton()
        }
        // ACTION_UP marks exposure as gone and hides it. ACTION_DOWN clears the flag. Returning
        // false leaves the event unconsumed, so the SeekBar still handles the drag itself.
        binding!!.seekBar.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                exposerIsGone = true
                try {
                    hideExposer()
                } catch (e: java.lang.Exception) {
                }
            }
            if (event.action == MotionEvent.ACTION_DOWN) {
                exposerIsGone = false
            }
            false
        }


        binding!!.foucs.setOnClickListener {
            // In video mode this button does nothing. Only foucsVideo changes focus there.
            if (photoMode) {
                // isFocus is shared with the video focus button, so a toggle in either mode flips
                // the same flag.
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

        binding!!.foucsVideo.setOnClickListener {
            isFocus = !isFocus
            if (isFocus) {
                binding?.foucsVideo?.setTopDrawable(R.drawable.focus_auto)
                binding?.foucsVideo?.setTextColor(ContextCompat.getColor(this, R.color.active_green))
                binding?.foucsVideo?.text = getString(R.string.focus_auto)
                // Auto focus goes through the recorder, while manual focus goes through its
                // cameraHandler, which may be null and skips the call.
                gpuCameraRecorder?.changeAutoFocus()
            } else {
                binding?.foucsVideo?.setTopDrawable(R.drawable.focus)
                binding?.foucsVideo?.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding?.foucsVideo?.text = getString(R.string.focus_manual)
                gpuCameraRecorder?.cameraHandler?.changeManualFocus()
            }
        }
        binding!!.overFlowMenu.setOnClickListener {
            // The themed wrapper applies PopupMenuStyle to the popup. Gravity.END aligns it to the
            // end of the anchor.
            val wrapper = ContextThemeWrapper(this, R.style.PopupMenuStyle)
            val popupMenu = PopupMenu(wrapper, binding!!.overFlowMenu, Gravity.END)
            popupMenu.menuInflater.inflate(R.menu.poupup_main_activity, popupMenu.menu)

            popupMenu.setOnMenuItemClickListener { item ->
                item.itemId.toString()
                when (item.itemId) {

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

                }
                // Every item, including unmatched ids, is reported as handled.
                true
            }

            popupMenu.show()
        }

        binding!!.timeSyncLocation.setOnClickListener {
           // The activated state of countDown holds the timer toggle, and the icon is switched to
           // match it.
           if (binding!!.countDown.isActivated)
           {
               binding!!.countDown.isActivated=false
               binding!!.timeSyncLocation.setTopDrawable(R.drawable.clarity_time_line_fill)
           }
            else
           {
               binding!!.countDown.isActivated=true
               binding!!.timeSyncLocation.setTopDrawable(R.drawable.clarity_time_line_active)
           }
        }

        binding!!.timeTextView.setOnClickListener {

            // A tap on the time or the date closes the time section and restores the header.
            binding!!.timeSection.visibility=View.GONE
            binding!!.headerLayout.visibility=View.VISIBLE

        }
        binding!!.dateTextView.setOnClickListener {

            binding!!.timeSection.visibility=View.GONE
            binding!!.headerLayout.visibility=View.VISIBLE

        }
    }

}
