/*
 * Shared keys and landing-type values that the notification builder and the screen it opens must
 * agree on.
 */
package com.example.gpscamera.notification

object NotificationUtils {
    /** Intent extra that carries the NotificationModel into the opened screen. */
    const val NOTIFICATION_DATA = "notification_data"
    const val LANDING_TYPE_HOME = "home"
    const val LANDING_TYPE_UPDATE = "update"
    const val app_update_url = "https://play.google.com/store/apps/details?id=com.example.gpscamera"
}
