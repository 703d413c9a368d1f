// Stand-in for the GPU recorder's sepia filter (no GL renderer here).
package com.example.gpscamera.gpsvideo.gpuv.egl.filter;

public class GlSepiaFilter extends GlFilter {
}
