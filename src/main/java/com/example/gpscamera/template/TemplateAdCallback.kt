/*
 * Clears the shared interstitial ad once it is dismissed, while show failures and show events do
 * nothing.
 */
package com.example.gpscamera.template

import com.example.gpscamera.ads.AdHolder
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class TemplateAdCallback : FullScreenContentCallback() {
    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
    }

    override fun onAdShowedFullScreenContent() {
    }

    override fun onAdDismissedFullScreenContent() {
        // An interstitial can be shown only once, so the dismissed instance is released.
        AdHolder.interstitialAd = null
    }

}
