/*
 * Sends the user once from the splash to the next screen and then finishes itself. onCreate picks
 * one of three paths: the permission flow when a required grant is missing, the held interstitial
 * followed by MainActivity, or MainActivity directly. Every path ends in openNext. Its flag lets
 * only the first call start a screen, so two ad callbacks cannot open MainActivity twice.
 */
package com.example.gpscamera

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.example.gpscamera.ads.AdHolder
import com.example.gpscamera.databinding.ActivityAdsBridgeBinding
import com.example.gpscamera.utils.GpsUtils
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/**
 * Opened by SplashScreen. A user who has not yet given the permissions the camera screen needs
 * (the same ones PermissionActivity's Done button waits for) is sent through PermissionActivity,
 * which goes on to onboarding, where the entry interstitial is shown. A returning user sees the
 * entry interstitial here, when one is held, and then MainActivity.
 */
class AdsBridgeActivity : AppCompatActivity() {

    private lateinit var binding: ActivityAdsBridgeBinding

    /** Guards against a second start when both ad callbacks fire. */
    private var isTransitioning = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAdsBridgeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The permission check comes first, so a user still missing a grant never sees the
        // interstitial here, even when one is held.
        if (isFirstTimeUser()) {
            openNext(PermissionActivity::class.java)
        } else if (AdHolder.interstitialAd != null) {
            AdHolder.showInterstitial(this, object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    // Clearing the shared holder on both outcomes stops a later visit from trying
                    // the already used ad again.
                    AdHolder.interstitialAd = null
                    openNext(MainActivity::class.java)
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    AdHolder.interstitialAd = null
                    openNext(MainActivity::class.java)
                }
            })
        } else {
            openNext(MainActivity::class.java)
        }
    }

    /**
     * True until camera and location are granted, and below API 33 storage as well.
     */
    private fun isFirstTimeUser(): Boolean {
        val required = mutableListOf(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            required.add(GpsUtils.permissionImage[0])
        }
        // One ungranted entry is enough to count as a first-time user: camera granted but location
        // denied returns true.
        return required.any {
            ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED
        }
    }

    private fun openNext(screen: Class<*>) {
        if (isTransitioning) return
        isTransitioning = true
        startActivity(Intent(this, screen))
        finish()
    }
}
