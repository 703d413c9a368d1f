/*
 * Gives button taps a brief shrink-and-restore scale animation and hands the release to an
 * abstract callback.
 */
package com.example.gpscamera.helper

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * A press animation for camera buttons: the view shrinks while pressed and springs back on
 * release, where onClick runs. A cancelled gesture only restores the size. Every event is
 * consumed.
 */
abstract class TouchAnimationListener : View.OnTouchListener {

    abstract fun onClick()

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            // Each animation runs for 100 ms; a new one started mid-run takes over from the
            // current scale.
            MotionEvent.ACTION_DOWN -> v.animate().scaleX(0.9f).scaleY(0.9f).setDuration(100).start()
            MotionEvent.ACTION_UP -> {
                v.animate().scaleX(1f).scaleY(1f).setDuration(100).start()
                onClick()
            }
            MotionEvent.ACTION_CANCEL -> v.animate().scaleX(1f).scaleY(1f).setDuration(100).start()
        }
        // Returning true means the view's own OnClickListener never fires from touch.
        return true
    }
}
