package com.example.gpscamera

import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.example.gpscamera.ads.InterstitialSingleton
import com.example.gpscamera.data.GpsRadioItem
import com.example.gpscamera.databinding.ActivityMainBinding
import com.example.gpscamera.gpsvideo.gpuv.camerarecorder.LensFacing
import com.example.gpscamera.helper.Connectivity
import com.example.gpscamera.interfaces.CameratoActivityListener
import com.example.gpscamera.interfaces.MyPreviewGps
import com.example.gpscamera.interfaces.RecyclerViewListener
import com.example.gpscamera.utils.GpsUtils
import com.google.android.material.snackbar.Snackbar
import java.io.File
import o1.a_2

class MainActivity : AppCompatActivity(), CameratoActivityListener,
    RecyclerViewListener {
    var binding: ActivityMainBinding? = null
    var selectedhair: CrossHair.Hair? = null
    private var photoMode = true
    var filepath: String? = null

    private var mPreview: MyPreviewGps? = null
    private var isFocus = false

    private var photoResolutionList: ArrayList<GpsRadioItem>? = null

    private var selectedRatio: Int? = null

    // Timer values
    private var time = 0
    private var cameraPreviewGps: CameraPreviewGps? = null
    private var mInterstitialAd: a_2? = null
    private var toggleClick = false
    private var lensFacing: LensFacing = LensFacing.BACK

    private fun settingFilePath(): String {
        // The millisecond timestamp keeps names distinct between recordings.
        val name = "Gps" + System.currentTimeMillis() + "Recorder.mp4"
        val folder = GpsUtils.getSelectedFolderPath(this)
        // mkdirs creates any missing parent folders; its result is not checked.
        if (!folder.exists()) {
            folder.mkdirs()
        }
        filepath = File(folder, name).path
        // The path is kept in filepath and also returned to the caller.
        return filepath!!
    }

    private fun settingTemplateSize() {
        try {
            // Template 1 and 2 use their own getters; any other selection value falls through to
            // template 3. A null template yields the string "null", which matches no case below
            // and keeps the defaults.
            val stampSize = when (GpsUtils.TEMPLATE_SELECTED_STATIC) {
                1 -> GpsUtils.getTemplate1()?.stampSize.toString()
                2 -> GpsUtils.getTemplate2()?.stampSize.toString()
                else -> GpsUtils.getTemplate3()?.stampSize.toString()
            }
            val scale = resources.displayMetrics.density
            var sizePx1 = resources.getDimension(R.dimen.fourteen_dp)
            var sizePx2 = resources.getDimension(R.dimen.nine_dp)
            when (stampSize) {
                "Small" -> {
                    sizePx1 = resources.getDimension(R.dimen.elevin_dp)
                    sizePx2 = resources.getDimension(R.dimen.nine_dp)
                }
                "Large" -> {
                    sizePx1 = resources.getDimension(R.dimen.fourteen_dp)
                    sizePx2 = resources.getDimension(R.dimen.twelve_dp)
                }
                "Medium" -> {
                    sizePx1 = resources.getDimension(R.dimen.thirteen_dp)
                    sizePx2 = resources.getDimension(R.dimen.elevin_dp)
                }
            }
            // textSize takes sp, so pixels are divided by density to get back the dp figure. For
            // example, fourteen_dp at density 3.0 is 42 px, which becomes 14.
            val textSizeSp1 = sizePx1 / scale
            val textSizeSp2 = sizePx2/scale
            binding?.includelayout?.adressHeading?.textSize =  textSizeSp1
            binding?.includelayout?.adressSubheading?.textSize =  textSizeSp2
            binding?.includelayout?.latLong?.textSize =  textSizeSp2
            binding?.includelayout?.plusCode?.textSize =  textSizeSp2
            binding?.includelayout?.dataTime?.textSize =  textSizeSp2
            binding?.includelayout?.noteText?.textSize =  textSizeSp2
        }catch (_: Exception){}
    }


    private fun showInterstitial(forfiles: Boolean) {
        mInterstitialAd = InterstitialSingleton.mInterstitialAd
        mInterstitialAd?.d(this)
        mInterstitialAd?.b(object : g1.l_2() {
            override fun onAdDismissedFullScreenContent() {
                // Both references are cleared so a dismissed ad is not shown a second time. After
                // that, the action that triggered the ad continues.
                InterstitialSingleton.mInterstitialAd = null
                mInterstitialAd = null
                if (forfiles) {
                    startPhotoFolderActivity()
                } else {
                    showSettingLayout()
                }
            }
        })
    }
    private fun showPreLoadBannerAd() {
        val bannerAdContainer = findViewById<FrameLayout>(R.id.bannerAdContainer)
        if (bannerAdContainer != null) {
            o5.a_2.a.b(bannerAdContainer)
        }
    }

    private fun showSettingLayout() {
        if (photoMode) {
            binding?.settingLayout?.visibility = View.VISIBLE
            binding?.settingLayoutVideo?.visibility = View.GONE
            if (isFocus) {
                binding?.foucs?.setTopDrawable(R.drawable.focus_auto)
                binding?.foucs?.setTextColor(ContextCompat.getColor(this, R.color.active_green))
                binding?.foucs?.text = getString(R.string.focus_auto)
            } else {
                binding?.foucs?.setTopDrawable(R.drawable.focus)
                binding?.foucs?.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding?.foucs?.text = getString(R.string.focus_manual)
            }

            try {
                binding?.crossHairItem?.setTopDrawable(selectedhair!!.src)
                binding?.crossHairItem?.text = selectedhair?.name
                // Layout 0 is shown white and any other value green. A null selectedhair throws at
                // the first !! and the exception is swallowed, so the item keeps its previous
                // look.
                if (selectedhair!!.layout == 0) {
                    binding?.crossHairItem?.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.white
                        )
                    )
                } else {
                    binding?.crossHairItem?.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.active_green
                        )
                    )
                }
            }catch (_:Exception){}
        } else {
            binding?.settingLayoutVideo?.visibility = View.VISIBLE
            binding?.settingLayout?.visibility = View.GONE
        }

        // The list is fetched once and then cached. While cameraPreviewGps is null it stays null,
        // so the fetch is retried on the next call.
        if (photoResolutionList == null)
            photoResolutionList = cameraPreviewGps?.getPhotoResultion(this)
        // A null selectedRatio selects the first resolution entry.
        val title = photoResolutionList?.get(selectedRatio?:0)?.title
        binding?.ratioClick?.text = title
        binding?.ratioName?.text = photoResolutionList?.get(selectedRatio?:0)?.name?.trim()

        if (isFocus) {
            binding?.foucsVideo?.setTopDrawable(R.drawable.focus_auto)
            binding?.foucsVideo?.setTextColor(ContextCompat.getColor(this, R.color.active_green))
            binding?.foucsVideo?.text = getString(R.string.focus_auto)
        } else {
            binding?.foucsVideo?.setTopDrawable(R.drawable.focus)
            binding?.foucsVideo?.setTextColor(ContextCompat.getColor(this, R.color.white))
            binding?.foucsVideo?.text = getString(R.string.focus_manual)
        }

        try {
            binding?.crossHairItemVideo?.setTopDrawable(selectedhair!!.src)
            binding?.crossHairItemVideo?.text = selectedhair?.name
            if (selectedhair!!.layout == 0) {
                binding?.crossHairItemVideo?.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.white
                    )
                )
            } else {
                binding?.crossHairItemVideo?.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.active_green
                    )
                )
            }
        }catch (_:Exception){}
    }
    private fun showSnakbar(){
        // The bar is only shown when there is no connection.
        if (!Connectivity.isConnected(applicationContext)) {
            val snackbar = Snackbar.make(binding!!.hamB, "You are offline", Snackbar.LENGTH_LONG)
            val view = snackbar.view
            // Setting the gravity depends on the snackbar view's params being
            // FrameLayout.LayoutParams. Gravity.TOP moves the bar to the top of the screen.
            val params = view.layoutParams as FrameLayout.LayoutParams
            params.gravity = Gravity.TOP
            view.layoutParams = params
            val background = ContextCompat.getDrawable(applicationContext, R.drawable.rectangle_round)
            view.background = background
            snackbar.animationMode = Snackbar.ANIMATION_MODE_FADE
            snackbar.show()
        }
    }
    private fun shutterPressed() {
        try {
            // The shutter is ignored when no camera is available. Errors while shooting are
            // swallowed.
            if (checkCameraAvailable()) {
                handleShutter()
            }
        }catch (_:Exception){}
    }

    private fun timer(toggle:Boolean) {
        if (toggle){
            // Each toggle cycles 0 → 3 → 5 → 0. Any other stored value resets to 0.
            time = when (time) {
                0 -> {
                    3
                }
                3 -> {
                    5
                }
                else -> {
                    0
                }
            }
        }
        // With toggle false this only redraws the current value. Any non-zero value other than 3
        // gets the 5 s icon.
        if (time == 0) {
            binding?.timerClick?.text = getString(R.string.timer_off)
            binding?.timerClick?.setTopDrawable(R.drawable.timer)
            binding?.timerClick?.setTextColor(ContextCompat.getColor(this, R.color.white))
        } else {
            binding?.timerClick?.text =getString(R.string.loved_it) + " " + time + " " + getString(R.string.sec)
            if (time == 3) {
                binding?.timerClick?.setTopDrawable(R.drawable.time_3s)
            } else {
                binding?.timerClick?.setTopDrawable(R.drawable.time_5s)
            }
            binding?.timerClick?.setTextColor(ContextCompat.getColor(this, R.color.active_green))
        }
        // The value is saved on every call, including plain redraws.
        GpsUtils.setIntSharedPreference(this, "TIMER_STATE", time)
    }

    private fun toggleCamera(){
        if (photoMode){
            if (checkCameraAvailable()){
                mPreview?.toggleFrontBackCamera()
            }
        }else{
            // The video camera is released before the lens flips. toggleClick marks that the next
            // open should use the new lensFacing.
            releaseVideoCamera()
            lensFacing = if (lensFacing == LensFacing.BACK) LensFacing.FRONT else LensFacing.BACK
            toggleClick = true
        }
    }

    private fun startCountdown(seconds: Int) {
        // seconds is stored before run() so the value is in place for that call.
        this.seconds = seconds
        run()
    }

    private var seconds = 0
    private fun startPhotoFolderActivity() {
        filtersListGone()
        val intent = Intent(this, PhotoFolderActivity::class.java)
        // The photo folder screen reads this extra to decide which fragment to open.
        intent.putExtra("FRAGMENT_TO_OPEN", "fragment3")
        startActivity(intent)
        overridePendingTransition(R.anim.fadein, R.anim.fadeout)
    }


}
