/*
 * Hides both photo/video selector views, then calls viewModel.startRecording and starts
 * gpuCameraRecorder on filepath.
 */
package com.example.gpscamera

import android.view.View

fun MainActivity.startRecordingFromButton() {
    this.binding?.photoVideoSelected?.visibility = View.GONE
    this.binding?.selectePhotoVideo?.visibility = View.GONE
    viewModel?.startRecording()
    gpuCameraRecorder?.start(filepath)
}
