// Stand-in for the GPU recorder's GL filter base (no GL renderer here): keeps the frame size; drawing does nothing.
package com.example.gpscamera.gpsvideo.gpuv.egl.filter;

import com.example.gpscamera.gpsvideo.gpuv.egl.GlFramebufferObject;

public class GlFilter {
    private int frameWidth;
    private int frameHeight;

    public void setup() {
    }

    public void setFrameSize(int width, int height) {
        this.frameWidth = width;
        this.frameHeight = height;
    }

    public void release() {
    }

    public void draw(int texName, GlFramebufferObject framebufferObject) {
    }
}
