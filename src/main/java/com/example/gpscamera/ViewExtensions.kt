/*
 * Small view helpers: visibility toggles, compound drawables, Glide image loading, linear progress
 * scaling and debug logging.
 */
package com.example.gpscamera

import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide

fun View.doGone() {
    visibility = View.GONE
}

fun View.doVisible() {
    visibility = View.VISIBLE
}

/**
 * The extension View.doGone also compiles to a static doGone(View), so this wrapper needs another
 * JVM name to avoid a clash.
 */
@JvmName("doGoneView")
fun doGone(view: View) {
    view.doGone()
}

@JvmName("doVisibleView")
fun doVisible(view: View) {
    view.doVisible()
}

/**
 * INVISIBLE (keeps its space) when the condition holds, otherwise VISIBLE.
 */
fun View.doInvisibleIf(invisible: Boolean) {
    visibility = if (invisible) View.INVISIBLE else View.VISIBLE
}

/**
 * Shows the drawable above the text.
 */
fun TextView.setTopDrawable(@DrawableRes drawableId: Int) {
    setCompoundDrawablesWithIntrinsicBounds(0, drawableId, 0, 0)
}

/**
 * Loads a photo, or the first frame of a video, from a file path into the image view.
 */
fun loadUri(imageView: ImageView, path: String?) {
    if (path.isNullOrEmpty()) {
        // A null or empty path leaves the view's current image unchanged.
        return
    }
    Glide.with(imageView).load(path).into(imageView)
}

/**
 * Maps a 0..100 seek bar progress linearly onto min..max: 0 gives min, 50 the middle, 100 max.
 */
fun setRange(progress: Int, min: Int, max: Int): Int {
    // Multiplying before dividing keeps precision: progress 25, min 10, max 50 gives 10 +
    // 40*25/100 = 20.
    return min + (max - min) * progress / 100
}

fun setRange(progress: Int, min: Float, max: Float): Float {
    return min + (max - min) * progress / 100f
}

/**
 * Writes the string to the debug log.
 */
fun String.d() {
    Log.d("GpsCamera", this)
}
