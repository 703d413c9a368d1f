// Stand-in for the GPU recorder's colour invert filter (no GL renderer here).
package com.example.gpscamera.gpsvideo.gpuv.egl.filter;

public class GlInvertFilter extends GlFilter {
}
