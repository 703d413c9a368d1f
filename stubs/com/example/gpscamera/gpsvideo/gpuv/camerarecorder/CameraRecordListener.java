// Stand-in for the GPU camera recorder's listener, with the app's additions (onSettingLayout, onflashState).
package com.example.gpscamera.gpsvideo.gpuv.camerarecorder;

import android.graphics.SurfaceTexture;

public interface CameraRecordListener {
    /** The preview surface is ready; the app lays its stamp over it. */
    void onSettingLayout(SurfaceTexture surfaceTexture);

    void onGetFlashSupport(boolean flashSupport);

    /** The flash state after switchFlashMode. */
    void onflashState(Boolean flashOn);

    void onRecordStart();

    void onRecordComplete();

    void onVideoFileReady();

    void onError(Exception exception);

    /** The camera is released. */
    void onCameraThreadFinish();
}
