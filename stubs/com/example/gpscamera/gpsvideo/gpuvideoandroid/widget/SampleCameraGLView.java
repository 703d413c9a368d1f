// Stand-in for the GPU recorder sample's camera preview view: a GL view with no renderer, reporting taps.
package com.example.gpscamera.gpsvideo.gpuvideoandroid.widget;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

public class SampleCameraGLView extends GLSurfaceView {
    private TouchListener touchListener;

    public SampleCameraGLView(Context context) {
        super(context);
    }

    public void setTouchListener(TouchListener touchListener) {
        this.touchListener = touchListener;
    }

    /** A tap (finger lifted) goes to the touch listener with this view's size. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && touchListener != null) {
            touchListener.onTouch(event, getWidth(), getHeight());
        }
        return true;
    }

    // No renderer, so no GL thread: pausing, resuming and the surface events have nothing to drive.

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    @Override
    public void surfaceRedrawNeeded(SurfaceHolder holder) {
    }

    @Override
    public void surfaceRedrawNeededAsync(SurfaceHolder holder, Runnable finishDrawing) {
        // Here finishDrawing runs at once, while GLSurfaceView itself runs it only after its
        // render thread has drawn a frame.
        finishDrawing.run();
    }

    public interface TouchListener {
        void onTouch(MotionEvent event, int width, int height);
    }
}
