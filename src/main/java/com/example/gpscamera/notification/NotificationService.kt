/*
 * Receives Firebase messages, parses the JSON string under the data key "data" into a
 * NotificationModel with Gson, and passes it to GenericNotificationManager. Messages without data
 * are ignored. Any exception from parsing or posting is logged to Crashlytics instead of crashing
 * the service.
 */
package com.example.gpscamera.notification

import com.example.gpscamera.Crashlytics
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson

class NotificationService: FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        if (remoteMessage.data.size > 0) {
            try {
                val model: NotificationModel =
                    Gson().fromJson(remoteMessage.data["data"], NotificationModel::class.java)
                GenericNotificationManager.handleGenericNotification(applicationContext, model)
            } catch (error: Exception) {
                Crashlytics.logException(Throwable("NOTIFICATION CRASHES", error))
            }
        }
    }
}
