package com.example.gpscamera.ads

import o1.a_2

object InterstitialSingleton {
    var mInterstitialAd: a_2? = null
    private val singleton: InterstitialSingleton? = null

    private fun InterstitialSingleton() {

    }

    val instance: InterstitialSingleton?
 
        get() = singleton

    /**
     * Replaces the shared mInterstitialAd; passing null clears it.
     */
    fun setInterstitial(ad: a_2?) {
        mInterstitialAd = ad
    }

}
