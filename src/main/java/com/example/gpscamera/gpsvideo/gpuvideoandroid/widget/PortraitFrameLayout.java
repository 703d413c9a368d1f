/*
 * Sets its own measured size from the width alone and ignores the height the parent offers.
 */
package com.example.gpscamera.gpsvideo.gpuvideoandroid.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Holds the video camera view. It keeps a 9:16 portrait shape: the height follows the width.
 */
public class PortraitFrameLayout extends FrameLayout {

    public PortraitFrameLayout(Context context) {
        super(context);
    }

    public PortraitFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Divides before multiplying in integers: width 1080 gives 120 × 16 = 1920, and 1000 gives
        // 111 × 16 = 1776, a little under the exact ratio.
        int height = width / 9 * 16;
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
