/*
 * Supplies the ad unit ids for banner and interstitial requests and works out an anchored adaptive
 * banner size from the current screen width.
 */
package com.example.gpscamera.ads

import android.app.Activity
import android.util.DisplayMetrics
import com.google.android.gms.ads.AdSize

object AdIdUtils {

    fun getBannerAdId(): String {
        return "YOUR_BANNER_AD_UNIT_ID"
    }

    fun getAdaptiveAdSize(activity: Activity): AdSize {
        // Returned as it is if measuring the display throws.
        var adSize = AdSize.BANNER

        try {
            val display = activity.windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)
            val widthPixels = outMetrics.widthPixels
            val density = outMetrics.density
            // The adaptive-size call takes a width in dp, so for example 1080 px at density 2.625
            // becomes 411.
            val adWidth = (widthPixels / density).toInt()
            adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity.applicationContext, adWidth)
        } catch (e: Exception) {
        }
        return adSize
    }

    fun getEntryInterstitialAdId(): String {
        return "YOUR_INTERSTITIAL_AD_UNIT_ID"
    }

}
