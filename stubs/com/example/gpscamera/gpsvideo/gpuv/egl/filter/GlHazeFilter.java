// Stand-in for the GPU recorder's haze filter (no GL renderer here): keeps the slope the code sets.
package com.example.gpscamera.gpsvideo.gpuv.egl.filter;

public class GlHazeFilter extends GlFilter {
    private float slope;

    public void setSlope(float slope) {
        this.slope = slope;
    }
}
