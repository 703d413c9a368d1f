package com.example.gpscamera

/**
 * Detaches the GL preview view from wrapView and clears the field, so later reads of sampleGLView
 * see null.
 */
suspend fun MainActivity.removeSampleGLView() {
    binding?.wrapView?.removeView(sampleGLView)
    sampleGLView = null
}
