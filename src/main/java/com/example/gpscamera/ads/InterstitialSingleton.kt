/*
 * Holds one interstitial ad in a shared field; setInterstitial replaces it, and passing null
 * clears it.
 */
package com.example.gpscamera.ads

import com.google.android.gms.ads.interstitial.InterstitialAd

object InterstitialSingleton {
    var mInterstitialAd: InterstitialAd? = null
    private val singleton: InterstitialSingleton? = null

    private fun InterstitialSingleton() {

    }

    val instance: InterstitialSingleton?
 
        get() = singleton

    fun setInterstitial(ad: InterstitialAd?) {
        mInterstitialAd = ad
    }

}
