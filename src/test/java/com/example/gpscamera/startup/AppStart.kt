/*
 * Walks a fresh install from the launcher activity to MainActivity. Each round builds the activity
 * named by the previous intent and records its name. It then acts as a first-time user, lets seven
 * seconds of main-looper time pass, and follows the next started activity. The loop ends at
 * MainActivity or when nothing is started, and the test asserts the exact sequence of screens.
 */
package com.example.gpscamera.startup

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import com.example.gpscamera.MainActivity
import com.example.gpscamera.OnBoardingActivity
import com.example.gpscamera.PermissionActivity
import com.example.gpscamera.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The start command (README, "Start the app"): launches the manifest's launcher entry on a fresh
 * install and follows the screens a first-time user reaches, allowing each permission the
 * permission screen asks for, and prints every screen it reaches.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    @Test
    fun freshInstallReachesMainActivity() {
        val app = RuntimeEnvironment.getApplication()
        // The launcher entry; its component names the first screen.
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        val reached = mutableListOf<String>()
        // The loop also ends when a screen starts nothing, so a stalled flow shows up as a shorter
        // list in the assertion rather than as a hang.
        while (intent != null && reached.lastOrNull() != "MainActivity") {
            @Suppress("UNCHECKED_CAST")
            val screen = Class.forName(intent.component!!.className) as Class<out Activity>
            val activity = Robolectric.buildActivity(screen, intent).setup().get()
            reached += screen.simpleName
            println("Reached screen: ${screen.simpleName}")
            actAsUser(activity)
            // Long enough for the splash's timed navigation.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7))
            // Null ends the loop.
            intent = shadowOf(activity).nextStartedActivity
        }
        assertEquals(
            listOf("SplashScreen", "AdsBridgeActivity", "PermissionActivity", "OnBoardingActivity", "MainActivity"),
            reached
        )
    }

    /**
     * PermissionActivity taps each visible permission row, grants what the row requests, then taps
     * done. OnBoardingActivity taps next. MainActivity gets no input.
     */
    private fun actAsUser(activity: Activity) {
        when (activity) {
            is PermissionActivity -> {
                for (row in listOf(R.id.camera_container, R.id.location_permission_container, R.id.storage_permission_container)) {
                    val view = activity.findViewById<View>(row)
                    if (view.visibility != View.VISIBLE) continue
                    // A click that raises no new request is skipped; comparing by identity tells a
                    // new request from the one before.
                    val before = shadowOf(activity).lastRequestedPermission
                    view.performClick()
                    val request = shadowOf(activity).lastRequestedPermission
                    if (request == null || request === before) continue
                    // The user taps "Allow" in the system's dialog.
                    shadowOf(activity.application).grantPermissions(*request.requestedPermissions)
                    // The result is delivered by hand with every entry granted.
                    activity.onRequestPermissionsResult(
                        request.requestCode,
                        request.requestedPermissions,
                        IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED }
                    )
                }
                // Leaves the permission screen once every row has been handled.
                activity.findViewById<View>(R.id.done_button_background).performClick()
            }
            is OnBoardingActivity -> activity.findViewById<View>(R.id.nextButton).performClick()
            is MainActivity -> {}
        }
    }
}
