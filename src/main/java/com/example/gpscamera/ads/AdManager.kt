/*
 * Keeps two AdViews for the life of the process, a bottom banner and an exit-sheet banner, each
 * with a loaded flag and a weakly held pending container. A screen that asks for a loaded banner
 * gets it attached at once. Otherwise its container is remembered and the load listener attaches
 * the banner later. Both views are built on the application context, so moving them between
 * screens holds no activity.
 */
package com.example.gpscamera.ads

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import java.lang.ref.WeakReference

/**
 * The banner ads. The splash screen preloads two banners: the one that the screens show at the
 * bottom, and one for the exit sheet. A screen hands over its container; a banner
 * that is still loading is put in as soon as it arrives.
 */
class AdManager private constructor() {

    private var bannerAdView: AdView? = null
    private var bannerLoaded = false
    /**
     * Weak, so a screen closed before the load finishes can still be freed; only the latest
     * container waits.
     */
    private var pendingBannerContainer: WeakReference<FrameLayout>? = null

    private var exitAdView: AdView? = null
    private var exitLoaded = false
    private var exitAdUnitId: String? = null
    private var exitAdSize: AdSize? = null
    private var appContext: Context? = null
    private var pendingExitContainer: WeakReference<FrameLayout>? = null

    /** The loaded banner, or null while none has loaded. */
    fun bannerAd(): AdView? = if (bannerLoaded) bannerAdView else null

    /** Starts loading the bottom banner, sized to the screen width. */
    fun preloadBanner(activity: Activity, adUnitId: String) {
        // An existing view, loading or loaded, blocks a second load; after a failure the view is
        // cleared, so the next call retries.
        if (bannerAdView != null) return
        val adView = AdView(activity.applicationContext)
        adView.setAdSize(AdIdUtils.getAdaptiveAdSize(activity))
        adView.setAdUnitId(adUnitId)
        adView.setAdListener(object : AdListener() {
            override fun onAdLoaded() {
                bannerLoaded = true
                pendingBannerContainer?.get()?.let { attach(adView, it) }
                pendingBannerContainer = null
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                // A later preload call may try again.
                bannerAdView = null
                bannerLoaded = false
            }
        })
        bannerAdView = adView
        adView.loadAd(AdRequest.Builder().build())
    }

    /** Starts loading the banner for the exit sheet. */
    fun preloadExitBanner(activity: Activity, adUnitId: String) {
        // The unit id, size and context are kept so loadExitBannerIfNeeded can build the exit
        // banner again later.
        exitAdUnitId = adUnitId
        exitAdSize = AdIdUtils.getAdaptiveAdSize(activity)
        appContext = activity.applicationContext
        loadExitBanner()
    }

    /** Loads the exit banner again before the exit sheet opens when none is held. */
    fun loadExitBannerIfNeeded() {
        if (exitAdView == null) {
            loadExitBanner()
        }
    }

    private fun loadExitBanner() {
        // Nothing loads before preloadExitBanner has supplied these three values.
        val context = appContext ?: return
        val adUnitId = exitAdUnitId ?: return
        val adSize = exitAdSize ?: return
        if (exitAdView != null) return
        val adView = AdView(context)
        adView.setAdSize(adSize)
        adView.setAdUnitId(adUnitId)
        adView.setAdListener(object : AdListener() {
            override fun onAdLoaded() {
                exitLoaded = true
                pendingExitContainer?.get()?.let { attach(adView, it) }
                pendingExitContainer = null
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                exitAdView = null
                exitLoaded = false
            }
        })
        exitAdView = adView
        adView.loadAd(AdRequest.Builder().build())
    }

    /** Puts the bottom banner into the screen's container. */
    fun showPreloadedBanner(container: FrameLayout) {
        // With no view, because preload was never called or its load failed, the container is left
        // as it is.
        val adView = bannerAdView ?: return
        if (bannerLoaded) {
            attach(adView, container)
        } else {
            pendingBannerContainer = WeakReference(container)
        }
    }

    /** Puts the exit banner into the exit sheet's container. */
    fun showExitBanner(container: FrameLayout) {
        val adView = exitAdView ?: return
        if (exitLoaded) {
            attach(adView, container)
        } else {
            pendingExitContainer = WeakReference(container)
        }
    }

    /** Takes the exit banner out of a closed exit sheet, so the sheet can be freed. */
    fun detachExitBanner() {
        // The view itself is kept, so the next exit sheet reuses the banner that is already
        // loaded.
        val adView = exitAdView ?: return
        (adView.parent as? ViewGroup)?.removeView(adView)
    }

    /** One banner view can have one parent: it moves from the last screen to this one. */
    private fun attach(adView: AdView, container: FrameLayout) {
        (adView.parent as? ViewGroup)?.removeView(adView)
        // Empties the container of anything it held; addView would throw IllegalStateException had
        // the view not first been taken from its old parent.
        container.removeAllViews()
        container.addView(adView)
    }

    companion object {
        /**
         * lazy is synchronized by default, so concurrent first calls still get a single instance;
         * JvmStatic gives Java callers AdManager.getInstance().
         */
        @JvmStatic
        val instance: AdManager by lazy { AdManager() }
    }
}
