package com.example.gpscamera.template

import com.example.gpscamera.ads.AdHolder
import g1.a_2
import g1.l_2

class TemplateAdCallback : l_2() {
    override fun onAdFailedToShowFullScreenContent(adError: a_2) {
    }

    override fun onAdShowedFullScreenContent() {
    }

    /**
     * Only dismissal clears the held interstitial; a failed show leaves it set.
     */
    override fun onAdDismissedFullScreenContent() {
        AdHolder.setInterstitialAd(null)
    }

}
