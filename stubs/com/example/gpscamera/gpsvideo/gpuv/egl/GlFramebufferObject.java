// Stand-in for the GPU recorder's offscreen framebuffer (no GL renderer here): keeps its size.
package com.example.gpscamera.gpsvideo.gpuv.egl;

public class GlFramebufferObject {
    private int width;
    private int height;

    public void setup(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void release() {
        width = 0;
        height = 0;
    }

    /** Makes this the drawing target; with no renderer there is nothing to bind. */
    public void enable() {
    }

    /** No texture is ever made without a renderer: 0, GL's "no texture". */
    public int getTexName() {
        return 0;
    }
}
