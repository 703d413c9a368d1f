/*
 * A plain mutable holder; every field is nullable and starts null except app_version, which starts
 * empty and is never null.
 */
package com.example.gpscamera.notification

import java.io.Serializable

/**
 * A notification's content: the FCM "data" JSON read by Gson, or one built in the app. It is
 * passed on in the notification's intent, hence Serializable.
 */
class NotificationModel : Serializable {
    var title: String? = null
    var body: String? = null
    var big_image: String? = null
    /** "home" opens the app, "update" opens the store page when app_version is newer. */
    var landing_type: String? = null
    var app_version: String = ""
}
