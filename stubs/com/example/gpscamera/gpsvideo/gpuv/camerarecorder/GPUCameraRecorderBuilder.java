// Stand-in for the GPU camera recorder's builder.
package com.example.gpscamera.gpsvideo.gpuv.camerarecorder;

import android.app.Activity;
import android.opengl.GLSurfaceView;

import com.example.gpscamera.gpsvideo.gpuvideoandroid.GPUCameraRecorder;

public class GPUCameraRecorderBuilder {
    private final Activity activity;
    private final GLSurfaceView glSurfaceView;
    private CameraRecordListener cameraRecordListener;
    private LensFacing lensFacing = LensFacing.BACK;
    private int videoWidth;
    private int videoHeight;
    private int cameraWidth;
    private int cameraHeight;

    public GPUCameraRecorderBuilder(Activity activity, GLSurfaceView glSurfaceView) {
        this.activity = activity;
        this.glSurfaceView = glSurfaceView;
    }

    public GPUCameraRecorderBuilder cameraRecordListener(CameraRecordListener cameraRecordListener) {
        this.cameraRecordListener = cameraRecordListener;
        return this;
    }

    public GPUCameraRecorderBuilder videoSize(int width, int height) {
        this.videoWidth = width;
        this.videoHeight = height;
        return this;
    }

    public GPUCameraRecorderBuilder cameraSize(int width, int height) {
        this.cameraWidth = width;
        this.cameraHeight = height;
        return this;
    }

    public GPUCameraRecorderBuilder lensFacing(LensFacing lensFacing) {
        this.lensFacing = lensFacing;
        return this;
    }

    public GPUCameraRecorder build() {
        // The video and camera sizes set above are dropped in this stub, whereas the library's
        // builder passes them on to the recorder it builds.
        return new GPUCameraRecorder(activity, glSurfaceView, cameraRecordListener, lensFacing);
    }
}
