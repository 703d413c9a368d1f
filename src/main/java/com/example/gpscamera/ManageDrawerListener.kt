/*
 * Forwards drawer open and close events to the DrawerAnalytics singleton. Slide and state-change
 * callbacks do nothing, so only finished opens and closes are reported.
 */
package com.example.gpscamera

import android.view.View

import androidx.drawerlayout.widget.DrawerLayout

class ManageDrawerListener : DrawerLayout.DrawerListener {

    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
        // No-op
    }

    override fun onDrawerOpened(drawerView: View) {
        DrawerAnalytics.instance.open()
    }

    override fun onDrawerClosed(drawerView: View) {
        DrawerAnalytics.instance.close()
    }

    override fun onDrawerStateChanged(newState: Int) {
        // No-op
    }
}
