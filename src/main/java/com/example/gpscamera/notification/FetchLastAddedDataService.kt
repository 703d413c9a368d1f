/*
 * Builds a fixed reminder from constant texts and the saved last photo or video path, then hands
 * it to GenericNotificationManager for posting.
 */
package com.example.gpscamera.notification

import android.app.job.JobParameters
import android.app.job.JobService
import com.example.gpscamera.utils.GpsUtils

/**
 * The inactivity reminder. MainActivity schedules it when it stops and cancels it when it opens
 * again, so it runs only after the user has stayed away for the remote-config interval. It posts
 * a notification that opens the app, with the last photo taken as its picture.
 */
class FetchLastAddedDataService : JobService() {

    override fun onStartJob(params: JobParameters?): Boolean {
        try {
            val model = NotificationModel().apply {
                title = "Your places are waiting!"
                body = "Capture a new photo with its location stamp📸🌍"
                // Read when the job runs, so the picture is whatever path was saved most recently
                // at that moment.
                big_image = GpsUtils.getSharedPreference(applicationContext, GpsUtils.LAST_PHOTO_VIDEO_PATH)
                landing_type = NotificationUtils.LANDING_TYPE_HOME
            }
            GenericNotificationManager.handleGenericNotification(applicationContext, model)
        } catch (_: Exception) {
        }
        // The work is done here; nothing runs on after this call.
        return false
    }

    /**
     * Returning false asks the scheduler not to retry the job if it is stopped early.
     */
    override fun onStopJob(params: JobParameters?): Boolean {
        return false
    }
}
