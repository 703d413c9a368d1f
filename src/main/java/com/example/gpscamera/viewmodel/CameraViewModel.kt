package com.example.gpscamera.viewmodel

import android.animation.ObjectAnimator
import android.media.MediaActionSound
import android.os.CountDownTimer
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class CameraViewModel : ViewModel() {
    private val _isInPhotoState = MutableLiveData(true) // Default: Photo State

    private val _isRecording = MutableLiveData(false)
    private var _recordDuration: Long = 0

    private var timer: CountDownTimer? = null
    private var redDotAnimator: ObjectAnimator? = null
    private val _timerText = MutableLiveData("00:00:00")
    private val _redDotAlpha = MutableLiveData<Float>()

    val recordingText: LiveData<String> get() = _timerText

    val redDotAlpha: LiveData<Float> get() = _redDotAlpha

    val isInPhotoState: LiveData<Boolean> = _isInPhotoState

    val isRecording:LiveData<Boolean> = _isRecording

    fun toggleCameraState() {
        // A null value stays null; toggling only flips a value that is set.
        _isInPhotoState.value = _isInPhotoState.value?.let { !it }
    }

    /**
     * Hours are not wrapped at 24: 3725 s gives "01:02:05" and 90000 s gives "25:00:00".
     */
    private fun formatTime(seconds: Long): String {
        val hrs = seconds / 3600
        val mins = (seconds % 3600) / 60
        val secs = seconds % 60
        return String.format("%02d:%02d:%02d", hrs, mins, secs)
    }

    private fun startTimer() {
        _recordDuration = 0
        timer?.cancel()
        // Long.MAX_VALUE acts as a timer with no end, ticking once per second to count elapsed
        // seconds.
        timer = object : CountDownTimer(Long.MAX_VALUE, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Stops itself once recording is no longer flagged, so a leftover timer ends on
                // its next tick.
                if(_isRecording.value == false){
                    cancel()
                    return
                }
                // The first tick comes at the start, when no second has passed yet.
                _timerText.postValue(formatTime(_recordDuration))
                _recordDuration++
            }
            override fun onFinish() {
                // Won't be called since duration is infinite
            }
        }.start()
    }

    private fun stopTimer() {
        timer?.cancel()
        _timerText.postValue("00:00:00") // Reset timer text when stopped
        _recordDuration = 0
    }

    var isSoundEnable = false

    private val mMediaActionSound = MediaActionSound()
    /**
     * Both sounds are loaded up front so that play() on start or stop is not delayed by loading.
     */
    init {
        for (sound in listOf(
            MediaActionSound.START_VIDEO_RECORDING,
            MediaActionSound.STOP_VIDEO_RECORDING
        )) {
            mMediaActionSound.load(sound)
        }
    }

    fun startRecording(){
        if(isSoundEnable){
            mMediaActionSound.play(MediaActionSound.START_VIDEO_RECORDING)
        }
        _isRecording.postValue(true)
        startTimer()
        if (redDotAnimator == null) {
            redDotAnimator = ObjectAnimator.ofFloat(this, "redDotAlpha", 1f, 0f).apply {
                duration = 500
                repeatMode = ObjectAnimator.REVERSE
                repeatCount = ObjectAnimator.INFINITE
            }
        }
        redDotAnimator?.start()
    }

    /**
     * The setter the red-dot ObjectAnimator drives through the "redDotAlpha" property name.
     */
    fun setRedDotAlpha(alpha: Float) {
        _redDotAlpha.postValue(alpha)
    }

    /**
     * Crops the recorded video at path to the frame between the top and bottom bars. The crop
     * needs a video re-encoder, which no registry serves here (like the GPU recorder, see README):
     * the file keeps its recorded frame.
     */
    fun trimVideo(path: String?, marginTop: Int?, marginBottom: Int?, videoWidth: Int) {
        Log.d("CameraViewModel", "trim $path top=$marginTop bottom=$marginBottom width=$videoWidth")
    }

    fun stopRecording(){
        if(isSoundEnable){
            mMediaActionSound.play(MediaActionSound.STOP_VIDEO_RECORDING)
        }
        _isRecording.postValue(false)
        stopTimer()
        redDotAnimator?.cancel()
    }

    fun stopRecordingUI(){
        // Plays the stop sound and resets only when recording is currently flagged.
        if(_isRecording.value==true){
            stopRecording()
        }
    }

    override fun onCleared() {
        timer?.cancel()
        redDotAnimator?.cancel()
        mMediaActionSound.release()
    }

}
