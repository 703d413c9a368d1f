/*
 * Drives app-open ads from the activity lifecycle. fetchAd keeps at most one ad loaded or loading.
 * The start and stop callbacks count visible activities to spot a return from the background.
 * showAdIfAvailable displays the held ad, then clears it on dismissal or failure so that fetchAd
 * can load a new one.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.example.gpscamera.SplashScreen
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

/**
 * App-open ads. Created by MyApplication when the remote switch allows it, it registers itself
 * for the activities' lifecycle: it loads an ad at once, and when the app comes back to the
 * foreground (the first activity started again after all had stopped) it shows the loaded ad over
 * that activity. The splash screen has its own interstitial and is skipped. After an ad is
 * closed, or fails to show, the next one is loaded.
 */
class AppOpenManager(private val myApplication: Application) : Application.ActivityLifecycleCallbacks {

    private var appOpenAd: AppOpenAd? = null
    /**
     * Set for the span of one load so that returns during a slow load start no second request;
     * both load outcomes clear it.
     */
    private var isLoadingAd = false
    /**
     * Becomes true only once the SDK reports the ad on screen, and blocks another show until it is
     * dismissed or fails.
     */
    private var isShowingAd = false
    /**
     * Counts started but not yet stopped activities. A new activity starts before the previous one
     * stops, so moving between screens never drops this to zero; only leaving the app does.
     */
    private var startedActivities = 0
    /** The first start of the app is not a return to the foreground. */
    private var wasInBackground = false

    init {
        myApplication.registerActivityLifecycleCallbacks(this)
        fetchAd()
    }

    private fun fetchAd() {
        // Either a request is in flight or an ad is waiting to be shown, so another load is not
        // needed.
        if (isLoadingAd || appOpenAd != null) return
        isLoadingAd = true
        AppOpenAd.load(
            myApplication,
            AD_UNIT_ID,
            AdRequest.Builder().build(),
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    appOpenAd = ad
                    isLoadingAd = false
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    isLoadingAd = false
                }
            })
    }

    private fun showAdIfAvailable(activity: Activity) {
        if (isShowingAd) return
        val ad = appOpenAd
        // Nothing is loaded, perhaps because the last load failed, so this return is passed over
        // and a load begins for the next one.
        if (ad == null) {
            fetchAd()
            return
        }
        ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                // The held ad is cleared first, so that fetchAd gets past its guard and loads a
                // replacement.
                appOpenAd = null
                isShowingAd = false
                fetchAd()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                appOpenAd = null
                isShowingAd = false
                fetchAd()
            }

            override fun onAdShowedFullScreenContent() {
                isShowingAd = true
            }
        })
        ad.show(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        startedActivities++
        if (startedActivities == 1 && wasInBackground && activity !is SplashScreen) {
            showAdIfAvailable(activity)
        }
    }

    override fun onActivityStopped(activity: Activity) {
        startedActivities--
        if (startedActivities == 0) {
            wasInBackground = true
        }
    }

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityDestroyed(activity: Activity) {}

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    companion object {
        private const val AD_UNIT_ID = "YOUR_APP_OPEN_AD_UNIT_ID"
    }
}
