package com.example.gpscamera

import android.view.View

/**
 * Events from the gallery adapters to their fragment.
 */
interface LongPressListener {
    /** A row was long-pressed: selection mode starts with this row. */
    fun onLongPressListener(view: View?, position: Int)

    /** A row was tapped. */
    fun onClickListener(position: Int)

    /** A row's check box was toggled in selection mode. */
    fun onCheckViewClicked(isChecked: Boolean, position: Int)

    /** The "add" tile shown with limited media access was tapped. */
    fun onEditAccessClick()

    /** The adapter has no list because media access is denied. */
    fun onDeniedAccessClick()
}
