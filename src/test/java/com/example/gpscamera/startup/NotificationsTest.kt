/*
 * Exercises push and local notifications: FCM data messages handled by NotificationService, the
 * welcome notification after the notification permission is granted, and the inactivity reminder
 * job scheduled when the camera screen stops. Payloads travel as a JSON string under the data key.
 * receive builds the service, delivers the message and idles the main looper so that anything
 * posted lands in the shadow NotificationManager, which posted reads. opens recovers the Intent
 * saved in a notification's content PendingIntent to check where a tap leads.
 */
package com.example.gpscamera.startup

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.app.job.JobScheduler
import android.content.Intent
import android.location.LocationManager
import android.os.Looper
import com.example.gpscamera.MainActivity
import com.example.gpscamera.RemoteConfig
import com.example.gpscamera.SplashScreen
import com.example.gpscamera.notification.FetchLastAddedDataService
import com.example.gpscamera.notification.NotificationService
import com.example.gpscamera.notification.NotificationUtils
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class NotificationsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Notifications posted through this manager accumulate within one test until cancelAll is
     * called, so the single() calls below also prove that nothing extra was posted.
     */
    private val notifications = app.getSystemService(NotificationManager::class.java)

    private fun receive(payload: String) {
        val service = Robolectric.buildService(NotificationService::class.java).create().get()
        // The payload goes in as one JSON string under the data key. The sender address only
        // satisfies the builder.
        service.onMessageReceived(RemoteMessage.Builder("sender@fcm.googleapis.com").addData("data", payload).build())
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun posted(): List<Notification> = shadowOf(notifications).allNotifications

    private fun opens(notification: Notification): Intent = shadowOf(notification.contentIntent).savedIntent

    @Test
    fun pushMessagePostsItsTitleAndBodyAndHomeOpensSplash() {
        receive("""{"title":"New stamps","body":"Try the map stamp","landing_type":"home"}""")
        val notification = posted().single()
        assertEquals("New stamps", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Try the map stamp", notification.extras.getString(Notification.EXTRA_TEXT))
        assertEquals(SplashScreen::class.java.name, opens(notification).component!!.className)
    }

    @Test
    fun updatePushOpensStoreOnlyWhenNewerThanInstalled() {
        // The installed version code is 1.
        receive("""{"title":"Update","body":"b","landing_type":"update","app_version":"1"}""")
        // Version 1 is not newer than the installed code 1, so nothing is posted. Version 2 is
        // newer, and tapping its notification opens a VIEW intent on
        // NotificationUtils.app_update_url.
        assertTrue(posted().isEmpty())
        receive("""{"title":"Update","body":"b","landing_type":"update","app_version":"2"}""")
        val store = opens(posted().single())
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals(NotificationUtils.app_update_url, store.dataString)
    }

    @Test
    fun unparseablePayloadPostsNothing() {
        // Malformed JSON must not throw out of onMessageReceived, or the test would fail. The only
        // visible result is that no notification appears.
        receive("not json{")
        assertTrue(posted().isEmpty())
    }

    /**
     * Sleeps on the test thread so real background threads can finish. It then advances the main
     * looper three seconds so any work they posted back to it runs.
     */
    private fun waitForBackgroundWork() {
        Thread.sleep(1000)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
    }

    @Test
    fun welcomeOnceForNewUserAndReminderScheduledWhenCameraScreenStops() {
        RemoteConfig.setFirebaseRemoteConfig(app)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val camera = Robolectric.buildActivity(MainActivity::class.java).setup()
        val until = System.currentTimeMillis() + 15000
        // Polls until MainActivity has asked for a permission, capped at 15 seconds of wall-clock
        // time. Because it is a do-while loop, it always waits at least once.
        do waitForBackgroundWork() while (shadowOf(camera.get()).lastRequestedPermission == null && System.currentTimeMillis() < until)
        // The system asks for the notification permission and the user allows it.
        val request = shadowOf(camera.get()).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // 0 is PackageManager.PERMISSION_GRANTED. The welcome notification is expected to be
        // posted as soon as this result is handled.
        camera.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(0))
        assertEquals("Welcome to Geo Stamp!", posted().single().extras.getString(Notification.EXTRA_TITLE))

        // The notifications are cleared first so a leftover welcome cannot mask a repeat. A second
        // camera screen for the same user must then post nothing.
        notifications.cancelAll()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        waitForBackgroundWork()
        assertTrue(posted().isEmpty())

        camera.pause().stop()
        // Stopping the camera screen leaves a pending periodic job, looked up by id 125. Its
        // period is 48 * 60 * 60 * 1000 ms, the 48 hours that notificationUserUnActive returns by
        // default.
        val job = app.getSystemService(JobScheduler::class.java).getPendingJob(125)!!
        assertEquals(FetchLastAddedDataService::class.java.name, job.service.className)
        assertEquals(48L * 60 * 60 * 1000, job.intervalMillis)
        // The job is run directly with null parameters in place of the scheduler firing it. The
        // reminder must already be posted when onStartJob returns.
        Robolectric.buildService(FetchLastAddedDataService::class.java).create().get().onStartJob(null)
        assertEquals("Your places are waiting!", posted().single().extras.getString(Notification.EXTRA_TITLE))
    }
}
