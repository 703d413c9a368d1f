/*
 * Walks the first-run flow, checking which activity each screen starts: the splash screen, the ads
 * bridge, the permission screen and onboarding. setOnline replaces the active network's
 * capabilities in the shadow ConnectivityManager, and idle advances the main looper's clock.
 * opened pops the next started activity from the shadow, so calling it twice shows whether a
 * screen launched its successor more than once. answer taps a permission row, grants what was
 * requested when asked to, and feeds the same result for every requested permission back to the
 * screen.
 */
package com.example.gpscamera.startup

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import com.example.gpscamera.AdsBridgeActivity
import com.example.gpscamera.MainActivity
import com.example.gpscamera.OnBoardingActivity
import com.example.gpscamera.PermissionActivity
import com.example.gpscamera.R
import com.example.gpscamera.RemoteConfig
import com.example.gpscamera.RoundedCornerAlertBox
import com.example.gpscamera.SplashScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartFlowTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun setOnline(online: Boolean) {
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        // Online means the capability set includes INTERNET. Offline removes it from a fresh
        // instance, leaving the active network with no internet capability.
        if (online) shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        else shadowOf(caps).removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * nextStartedActivity removes the intent it returns, so a second call sees the following
     * start, or null.
     */
    private fun opened(activity: Activity): String? = shadowOf(activity).nextStartedActivity?.component?.className

    /** The user taps a row and answers the system's dialog. */
    private fun answer(activity: PermissionActivity, row: Int, result: Int): Array<String> {
        activity.findViewById<View>(row).performClick()
        val request = shadowOf(activity).lastRequestedPermission
        // On success the permissions are granted in the shadow as well, so any later permission
        // check by the screen agrees with the result passed to the callback.
        if (result == PackageManager.PERMISSION_GRANTED) shadowOf(app).grantPermissions(*request.requestedPermissions)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { result })
        return request.requestedPermissions
    }

    @Test
    fun splashWaitsInBackgroundThenOpensBridgeOnceWithDefaultsLoaded() {
        // Offline the splash leaves on its short timer, which fires while the user is away.
        setOnline(false)
        val splash = Robolectric.buildActivity(SplashScreen::class.java).setup()
        splash.pause()
        // Seven seconds covers the offline timer. With the splash paused, nothing may be started
        // yet.
        idle(7)
        assertNull(opened(splash.get()))
        splash.resume()
        // After resuming, the pending move happens once the looper runs. The null on the second
        // read shows the bridge is started exactly once.
        idle(7)
        assertEquals(AdsBridgeActivity::class.java.name, opened(splash.get()))
        assertNull(opened(splash.get()))
        // By now the defaults are loaded, so the update interval reads 24.
        assertEquals(24L, RemoteConfig.getUpdateTime(app))
    }

    @Test
    fun bridgeTakesReturningUserToCameraScreen() {
        // With camera and fine location already granted, the bridge goes straight to MainActivity.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION)
        val bridge = Robolectric.buildActivity(AdsBridgeActivity::class.java).setup().get()
        assertEquals(MainActivity::class.java.name, opened(bridge))
    }

    @Test
    fun permissionRowsAskTheirOwnGroupAndDoneWaitsForRequiredOnes() {
        val screen = Robolectric.buildActivity(PermissionActivity::class.java).setup().get()
        // SDK 35: media access is not required, its row is hidden.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.storage_permission_container).visibility)
        // Each row requests only its own permission. With camera alone, Done starts nothing; it
        // moves on to onboarding only after location is also granted.
        assertEquals(listOf(Manifest.permission.CAMERA),
            answer(screen, R.id.camera_container, PackageManager.PERMISSION_GRANTED).toList())
        assertTrue(screen.findViewById<SwitchCompat>(R.id.cameraPermissionCheckBox).isChecked)
        screen.findViewById<View>(R.id.done_button_background).performClick()
        assertNull(opened(screen))
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION),
            answer(screen, R.id.location_permission_container, PackageManager.PERMISSION_GRANTED).toList())
        assertTrue(screen.findViewById<SwitchCompat>(R.id.locationPermissionCheckBox).isChecked)
        screen.findViewById<View>(R.id.done_button_background).performClick()
        assertEquals(OnBoardingActivity::class.java.name, opened(screen))
    }

    @Test
    fun deniedPermissionExplainsAndLinksToAppSettings() {
        val screen = Robolectric.buildActivity(PermissionActivity::class.java).setup().get()
        answer(screen, R.id.location_permission_container, PackageManager.PERMISSION_DENIED)
        val dialog = ShadowDialog.getLatestDialog()
        // A denial shows a RoundedCornerAlertBox. Closing it dismisses the dialog and leaves the
        // user on the same screen.
        assertTrue(dialog is RoundedCornerAlertBox && dialog.isShowing)
        dialog.findViewById<View>(R.id.close_btn).performClick()
        assertFalse(dialog.isShowing)
        assertNull(opened(screen))
        // The screen stays usable: the row asks again, and "Yes" opens the settings page.
        answer(screen, R.id.location_permission_container, PackageManager.PERMISSION_DENIED)
        // The yes button opens the app's system details page, addressed by the package URI.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.yes_button).performClick()
        val settings = shadowOf(screen).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:" + app.packageName, settings.dataString)
    }

    @Test
    fun onboardingOpensCameraScreenOnceOnlineOrOffline() {
        // Both connectivity states run in one test. Each pass builds a new onboarding screen, and
        // one second of idle lets any delayed start happen.
        for (online in listOf(true, false)) {
            setOnline(online)
            val onboarding = Robolectric.buildActivity(OnBoardingActivity::class.java).setup().get()
            onboarding.findViewById<View>(R.id.nextButton).performClick()
            idle(1)
            assertEquals(MainActivity::class.java.name, opened(onboarding))
            // A null second read shows the camera screen was started only once. The message names
            // the connectivity state that failed.
            assertNull("online=$online", opened(onboarding))
        }
    }
}
