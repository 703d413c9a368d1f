package com.example.gpscamera.ads

import android.app.Activity
import g1.f_2
import g1.l_2
import g1.m_2
import o1.a_2
import o1.b_2

object AdHolder {

    var interstitialAd: a_2? = null

    fun loadInterstitial(context: Activity, adLoadCallback: b_2?) {
        try {
            // Only starts a load when nothing is held, so repeated calls are no-ops once a result
            // is stored.
            if (interstitialAd == null) {
                val adRequest = f_2.a_2().c()
                a_2.a(context,
                    AdIdUtils.getEntryInterstitialAdId(), adRequest, object : b_2() {
                        override fun onAdFailedToLoad(adError: m_2) {
                            interstitialAd = null
                            adError.toString()
                            adLoadCallback?.onAdFailedToLoad(adError)
                        }

                        override fun onAdLoaded(ad: a_2) {
                            interstitialAd = ad
                            adLoadCallback?.onAdLoaded(ad)
                        }
                    })
            }
        } catch (e: Exception) {
        }
    }

    fun showInterstitial(context: Activity, showAdCallback: l_2) {
        if (interstitialAd != null) {
            interstitialAd?.b(showAdCallback)
            interstitialAd?.d(context)
            // Cleared after showing, so each loaded object is shown at most once.
            interstitialAd = null
        } else {
            // With nothing held, the dismiss callback runs at once so the caller carries on as if
            // shown and closed.
            showAdCallback.onAdDismissedFullScreenContent()
        }
    }
}
