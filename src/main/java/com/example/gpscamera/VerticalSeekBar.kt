/*
 * Turns a horizontal seek bar upright by swapping width and height wherever the base class
 * measures or sizes, and by rotating the canvas when drawing. Touches map straight to progress,
 * with the top as max, in place of the base class's own touch handling.
 */
package com.example.gpscamera

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatSeekBar

/**
 * The exposure slider, drawn bottom to top. Its track gets a dim background while it is being
 * dragged (showBgColor) and loses it again after release (hideBgColor).
 */
class VerticalSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = android.R.attr.seekBarStyle
) : AppCompatSeekBar(context, attrs, defStyle) {

    fun showBgColor() {
        setBackgroundColor(Color.parseColor("#66000000"))
    }

    fun hideBgColor() {
        setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(h, w, oldh, oldw)
    }

    @Synchronized
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec)
        setMeasuredDimension(measuredHeight, measuredWidth)
    }

    override fun onDraw(canvas: Canvas) {
        canvas.rotate(-90f)
        // After the -90 degree turn the bar would lie above the view; shifting by -height brings
        // it back, so base x=0 lands at the bottom and x=height at the top.
        canvas.translate(-height.toFloat(), 0f)
        super.onDraw(canvas)
    }

    override fun setProgress(progress: Int) {
        super.setProgress(progress)
        onSizeChanged(width, height, 0, 0)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) {
            return false
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                if (height > 0) {
                    // With max 100 and height 400, a touch at y=100 gives 100 - 25 = 75; touches
                    // outside the view are clamped to 0..max.
                    val value = max - (max * event.y / height).toInt()
                    progress = value.coerceIn(0, max)
                }
            }
        }
        return true
    }
}
