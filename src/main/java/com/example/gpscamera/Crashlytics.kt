/*
 * Sends log lines and exceptions to Firebase Crashlytics. When that call throws, for example while
 * FirebaseApp is not initialized, the entry goes to Logcat under the tag Crashlytics.
 */
package com.example.gpscamera

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * The app's crash reporting wrapper. Hands on to Firebase Crashlytics; when Firebase is not set
 * up in this process, the entry goes to the Android log instead.
 */
object Crashlytics {

    private const val TAG = "Crashlytics"

    /**
     * JvmStatic lets Java callers write Crashlytics.log(...) without INSTANCE.
     */
    @JvmStatic
    fun log(message: String) {
        try {
            FirebaseCrashlytics.getInstance().log(message)
        } catch (e: Exception) {
            Log.d(TAG, message)
        }
    }

    @JvmStatic
    fun logException(throwable: Throwable) {
        try {
            FirebaseCrashlytics.getInstance().recordException(throwable)
        } catch (e: Exception) {
            Log.e(TAG, throwable.message, throwable)
        }
    }
}
