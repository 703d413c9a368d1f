// Stand-in for the GPU recorder's bitmap overlay (the app's version, placed at left/top): keeps the bitmap and its place.
package com.example.gpscamera.gpsvideo.gpuvideoandroid.filter;

import android.graphics.Bitmap;

import com.example.gpscamera.gpsvideo.gpuv.egl.filter.GlOverlayFilter;

public class GlBitmapOverlaySample extends GlOverlayFilter {
    private final Bitmap bitmap;
    private final int left;
    private final int top;

    public GlBitmapOverlaySample(Bitmap bitmap, int left, int top) {
        this.bitmap = bitmap;
        this.left = left;
        this.top = top;
    }
}
