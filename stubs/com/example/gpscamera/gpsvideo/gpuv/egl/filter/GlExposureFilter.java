// Stand-in for the GPU recorder's exposure filter (no GL renderer here).
package com.example.gpscamera.gpsvideo.gpuv.egl.filter;

public class GlExposureFilter extends GlFilter {
}
