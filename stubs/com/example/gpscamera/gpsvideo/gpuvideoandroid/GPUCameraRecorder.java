// Stand-in for the GPU camera recorder (no camera device or renderer here): it writes the output file and reports through the listener.
package com.example.gpscamera.gpsvideo.gpuvideoandroid;

import android.app.Activity;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;

import com.example.gpscamera.gpsvideo.gpuv.camerarecorder.CameraHandler;
import com.example.gpscamera.gpsvideo.gpuv.camerarecorder.CameraRecordListener;
import com.example.gpscamera.gpsvideo.gpuv.camerarecorder.LensFacing;
import com.example.gpscamera.gpsvideo.gpuv.egl.filter.GlFilter;

import java.io.FileOutputStream;
import java.io.IOException;

public class GPUCameraRecorder {
    private final Activity activity;
    private final CameraRecordListener listener;
    private final LensFacing lensFacing;
    private final CameraHandler cameraHandler = new CameraHandler();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private GlFilter filter;
    private boolean flashOn;
    private boolean recording;
    private boolean released;

    /**
     * The preview opens once the view is attached to a window: the listener then hears the flash
     * support and the ready preview surface, on the main thread.
     */
    public GPUCameraRecorder(Activity activity, GLSurfaceView glSurfaceView, CameraRecordListener listener,
            LensFacing lensFacing) {
        this.activity = activity;
        this.listener = listener;
        this.lensFacing = lensFacing != null ? lensFacing : LensFacing.BACK;
        if (glSurfaceView != null) {
            glSurfaceView.post(() -> {
                if (!released) {
                    notifyListener(l -> l.onGetFlashSupport(isFlashSupport()));
                    notifyListener(l -> l.onSettingLayout(new SurfaceTexture(0)));
                }
            });
        }
    }

    public void setFilter(GlFilter filter) {
        // Only stores the filter in this stub, and nothing draws with it; the library's recorder
        // hands it to its GL preview renderer, which applies it to the frames.
        this.filter = filter;
    }

    /** Creates (or empties) the output file at filePath and reports the start. */
    public void start(String filePath) {
        if (recording || released) {
            return;
        }
        // The file stays empty in this stub, with no frames or sound encoded into it, whereas the
        // library's recorder writes the camera's video there while recording.
        try (FileOutputStream ignored = new FileOutputStream(filePath)) {
            recording = true;
            notifyListener(CameraRecordListener::onRecordStart);
        } catch (IOException e) {
            notifyListener(l -> l.onError(e));
        }
    }

    /** Ends a recording in progress: the file is complete and ready. */
    public void stop() {
        if (!recording) {
            return;
        }
        recording = false;
        notifyListener(CameraRecordListener::onRecordComplete);
        notifyListener(CameraRecordListener::onVideoFileReady);
    }

    /** Releases the camera; the listener hears that the camera thread finished. */
    public void release() {
        if (released) {
            return;
        }
        stop();
        released = true;
        notifyListener(CameraRecordListener::onCameraThreadFinish);
    }

    public void changeAutoFocus() {
        cameraHandler.changeAutoFocus();
    }

    public void changeManualFocusPoint(float eventX, float eventY, int viewWidth, int viewHeight) {
        cameraHandler.changeManualFocusPoint(eventX, eventY, viewWidth, viewHeight);
    }

    public CameraHandler getCameraHandler() {
        return cameraHandler;
    }

    /** Whether the camera of the chosen lens has a flash, as the device's Camera2 service reports it. */
    public boolean isFlashSupport() {
        CameraManager cameraManager = (CameraManager) activity.getSystemService(Context.CAMERA_SERVICE);
        try {
            for (String id : cameraManager.getCameraIdList()) {
                CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(id);
                Integer facing = characteristics.get(CameraCharacteristics.LENS_FACING);
                if (facing != null && facing == lensFacing.getFacing()) {
                    return Boolean.TRUE.equals(characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE));
                }
            }
        } catch (CameraAccessException e) {
            return false;
        }
        return false;
    }

    /** Turns the flash (torch) on or off, when the lens has one, and reports the new state. */
    public void switchFlashMode() {
        if (!isFlashSupport()) {
            return;
        }
        flashOn = !flashOn;
        boolean state = flashOn;
        notifyListener(l -> l.onflashState(state));
    }

    private interface Notification {
        void send(CameraRecordListener listener);
    }

    private void notifyListener(Notification notification) {
        if (listener != null) {
            mainHandler.post(() -> notification.send(listener));
        }
    }
}
