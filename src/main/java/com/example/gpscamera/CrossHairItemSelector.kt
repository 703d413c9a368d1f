/*
 * Runs when a crosshair is picked for the photo controls. It records the choice on the activity,
 * then shows that crosshair's icon and name on the crossHairItem button.
 */
package com.example.gpscamera

import androidx.core.content.ContextCompat

class CrossHairItemSelector(private val activity: MainActivity) : (CrossHair.Hair) -> Unit {
    override fun invoke(it: CrossHair.Hair) {
        activity.selectedhair = it
        activity.binding?.crossHairItem?.setTopDrawable(it.src)
        activity.binding?.crossHairItem?.text = it.name

        // A layout of 0 gets a white label; any other value gets active_green.
        if (it.layout == 0) {
            activity.binding?.crossHairItem?.setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.white
                )
            )
        } else {
            activity.binding?.crossHairItem?.setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.active_green
                )
            )
        }
    }
}
