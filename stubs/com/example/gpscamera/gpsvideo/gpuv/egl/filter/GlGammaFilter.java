// Stand-in for the GPU recorder's gamma filter (no GL renderer here): keeps the gamma the code sets.
package com.example.gpscamera.gpsvideo.gpuv.egl.filter;

public class GlGammaFilter extends GlFilter {
    private float gamma;

    public void setGamma(float gamma) {
        this.gamma = gamma;
    }
}
