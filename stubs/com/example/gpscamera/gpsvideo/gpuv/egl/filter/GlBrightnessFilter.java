// Stand-in for the GPU recorder's brightness filter (no GL renderer here): keeps the brightness the code sets.
package com.example.gpscamera.gpsvideo.gpuv.egl.filter;

public class GlBrightnessFilter extends GlFilter {
    private float brightness;

    public void setBrightness(float brightness) {
        this.brightness = brightness;
    }
}
