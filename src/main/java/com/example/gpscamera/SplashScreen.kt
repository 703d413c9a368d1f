/*
 * Shows the splash layout full screen, gathers ad consent through the User Messaging Platform,
 * sets up ads, and then opens AdsBridgeActivity. askingEuUserconsent leads to
 * initializeMobileAdsSdk, or straight to startApplication when ads may not be requested.
 * startApplication posts a timed navigateApp. navigateApp can also be reached early, once the
 * interstitial finishes loading. isActive, startApp and startPending hold back work while the
 * activity is paused; onPostResume then replays it. appHasStarted makes sure only the first
 * navigateApp call opens the next screen.
 */
package com.example.gpscamera

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity

import com.example.gpscamera.ads.AdHolder
import com.example.gpscamera.ads.AdIdUtils
import com.example.gpscamera.ads.AdManager
import com.example.gpscamera.notification.FcmAsyncTask
import com.example.gpscamera.utils.GpsUtils
import com.google.android.gms.ads.MobileAds

import com.google.android.gms.ads.LoadAdError

import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import java.util.concurrent.atomic.AtomicBoolean

import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class SplashScreen : AppCompatActivity() {
    private var consentInformation: ConsentInformation? = null
    /**
     * Set by navigateApp when it is reached while paused, so that onPostResume can finish the
     * navigation later.
     */
    private var startApp = false
    /**
     * One-shot guard: the delayed timer and the interstitial callbacks can all call navigateApp,
     * but only the first call starts AdsBridgeActivity.
     */
    var appHasStarted = false
    /**
     * Milliseconds before the timed navigateApp. It is 6500 by default, 300 when offline, and 0
     * after onPostResume. It is read when startApplication posts, so later changes do not alter a
     * timer that is already posted.
     */
    private var delaytime = 6500
    /**
     * Lets initializeMobileAdsSdk run its body once, although askingEuUserconsent can call it from
     * three places.
     */
    private val isMobileAdsInitializeCalled = AtomicBoolean(false)
    /**
     * Cleared by onPause and onBackPressed, and set again in onPostResume.
     */
    private var isActive: Boolean = true
    /** Set when initializeMobileAdsSdk skipped startApplication while inactive; onPostResume runs it. */
    private var startPending = false
    private fun askingEuUserconsent() {

        var params = ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build()
        consentInformation = UserMessagingPlatform.getConsentInformation(this)
        consentInformation?.requestConsentInfoUpdate(
            this,
            params,
            {
                // The consent information state was updated.
                // You are now ready to check if a form is available.
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                    this@SplashScreen
                ) { formError ->
                    if (formError != null) {
                        // Consent gathering failed.
                        String.format(
                            "%s: %s",
                            formError.errorCode,
                            formError.message
                        )
                    }
                    if (consentInformation?.canRequestAds() == true) {
                        initializeMobileAdsSdk()
                    } else {
                        // No consent to request ads: the app starts without them.
                        startApplication()
                    }
                }
            }

        ) {
            // Handle the error.
            String.format(
                "%s: %s",
                it.errorCode,
                it.message
            )
            // If the consent info update fails, ad setup still goes ahead.
            initializeMobileAdsSdk()
        }
        // If canRequestAds() is already true when the request is made, initialization starts here without
        // waiting for a callback. A second call from a callback returns at the guard.
        if (consentInformation?.canRequestAds() == true) {
            initializeMobileAdsSdk()
        }
    }

    private fun initializeMobileAdsSdk() {
        try {
            // getAndSet returns the previous value. The first caller sees false and continues;
            // every later caller sees true and returns.
            if (isMobileAdsInitializeCalled.getAndSet(true)) {
                return
            }

            if (GpsUtils.isInternetConnected(this)) {
                // Both load outcomes call navigateApp, so an interstitial that loads or fails can
                // end the splash before the 6500 ms timer does.
                AdHolder.loadInterstitial(this, object : InterstitialAdLoadCallback() {
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        super.onAdFailedToLoad(loadAdError)
                        navigateApp()
                    }

                    override fun onAdLoaded(ad: InterstitialAd) {
                        super.onAdLoaded(ad)
                        navigateApp()
                    }
                })
            } else {
                // With no connection there is no interstitial callback to wait for, so the timed
                // navigation fires after only 300 ms.
                delaytime = 300
            }
            // Initialize the Google Mobile Ads SDK.
            CoroutineScope(Dispatchers.Default).launch {
                MobileAds.initialize(applicationContext) {}
            }
            preLoadAds()
            // A banner goes into bannerAdContainer only if AdManager already holds one at this
            // moment.
            showPreLoadBannerAd()
            // While inactive, the timed navigation is not scheduled; startPending makes
            // onPostResume run startApplication, and an ad callback meanwhile sets startApp.
            if (!isActive) {
                startPending = true
            } else {
                startApplication()
            }
        } catch (e: Exception) {
            // Any exception during ad setup still leads into startApplication, so the splash moves
            // on.
            startApplication()
        }
    }

    private fun navigateApp() {
        // While paused, the navigation is only recorded, and onPostResume repeats it.
        if (!isActive) {
            startApp = true
            return
        }
        if (!appHasStarted) {
            appHasStarted = true
            GpsUtils.SetBooleanSharedPreference(this@SplashScreen, "FRESH_USER", true)
            // Stores the key from RemoteConfig in GpsUtils before the next screen opens.
            GpsUtils.GOOGLE_MAP_API_KEY = RemoteConfig.getApiKeyid(this@SplashScreen)
            intent = Intent(this@SplashScreen, AdsBridgeActivity::class.java)
            startActivity(intent)
            finish()
        }
    }

    private fun preLoadAds() {
        val helper = AdManager.instance
        // Both banners are requested with the same ad unit id from AdIdUtils.
        helper.preloadBanner(this, AdIdUtils.getBannerAdId())
        helper.preloadExitBanner(this, AdIdUtils.getBannerAdId())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_new)
        setFullScreen()
        askingEuUserconsent()


    }

    /**
     * Lays content out behind the status bar. Clearing FLAG_TRANSLUCENT_STATUS lets the
     * transparent statusBarColor take effect.
     */
    private fun setFullScreen() {
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false)
        window.statusBarColor = Color.TRANSPARENT
    }

    /**
     * ORs the bits in when on is true, or ANDs with their inverse to clear just those bits,
     * keeping all other flags. The attributes are then assigned back so the window applies them.
     */
    private fun setWindowFlag(activity: Activity, bits: Int, on: Boolean) {
        val win = activity.window
        val winParams = win.attributes
        if (on) {
            winParams.flags = winParams.flags or bits
        } else {
            winParams.flags = winParams.flags and bits.inv()
        }
        win.attributes = winParams
    }

    private fun showPreLoadBannerAd() {
        val adContainer = findViewById<FrameLayout>(R.id.bannerAdContainer)
        if (adContainer != null) {
            val helper = AdManager.instance
            if (helper.bannerAd() != null) {
                helper.showPreloadedBanner(adContainer)
            }
        }
    }

    private fun startApplication() {
        try {
            // A failure to register with FCM is logged but does not stop the start-up.
            FcmAsyncTask(applicationContext).execute()
        } catch (ex: Exception) {
            Crashlytics.logException(Throwable(" FCM Failed to register", ex))
        }

        GpsUtils.gettingAndSettingSharedPref(this@SplashScreen)
        // Schedules the fallback navigation with whatever delaytime holds now. For example, called
        // from onCreate while online, it waits 6500 ms unless an interstitial callback navigates
        // first.
        Handler().postDelayed({
            navigateApp()
        }, delaytime.toLong())
    }

    override fun onBackPressed() {
        isActive = false
        super.onBackPressed()
    }

    override fun onPause() {
        isActive = false
        super.onPause()
    }

    /**
     * This also runs on the first display, right after onCreate. It sets delaytime to 0, so any
     * startApplication after this point navigates at once, unless the offline branch later sets it
     * to 300.
     */
    override fun onPostResume() {
        super.onPostResume()
        try {
            isActive = true
            delaytime = 0
            // Deferred navigation runs before a deferred startApplication. If it succeeds,
            // appHasStarted blocks the timer that startApplication posts.
            if (startApp) {
                navigateApp()
            }
            if (startPending) {
                startPending = false
                startApplication()
            }
            RemoteConfig.setFirebaseRemoteConfig(this@SplashScreen)
        } catch (e: Exception) {

        }
    }

}
