// Stand-in for the GPU recorder's monochrome filter (no GL renderer here).
package com.example.gpscamera.gpsvideo.gpuv.egl.filter;

public class GlMonochromeFilter extends GlFilter {
}
