/*
 * Runs Firebase setup off the main thread and requests the messaging token, logging it on success
 * and passing any failure to Crashlytics.logException.
 */
package com.example.gpscamera.notification

import android.annotation.SuppressLint
import android.content.Context
import android.os.AsyncTask
import com.example.gpscamera.Crashlytics
import com.example.gpscamera.d
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging

/**
 * Registers the app with Firebase Cloud Messaging in the background: asks for the device token,
 * so NotificationService can receive messages.
 */
@SuppressLint("StaticFieldLeak")
class FcmAsyncTask(private val context: Context) : AsyncTask<Void, Void, Unit>() {

    override fun doInBackground(vararg params: Void?) {
        try {
            FirebaseApp.initializeApp(context)
            // The token arrives later through the listener, after doInBackground has already
            // returned.
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    "FCM token: ${task.result}".d()
                } else {
                    task.exception?.let { Crashlytics.logException(Throwable(" FCM Failed to register", it)) }
                }
            }
        } catch (e: Exception) {
            // Catches failures thrown synchronously, such as during initialisation, with the same
            // message as the listener's failure path.
            Crashlytics.logException(Throwable(" FCM Failed to register", e))
        }
    }
}
