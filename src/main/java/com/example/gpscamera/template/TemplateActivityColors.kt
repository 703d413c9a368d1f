/*
 * Applies a background color, a text color and two alpha values to each of three included template
 * layouts on the activity's binding, using one set of four arguments per layout (no suffix, then
 * 1, then 2). Each color string goes through Color.parseColor, and each alpha is read from its
 * Ref.ObjectRef holder at call time. Every access is null-safe, so a null binding or a missing
 * view makes that step do nothing.
 */
package com.example.gpscamera.template

import android.graphics.Color
import kotlin.jvm.internal.Ref

fun TemplateActivity.settingTextAndBgColor(
    bgcolor: String,
    textcolor: String,
    bgalpha: Ref.ObjectRef<Float>,
    textalpha: Ref.ObjectRef<Float>,
    bgcolor1: String,
    textcolor1: String,
    bgalpha1: Ref.ObjectRef<Float>,
    textalpha1: Ref.ObjectRef<Float>,
    bgcolor2: String,
    textcolor2: String,
    bgalpha2: Ref.ObjectRef<Float>,
    textalpha2: Ref.ObjectRef<Float>,
) {
    // Color.parseColor throws on a string it cannot parse, and the catch then ends the method.
    // Views already updated keep their new values, and every later view keeps its old ones.
    try {
        //first layout..
        binding?.includelayout?.sivLabelInfoContainer?.setBackgroundColor(Color.parseColor(bgcolor))
        // All six text views share one text color. Both "#RRGGBB" and "#AARRGGBB" parse, so
        // "#80FFFFFF" gives white text that already has its own 50% alpha before setAlpha is
        // applied.
        binding?.includelayout?.adressHeading?.setTextColor(Color.parseColor(textcolor))
        binding?.includelayout?.adressSubheading?.setTextColor(Color.parseColor(textcolor))
        binding?.includelayout?.latLong?.setTextColor(Color.parseColor(textcolor))
        binding?.includelayout?.plusCode?.setTextColor(Color.parseColor(textcolor))
        binding?.includelayout?.dataTime?.setTextColor(Color.parseColor(textcolor))
        binding?.includelayout?.noteText?.setTextColor(Color.parseColor(textcolor))

        // setAlpha expects a value from 0 to 1 and fades the whole view. It multiplies with any
        // alpha in the color string, so a background of "#80000000" with bgalpha 0.5 draws at
        // about 25% opacity.
        binding?.includelayout?.sivLabelInfoContainer?.setAlpha(bgalpha.element)
        binding?.includelayout?.adressHeading?.setAlpha(textalpha.element)
        binding?.includelayout?.adressSubheading?.setAlpha(textalpha.element)
        binding?.includelayout?.dataTime?.setAlpha(textalpha.element)
        binding?.includelayout?.plusCode?.setAlpha(textalpha.element)
        binding?.includelayout?.noteText?.setAlpha(textalpha.element)
        binding?.includelayout?.latLong?.setAlpha(textalpha.element)


        //second layout...
        binding?.includelayout2?.frameContainerLayout?.setBackgroundColor(Color.parseColor(bgcolor1))
        // In this layout the inner container gets the same color as its outer frame, and below it
        // also gets the same alpha.
        binding?.includelayout2?.sivLabelInfoContainer?.setBackgroundColor(Color.parseColor(bgcolor1))
        binding?.includelayout2?.adressHeading?.setTextColor(Color.parseColor(textcolor1))
        binding?.includelayout2?.adressSubheading?.setTextColor(Color.parseColor(textcolor1))
        binding?.includelayout2?.latLong?.setTextColor(Color.parseColor(textcolor1))
        binding?.includelayout2?.plusCode?.setTextColor(Color.parseColor(textcolor1))
        binding?.includelayout2?.dataTime?.setTextColor(Color.parseColor(textcolor1))
        binding?.includelayout2?.noteText?.setTextColor(Color.parseColor(textcolor1))

        binding?.includelayout2?.frameContainerLayout?.setAlpha(bgalpha1.element)
        binding?.includelayout2?.sivLabelInfoContainer?.setAlpha(bgalpha1.element)
        binding?.includelayout2?.adressHeading?.setAlpha(textalpha1.element)
        binding?.includelayout2?.adressSubheading?.setAlpha(textalpha1.element)
        binding?.includelayout2?.dataTime?.setAlpha(textalpha1.element)
        binding?.includelayout2?.plusCode?.setAlpha(textalpha1.element)
        binding?.includelayout2?.noteText?.setAlpha(textalpha1.element)
        binding?.includelayout2?.latLong?.setAlpha(textalpha1.element)

        //third layout...
        binding?.includelayout3?.frameContainerLayoutForThird?.setBackgroundColor(Color.parseColor(bgcolor2))
        // The third layout colors only its outer frame and has no inner container step.
        binding?.includelayout3?.adressHeading?.setTextColor(Color.parseColor(textcolor2))
        binding?.includelayout3?.adressSubheading?.setTextColor(Color.parseColor(textcolor2))
        binding?.includelayout3?.latLong?.setTextColor(Color.parseColor(textcolor2))
        binding?.includelayout3?.plusCode?.setTextColor(Color.parseColor(textcolor2))
        binding?.includelayout3?.dataTime?.setTextColor(Color.parseColor(textcolor2))
        binding?.includelayout3?.noteText?.setTextColor(Color.parseColor(textcolor2))

        binding?.includelayout3?.frameContainerLayoutForThird?.setAlpha(bgalpha2.element)
        binding?.includelayout3?.adressHeading?.setAlpha(textalpha2.element)
        binding?.includelayout3?.adressSubheading?.setAlpha(textalpha2.element)
        binding?.includelayout3?.dataTime?.setAlpha(textalpha2.element)
        binding?.includelayout3?.plusCode?.setAlpha(textalpha2.element)
        binding?.includelayout3?.noteText?.setAlpha(textalpha2.element)
        binding?.includelayout3?.latLong?.setAlpha(textalpha2.element)
    } catch (e: Exception) {
    }
}
