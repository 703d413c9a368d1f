package com.example.gpscamera

import android.graphics.Color
import com.example.gpscamera.utils.GpsUtils
import kotlin.jvm.internal.Ref

// Helper function to apply background and text colors to views in different layouts
fun MainActivity.settingTextAndBgColor(
    bgcolor: String,
    bgalpha: Ref.ObjectRef<Float>,
    textcolor: String,
    textalpha: Ref.ObjectRef<Float>
) {
    // Color.parseColor throws on a string it can't parse, and the catch swallows it. A bad bgcolor
    // therefore changes nothing here, and neither does a bad textcolor beyond the backgrounds
    // already set.
    try {
        // Check which layout is selected and apply background color and alpha
        if (GpsUtils.TEMPLATE_SELECTED_STATIC == 1) {
            // Set background color for the specific layout
            binding?.includelayout?.sivLabelInfoContainer?.setBackgroundColor(
                Color.parseColor(bgcolor)
            )
            // Set transparent background for other containers
            this.binding?.includelayout?.frameContainerLayout?.setBackgroundColor(
                resources.getColor(R.color.transparent)
            )
            // Only the selected template's container keeps a color. The other two are reset to
            // transparent, so switching templates leaves no stale background behind.
            this.binding?.includelayout?.frameContainerLayoutForThird?.setBackgroundColor(
                resources.getColor(R.color.transparent)
            )
            // Apply background alpha if it's set
            if (bgalpha.element != null) {
                // View alpha fades the container and all its children, not just the color, and is
                // expected in 0f to 1f. A null bgalpha leaves the previous alpha in place.
                binding?.includelayout?.sivLabelInfoContainer?.alpha =
                    bgalpha.element
            }
        } else if (GpsUtils.TEMPLATE_SELECTED_STATIC == 2) {
            // Set background color for the frame container layout
            binding?.includelayout?.frameContainerLayout?.setBackgroundColor(
                Color.parseColor(bgcolor)
            )
            // Set transparent background for other containers
            this.binding?.includelayout?.sivLabelInfoContainer?.setBackgroundColor(
                resources.getColor(R.color.transparent)
            )
            this.binding?.includelayout?.frameContainerLayoutForThird?.setBackgroundColor(
                resources.getColor(R.color.transparent)
            )
            // Apply background alpha if it's set
            if (bgalpha.element != null) {
                binding?.includelayout?.frameContainerLayout?.alpha =
                    bgalpha.element
            }
        } else {
            // Set background color for the third layout
            this.binding?.includelayout?.frameContainerLayoutForThird?.setBackgroundColor(
                Color.parseColor(bgcolor)
            )
            // Set transparent background for other containers
            this.binding?.includelayout?.frameContainerLayout?.setBackgroundColor(
                resources.getColor(R.color.transparent)
            )
            // Any template value other than 1 or 2 lands here and colors the third container.
            this.binding?.includelayout?.sivLabelInfoContainer?.setBackgroundColor(
                resources.getColor(R.color.transparent)
            )
            // Apply background alpha if it's set
            if (bgalpha.element != null) {
                binding?.includelayout?.frameContainerLayoutForThird?.alpha =
                    bgalpha.element
            }
        }

        // Set text color for various UI elements
        binding?.includelayout?.adressHeading?.setTextColor(Color.parseColor(textcolor))
        // An invalid textcolor throws on the line above, after the backgrounds are applied, so
        // none of these text colors or alphas are set.
        binding?.includelayout?.adressSubheading?.setTextColor(Color.parseColor(textcolor))
        binding?.includelayout?.dataTime?.setTextColor(Color.parseColor(textcolor))
        binding?.includelayout?.plusCode?.setTextColor(Color.parseColor(textcolor))
        binding?.includelayout?.noteText?.setTextColor(Color.parseColor(textcolor))
        binding?.includelayout?.latLong?.setTextColor(Color.parseColor(textcolor))

        // Apply text alpha if it's set
        if (textalpha.element != null) {
            // A null textalpha leaves each text view's current alpha unchanged.
            binding?.includelayout?.adressHeading?.alpha = textalpha.element
            binding?.includelayout?.adressSubheading?.alpha = textalpha.element
            binding?.includelayout?.dataTime?.alpha = textalpha.element
            binding?.includelayout?.plusCode?.alpha = textalpha.element
            binding?.includelayout?.noteText?.alpha = textalpha.element
            binding?.includelayout?.latLong?.alpha = textalpha.element
        }
    } catch (e: Exception) {
        // If an exception occurs, do nothing
    }
}
