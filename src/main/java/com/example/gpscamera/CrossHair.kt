/*
 * Cycles the preview crosshair through the Hair values in declaration order and mirrors the
 * current one into a container view. change computes the next value, applies it with setHair, then
 * reports it to the callback. setHair can also be called on its own.
 */
package com.example.gpscamera

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes

/**
 * The crosshair over the camera preview. Each change() moves to the next hair, NONE -> CORNER ->
 * OVAL -> RECTANGLE -> NONE, shows its layout in the container and hands the new hair to the
 * callback (which updates the settings item's icon and label).
 */
class CrossHair(private val container: View?) {

    /**
     * src is the icon for the settings item; layout is the overlay, 0 for none.
     */
    enum class Hair(@DrawableRes val src: Int, @LayoutRes val layout: Int) {
        CORNER(R.drawable.cross_hair_1, R.layout.cross_hair_1),
        OVAL(R.drawable.cross_hair_2, R.layout.cross_hair_2),
        RECTANGLE(R.drawable.cross_hair_3, R.layout.cross_hair_3),
        NONE(R.drawable.cros_hair_none, 0)
    }

    private var current = Hair.NONE

    fun change(callback: (Hair) -> Unit) {
        val hairs = Hair.values()
        // The cycle follows ordinal order, so NONE (ordinal 3) plus one, modulo 4, gives CORNER
        // (0).
        val next = hairs[(current.ordinal + 1) % hairs.size]
        setHair(next)
        callback(next)
    }

    fun setHair(hair: Hair) {
        current = hair
        // When the container is null or not a ViewGroup, only the current value changes, and the
        // callback in change still runs.
        val group = container as? ViewGroup ?: return
        group.removeAllViews()
        if (hair.layout != 0) {
            LayoutInflater.from(group.context).inflate(hair.layout, group, true)
            group.visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the container's space, so the views around it do not shift.
            group.visibility = View.INVISIBLE
        }
    }
}
