package com.example.gpscamera

import kotlinx.coroutines.delay

/**
 * Suspends for 400 ms without blocking the thread, then calls onResumeWork.
 */
suspend fun MainActivity.resumeWorkAfterDelay() {
    delay(400)
    this.onResumeWork()
}
