/*
 * Runs when a crosshair is picked for the video controls. It writes the same selectedhair field as
 * CrossHairItemSelector, so the most recent pick from either control wins.
 */
package com.example.gpscamera

import androidx.core.content.ContextCompat

class CrossHairVideoItemSelector(private val activity: MainActivity) :
    (CrossHair.Hair) -> Unit {
    override fun invoke(it: CrossHair.Hair) {
        activity.selectedhair = it
        activity.binding?.crossHairItemVideo?.setTopDrawable(it.src)
        activity.binding?.crossHairItemVideo?.text = it.name

        // The label colour follows the same rule as the photo selector: white for layout 0,
        // active_green for anything else.
        if (it.layout == 0) {
            activity.binding?.crossHairItemVideo?.setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.white
                )
            )
        } else {
            activity.binding?.crossHairItemVideo?.setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.active_green
                )
            )
        }
    }
}
