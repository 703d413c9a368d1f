// Stand-in for the GPU recorder's gray scale filter (no GL renderer here).
package com.example.gpscamera.gpsvideo.gpuv.egl.filter;

public class GlGrayScaleFilter extends GlFilter {
}
