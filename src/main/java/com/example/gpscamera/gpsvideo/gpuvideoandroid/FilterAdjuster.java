/*
 * Callback that applies an integer value to a given GlFilter.
 */
package com.example.gpscamera.gpsvideo.gpuvideoandroid;

import com.example.gpscamera.gpsvideo.gpuv.egl.filter.GlFilter;

public interface FilterAdjuster {
    void adjust(GlFilter glFilter, int value);
}
