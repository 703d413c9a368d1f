// Stand-in for the GPU recorder's contrast filter (no GL renderer here): keeps the contrast the code sets.
package com.example.gpscamera.gpsvideo.gpuv.egl.filter;

public class GlContrastFilter extends GlFilter {
    private float contrast;

    public void setContrast(float contrast) {
        this.contrast = contrast;
    }
}
