// Stand-in for the GPU camera recorder's lens choice.
package com.example.gpscamera.gpsvideo.gpuv.camerarecorder;

import android.hardware.camera2.CameraCharacteristics;

public enum LensFacing {
    FRONT(CameraCharacteristics.LENS_FACING_FRONT),
    BACK(CameraCharacteristics.LENS_FACING_BACK);

    private final int facing;

    LensFacing(int facing) {
        this.facing = facing;
    }

    /** The Camera2 LENS_FACING value of this lens. */
    public int getFacing() {
        return facing;
    }
}
