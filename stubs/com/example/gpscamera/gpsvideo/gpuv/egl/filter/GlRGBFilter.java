// Stand-in for the GPU recorder's RGB balance filter (no GL renderer here): keeps the red the code sets.
package com.example.gpscamera.gpsvideo.gpuv.egl.filter;

public class GlRGBFilter extends GlFilter {
    private float red;

    public void setRed(float red) {
        this.red = red;
    }
}
