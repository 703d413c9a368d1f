// Stand-in for the GPU recorder's tone filter (no GL renderer here).
package com.example.gpscamera.gpsvideo.gpuv.egl.filter;

public class GlToneFilter extends GlFilter {
}
