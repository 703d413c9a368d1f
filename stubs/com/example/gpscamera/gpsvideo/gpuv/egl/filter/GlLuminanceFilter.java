// Stand-in for the GPU recorder's luminance filter (no GL renderer here).
package com.example.gpscamera.gpsvideo.gpuv.egl.filter;

public class GlLuminanceFilter extends GlFilter {
}
