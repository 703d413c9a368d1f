/*
 * Lists the selectable filter kinds and builds the GL filter for each. Every kind except DEFAULT
 * yields a GlFilterGroup that runs a colour filter first and then a bitmap overlay taken from
 * GpsUtils' current bitmap and position. DEFAULT yields the overlay alone. Because the group draws
 * in order, the overlay goes on after the colour change and is not itself colour-filtered. The
 * overlay position is read on each createGlFilter call, so a later change in GpsUtils needs a new
 * filter.
 */
package com.example.gpscamera.gpsvideo.gpuvideoandroid;

import android.content.Context;

import com.example.gpscamera.gpsvideo.gpuv.egl.filter.GlBrightnessFilter;
import com.example.gpscamera.gpsvideo.gpuv.egl.filter.GlContrastFilter;
import com.example.gpscamera.gpsvideo.gpuv.egl.filter.GlExposureFilter;
import com.example.gpscamera.gpsvideo.gpuv.egl.filter.GlFilter;
import com.example.gpscamera.gpsvideo.gpuv.egl.filter.GlFilterGroup;
import com.example.gpscamera.gpsvideo.gpuv.egl.filter.GlGammaFilter;
import com.example.gpscamera.gpsvideo.gpuv.egl.filter.GlGrayScaleFilter;
import com.example.gpscamera.gpsvideo.gpuv.egl.filter.GlHazeFilter;
import com.example.gpscamera.gpsvideo.gpuv.egl.filter.GlInvertFilter;
import com.example.gpscamera.gpsvideo.gpuv.egl.filter.GlLuminanceFilter;
import com.example.gpscamera.gpsvideo.gpuv.egl.filter.GlMonochromeFilter;
import com.example.gpscamera.gpsvideo.gpuv.egl.filter.GlRGBFilter;
import com.example.gpscamera.gpsvideo.gpuv.egl.filter.GlSepiaFilter;
import com.example.gpscamera.gpsvideo.gpuv.egl.filter.GlToneFilter;
import com.example.gpscamera.gpsvideo.gpuvideoandroid.filter.GlBitmapOverlaySample;
import com.example.gpscamera.utils.GpsUtils;

import java.util.Arrays;
import java.util.List;

/**
 * Declaration order sets the order of createFilterList, so reordering constants reorders that
 * list.
 */
public enum FilterType {
    DEFAULT,
    BRIGHTNESS,
    CONTRAST,
    EXPOSURE,
    GAMMA,
    GRAY_SCALE,
    HAZE,
    INVERT,
    LUMINANCE,
    MONOCHROME,
    RGB,
    SEPIA,
    TONE;

    public static List<FilterType> createFilterList() {
        // A fixed-size list in declaration order; values() returns a new array on each call.
        return Arrays.asList(values());
    }

    public static GlFilter createGlFilter(FilterType filterType, Context context) {
        int bitmapleft;
        int bitmapTop;
        // The same left and top offsets go to whichever overlay is built below.
        bitmapleft = GpsUtils.getBitmapleft();
        bitmapTop = GpsUtils.getBitmapTop();
        // Dispatches by comparing ordinals; a new constant without its own branch falls into the
        // overlay-only case, since only TONE is excluded there.
        int ordinal = filterType.ordinal();
        if (ordinal == BRIGHTNESS.ordinal()) {
            GlBrightnessFilter glBrightnessFilter = new GlBrightnessFilter();
            // Adjustable filters get fixed presets here: brightness 0.2, contrast 2.5, gamma 2.0,
            // haze slope -0.5, red 0.0.
            glBrightnessFilter.setBrightness(0.2f);
            return new GlFilterGroup(glBrightnessFilter, new GlBitmapOverlaySample(GpsUtils.currentBitmap, bitmapleft, bitmapTop));
        } else if (ordinal == CONTRAST.ordinal()) {
            GlContrastFilter glContrastFilter = new GlContrastFilter();
            glContrastFilter.setContrast(2.5f);
            return new GlFilterGroup(glContrastFilter, new GlBitmapOverlaySample(GpsUtils.currentBitmap, bitmapleft, bitmapTop));
        } else if (ordinal == EXPOSURE.ordinal()) {
            // Exposure keeps the filter's own default setting.
            return new GlFilterGroup(new GlExposureFilter(), new GlBitmapOverlaySample(GpsUtils.currentBitmap, bitmapleft, bitmapTop));
        } else if (ordinal == GAMMA.ordinal()) {
            GlGammaFilter glGammaFilter = new GlGammaFilter();
            glGammaFilter.setGamma(2.0f);
            return new GlFilterGroup(glGammaFilter, new GlBitmapOverlaySample(GpsUtils.currentBitmap, bitmapleft, bitmapTop));
        } else if (ordinal == GRAY_SCALE.ordinal()) {
            return new GlFilterGroup(new GlGrayScaleFilter(), new GlBitmapOverlaySample(GpsUtils.currentBitmap, bitmapleft, bitmapTop));
        } else if (ordinal == HAZE.ordinal()) {
            GlHazeFilter glHazeFilter = new GlHazeFilter();
            glHazeFilter.setSlope(-0.5f);
            return new GlFilterGroup(glHazeFilter, new GlBitmapOverlaySample(GpsUtils.currentBitmap, bitmapleft, bitmapTop));
        } else if (ordinal == INVERT.ordinal()) {
            return new GlFilterGroup(new GlInvertFilter(), new GlBitmapOverlaySample(GpsUtils.currentBitmap, bitmapleft, bitmapTop));
        } else if (ordinal == LUMINANCE.ordinal()) {
            return new GlFilterGroup(new GlLuminanceFilter(), new GlBitmapOverlaySample(GpsUtils.currentBitmap, bitmapleft, bitmapTop));
        } else if (ordinal == MONOCHROME.ordinal()) {
            return new GlFilterGroup(new GlMonochromeFilter(), new GlBitmapOverlaySample(GpsUtils.currentBitmap, bitmapleft, bitmapTop));
        } else if (ordinal == RGB.ordinal()) {
            GlRGBFilter glRGBFilter = new GlRGBFilter();
            // Only red is set; the other channels keep the filter's defaults.
            glRGBFilter.setRed(0.0f);
            return new GlFilterGroup(glRGBFilter, new GlBitmapOverlaySample(GpsUtils.currentBitmap, bitmapleft, bitmapTop));
        } else if (ordinal == SEPIA.ordinal()) {
            return new GlFilterGroup(new GlSepiaFilter(), new GlBitmapOverlaySample(GpsUtils.currentBitmap, bitmapleft, bitmapTop));
        } else if (ordinal != TONE.ordinal()) {
            // DEFAULT: overlay only, no colour filter
            return new GlBitmapOverlaySample(GpsUtils.currentBitmap, bitmapleft, bitmapTop);

        } else {
            // Tone runs with the filter's default settings.
            return new GlFilterGroup(new GlToneFilter(), new GlBitmapOverlaySample(GpsUtils.currentBitmap, bitmapleft, bitmapTop));
        }
    }

}
