// Stand-in for the GPU recorder's overlay filter base, which lays an image over the frame.
package com.example.gpscamera.gpsvideo.gpuv.egl.filter;

public class GlOverlayFilter extends GlFilter {
}
