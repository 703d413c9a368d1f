/*
 * Forwards dialog events to the ad code: closing the exit sheet detaches the shared exit banner
 * from it.
 */
package com.example.gpscamera

import com.example.gpscamera.ads.AdManager

/**
 * Hooks for the app's dialogs.
 */
object AppDialogManager {

    /**
     * The exit sheet was closed: its banner leaves the sheet, ready for the next one.
     */
    fun onExitDialogDismissed() {
        AdManager.instance.detachExitBanner()
    }
}
