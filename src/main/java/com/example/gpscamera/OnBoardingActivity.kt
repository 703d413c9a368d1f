/*
 * Shows the onboarding screen with a preloaded banner and, when the next button is tapped, opens
 * MainActivity and finishes itself. If AdHolder holds a loaded interstitial and the device is
 * online, the ad is shown first. Navigation then waits for its dismiss or failed-to-show callback.
 * Both callbacks clear AdHolder.interstitialAd before navigating. isTransitioning lets only the
 * first tap start this flow.
 */
package com.example.gpscamera

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.example.gpscamera.ads.AdHolder
import com.example.gpscamera.utils.GpsUtils
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.example.gpscamera.ads.AdManager

class OnBoardingActivity : AppCompatActivity() {

    /**
     * Set on the first tap and never cleared here, so a second tap cannot start another ad or
     * another MainActivity.
     */
    private var isTransitioning = false

    private fun showPreLoadBannerAd() {
        val bannerAdContainer = findViewById<FrameLayout>(R.id.bannerAdContainer)
        // Nothing is shown if the layout has no bannerAdContainer view.
        bannerAdContainer?.let { AdManager.instance.showPreloadedBanner(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onboarding)
        showPreLoadBannerAd()
        findViewById<Button>(R.id.nextButton).setOnClickListener {

            if (isTransitioning) return@setOnClickListener
            isTransitioning = true
            // Offline, MainActivity opens at once without the ad.
            if (AdHolder.interstitialAd != null && GpsUtils.isInternetConnected(this)) {
                AdHolder.showInterstitial(this, object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        // Cleared before leaving so the same ad is not shown again from AdHolder.
                        AdHolder.interstitialAd = null
                        val intent = Intent(this@OnBoardingActivity, MainActivity::class.java)
                        startActivity(intent)
                        finish()
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        AdHolder.interstitialAd = null
                        val intent = Intent(this@OnBoardingActivity, MainActivity::class.java)
                        startActivity(intent)
                        finish()
                    }

                    // Navigation waits for dismissal, so nothing happens when the ad appears.
                    override fun onAdShowedFullScreenContent() {
                    }
                })
            } else {
                val intent = Intent(this@OnBoardingActivity, MainActivity::class.java)
                startActivity(intent)
                finish()
            }

        }
    }
}
