package com.example.gpscamera

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.example.gpscamera.ads.InterstitialSingleton
import com.example.gpscamera.databinding.ActivitySettingBinding
import com.example.gpscamera.fragments.PrivacyPolicy
import com.example.gpscamera.utils.GpsUtils
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class SettingActivity : BaseActivity() {
    private var binding: ActivitySettingBinding? = null
    private var mInterstitialAd: InterstitialAd? = null
    private fun loadInterstitial() {
        val adRequest = AdRequest.Builder().build()
        // Loads only when no ad is already held in the singleton, so a ready ad is never replaced.
        if (InterstitialSingleton.mInterstitialAd == null) {
            InterstitialAd.load(
                this,
                "ca-app-pub-0000000000000000/0000000000",
                adRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        adError.toString()
                        mInterstitialAd = null
                    }

                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        mInterstitialAd = interstitialAd
                        // Stored in the singleton because onBackPressed checks there, not the
                        // local field.
                        InterstitialSingleton.setInterstitial(mInterstitialAd)
                    }
                })
        }
    }

    private fun showInterstitial() {
        mInterstitialAd = InterstitialSingleton.mInterstitialAd
        mInterstitialAd?.show(this)
        // On dismissal the singleton is cleared before onBackPressed runs again. The second call
        // then takes the super path instead of showing the ad again.
        mInterstitialAd!!.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                InterstitialSingleton.mInterstitialAd = null
                onBackPressed()
            }
        })
    }

    /**
     * Back first shows a ready ad, and the screen closes only after that ad is dismissed. With the
     * privacy fragment open, that later super call pops the fragment instead of finishing.
     */
    override fun onBackPressed() {
        if (InterstitialSingleton.mInterstitialAd != null) {
            showInterstitial()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingBinding.inflate(
            layoutInflater
        )
        setContentView(binding?.root)

        binding?.backIcon?.setOnClickListener {
            // Routed through onBackPressed so the back icon also shows the ad.
            onBackPressed()
        }

        binding?.privacyPolicyClick?.setOnClickListener {
            val fragment = PrivacyPolicy()
            val fragmentManager: FragmentManager = supportFragmentManager
            val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
            fragmentTransaction.replace(R.id.setting_container, fragment)
            fragmentTransaction.addToBackStack(null)
            fragmentTransaction.commit()
        }

        binding?.shareAppClick?.setOnClickListener {
            GpsUtils.shareApp(this)
        }

        binding?.rateUsClick?.setOnClickListener {
            showRateUsDialogue(this);
        }

        loadInterstitial()

    }
    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        val view = super.onCreateView(name, context, attrs)
        return view
    }
}
