/*
 * Keeps at most one loaded interstitial ad in process-wide state so it can be loaded early and
 * shown later. loadInterstitial sends a request only when nothing is cached, stores the result and
 * passes it on to the optional callback. showInterstitial shows the cached ad and then empties the
 * slot, so each ad is shown once and a new load is needed before the next show.
 */
package com.example.gpscamera.ads

import android.app.Activity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

object AdHolder {

    /**
     * Shared by both methods; null means no ad is ready to show.
     */
    var interstitialAd: InterstitialAd? = null

    fun loadInterstitial(context: Activity, adLoadCallback: InterstitialAdLoadCallback?) {
        try {
            // A cached ad makes this call do nothing, and the caller's callback is not invoked.
            if (interstitialAd == null) {
                val adRequest = AdRequest.Builder().build()
                InterstitialAd.load(context,
                    AdIdUtils.getEntryInterstitialAdId(), adRequest, object : InterstitialAdLoadCallback() {
                        override fun onAdFailedToLoad(adError: LoadAdError) {
                            // Leaving the slot empty lets a later call try again.
                            interstitialAd = null
                            adLoadCallback?.onAdFailedToLoad(adError)
                        }

                        override fun onAdLoaded(ad: InterstitialAd) {
                            interstitialAd = ad
                            adLoadCallback?.onAdLoaded(ad)
                        }
                    })
            }
        } catch (e: Exception) {
        }
    }

    fun showInterstitial(context: Activity, showAdCallback: FullScreenContentCallback) {
        if (interstitialAd != null) {
            interstitialAd?.setFullScreenContentCallback(showAdCallback)
            interstitialAd?.show(context)
            // Cleared right after showing so the same ad object is never shown a second time.
            interstitialAd = null
        } else {
            // With no ad cached, the dismissal callback runs at once, so code placed in that
            // callback runs whether or not an ad appears.
            showAdCallback.onAdDismissedFullScreenContent()
        }
    }
}
