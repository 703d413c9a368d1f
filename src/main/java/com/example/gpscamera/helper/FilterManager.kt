/*
 * colorMatrix maps a filter index to a 4×5 colour matrix, and both the preview path and the bitmap
 * path use it, so they agree for any given index. A null matrix, for index 0 or any index outside
 * 1–12, means no filter. The only state is the preview view and the context used to read the saved
 * choice.
 */
package com.example.gpscamera.helper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import com.example.gpscamera.AutoFitTextureViewGps
import com.example.gpscamera.utils.GpsUtils

/**
 * The photo filters: the same list, in the same order, as the video filters (FilterType), done
 * as colour matrices. applyFilter shows one on the live preview; applyFilterToBitmap burns one
 * into a photo. Position 0 is the unfiltered picture.
 */
class FilterManager(private val textureView: AutoFitTextureViewGps?, private val context: Context?) {

    /**
     * Display names indexed the same way as colorMatrix's positions: 13 entries for indices 0–12.
     */
    val filternames: List<String> = listOf(
        "Normal", "Brightness", "Contrast", "Exposure", "Gamma", "Grayscale", "Haze",
        "Invert", "Luminance", "Monochrome", "RGB", "Sepia", "Tone"
    )

    /**
     * Shows filter [position] on the camera preview.
     */
    fun applyFilter(position: Int) {
        val matrix = colorMatrix(position)
        // For a null matrix the paint passed is null, so the preview loses any earlier filter.
        textureView?.setLayerPaint(matrix?.let { Paint().apply { colorFilter = ColorMatrixColorFilter(it) } })
    }

    /**
     * Filter [position] on a copy of the bitmap; position 0 returns the bitmap itself.
     */
    fun applyFilterToBitmap(bitmap: Bitmap, position: Int): Bitmap {
        // The same instance comes back unfiltered, so a caller cannot assume it received a new
        // bitmap.
        val matrix = colorMatrix(position) ?: return bitmap
        // The copy is always ARGB_8888 and the same size as the source, which is left untouched.
        val result = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val paint = Paint().apply { colorFilter = ColorMatrixColorFilter(matrix) }
        Canvas(result).drawBitmap(bitmap, 0f, 0f, paint)
        return result
    }

    /**
     * The filter chosen in the filter list (stored under "filterselected") on the bitmap.
     */
    fun applyFilterToBitmap(bitmap: Bitmap?): Bitmap? {
        if (bitmap == null) return null
        // Without a context the position is 0, so the bitmap is returned as it is.
        val position = context?.let { GpsUtils.getIntSharedPreference(it, GpsUtils.FILTERSELECTED) } ?: 0
        return applyFilterToBitmap(bitmap, position)
    }

    private fun colorMatrix(position: Int): ColorMatrix? {
        // Offsets are on the 0–255 scale and results are clamped. Brightness adds 51, a fifth of
        // 255. Contrast's offset of −192 keeps 128 at 128 (128 × 2.5 − 192), while 200 becomes 308
        // and clamps to 255.
        return when (position) {
            // Brightness +0.2
            1 -> linear(1f, 51f)
            // Contrast 2.5 around the middle grey
            2 -> linear(2.5f, (1f - 2.5f) * 128f)
            // Exposure +1 stop
            3 -> linear(2f, 0f)
            // Gamma 2.0, approximated by darkening the mid-tones
            4 -> linear(0.75f, -16f)
            5 -> ColorMatrix().apply { setSaturation(0f) }
            // Haze: washed towards white
            6 -> linear(0.8f, 50f)
            // Inverts each channel: 0 becomes 255 and 200 becomes 55.
            7 -> linear(-1f, 255f)
            // The luminance weights sum to 1, so with equal tints white stays 255 on every
            // channel.
            8 -> luminance(1f, 1f, 1f)
            // White becomes 255, 216.75 and 178.5 before rounding, a warm grey.
            9 -> luminance(1f, 0.85f, 0.7f)
            // RGB with red 0
            10 -> ColorMatrix().apply { setScale(0f, 1f, 1f, 1f) }
            // Each output channel mixes all three inputs; for white the red row sums to 1.351 ×
            // 255, clamped to 255, and alpha is kept.
            11 -> ColorMatrix(
                floatArrayOf(
                    0.393f, 0.769f, 0.189f, 0f, 0f,
                    0.349f, 0.686f, 0.168f, 0f, 0f,
                    0.272f, 0.534f, 0.131f, 0f, 0f,
                    0f, 0f, 0f, 1f, 0f
                )
            )
            // Tone: strong colours
            12 -> ColorMatrix().apply { setSaturation(1.8f) }
            else -> null
        }
    }

    /**
     * Applies scale × c + offset to R, G and B alike, leaving alpha unchanged.
     */
    private fun linear(scale: Float, offset: Float): ColorMatrix {
        return ColorMatrix(
            floatArrayOf(
                scale, 0f, 0f, 0f, offset,
                0f, scale, 0f, 0f, offset,
                0f, 0f, scale, 0f, offset,
                0f, 0f, 0f, 1f, 0f
            )
        )
    }

    /** The pixel's luminance, tinted by the given channel weights. */
    private fun luminance(r: Float, g: Float, b: Float): ColorMatrix {
        val lr = 0.2125f
        val lg = 0.7154f
        val lb = 0.0721f
        return ColorMatrix(
            floatArrayOf(
                lr * r, lg * r, lb * r, 0f, 0f,
                lr * g, lg * g, lb * g, 0f, 0f,
                lr * b, lg * b, lb * b, 0f, 0f,
                0f, 0f, 0f, 1f, 0f
            )
        )
    }
}
