// Stand-in for the GPU camera recorder's camera control: keeps the focus mode and point (no camera device here).
package com.example.gpscamera.gpsvideo.gpuv.camerarecorder;

public class CameraHandler {
    private boolean autoFocus = true;
    private float focusX;
    private float focusY;

    public void changeAutoFocus() {
        autoFocus = true;
    }

    public void changeManualFocus() {
        autoFocus = false;
    }

    /** Focus on the touched point, as a fraction of the view's size. */
    public void changeManualFocusPoint(float eventX, float eventY, int viewWidth, int viewHeight) {
        autoFocus = false;
        focusX = viewWidth > 0 ? eventX / viewWidth : 0f;
        focusY = viewHeight > 0 ? eventY / viewHeight : 0f;
    }
}
