/*
 * Tests the in-app update path under Robolectric: how often the camera screen checks for an
 * update, and how the update sheet behaves for forced and optional updates. The interval test
 * seeds the stored last-check time in shared preferences, starts MainActivity and polls that
 * preference until background work rewrites it. The sheet tests get an AppUpdateInfo from a
 * FakeAppUpdateManager and pass it, with the remote-config sheet JSON, to
 * InAppUpdate.updateBottomSheetShow. They then drive the shown dialogs through ShadowDialog.
 * RemoteConfig.setFirebaseRemoteConfig runs first each time so the sheet JSON and update interval
 * are present.
 */
package com.example.gpscamera.startup

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.example.gpscamera.MainActivity
import com.example.gpscamera.R
import com.example.gpscamera.RemoteConfig
import com.example.gpscamera.inappupdate.InAppUpdate
import com.example.gpscamera.utils.GpsUtils
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class InAppUpdateTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Returns the stored APP_UPDATE_TIME after one camera-screen start. If no check runs, the loop
     * waits until its deadline and the seeded value comes back unchanged, which is what the first
     * assertion of the interval test relies on.
     */
    private fun lastCheckAfterOpeningCameraScreen(lastCheck: Long): Long {
        GpsUtils.setLongSharedPreference(app, "APP_UPDATE_TIME", lastCheck)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // The check runs on a background thread: wait up to 2 s for it to stamp its time.
        val until = System.currentTimeMillis() + 15000
        while (GpsUtils.getLongSharedPreference(app, "APP_UPDATE_TIME", 0L) == lastCheck && System.currentTimeMillis() < until) {
            Thread.sleep(50)
        }
        return GpsUtils.getLongSharedPreference(app, "APP_UPDATE_TIME", 0L)
    }

    @Test
    fun cameraScreenChecksForUpdateOnlyOnceTheIntervalHasPassed() {
        RemoteConfig.setFirebaseRemoteConfig(app)
        val hour = 60 * 60 * 1000L
        val now = System.currentTimeMillis()
        // A check one hour ago is inside the 24-hour default interval that RemoteConfigTest reads
        // from getUpdateTime, so the value stays as seeded. A check 25 hours ago is past it, so a
        // new time at or after now is written.
        assertEquals(now - hour, lastCheckAfterOpeningCameraScreen(now - hour))
        assertTrue(lastCheckAfterOpeningCameraScreen(now - 25 * hour) >= now)
    }

    /** The update sheet for an available update, as the Play check hands it on. */
    private fun showUpdateSheet(forced: Boolean): Pair<AppCompatActivity, android.app.Dialog> {
        RemoteConfig.setFirebaseRemoteConfig(app)
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var info: AppUpdateInfo? = null
        // setUpdateAvailable(2) reports version code 2 as available. The success listener only
        // runs once the main looper is idled, which is why info is read after the idle call and
        // then forced non-null.
        FakeAppUpdateManager(host).apply { setUpdateAvailable(2) }.appUpdateInfo.addOnSuccessListener { info = it }
        shadowOf(Looper.getMainLooper()).idle()
        // forceUpdate is set before the sheet is shown, because the tests expect the cancel path
        // of the sheet to depend on it.
        InAppUpdate(host).apply { forceUpdate = forced }.updateBottomSheetShow(info!!, RemoteConfig.updateSheetJson(host)!!)
        // The sheet is whatever dialog Robolectric recorded last, so no other dialog may be shown
        // between the call above and this one.
        return host to ShadowDialog.getLatestDialog()
    }

    @Test
    fun updateSheetShowsRemoteTextAndForcedCancelShowsBlockingSheet() {
        val (host, sheet) = showUpdateSheet(forced = true)
        assertEquals("New version available", sheet.findViewById<TextView>(R.id.text1).text.toString())
        assertEquals("1.0", sheet.findViewById<TextView>(R.id.currentVersion).text.toString())
        // Cancelling a forced update opens a second, blocking dialog rather than simply closing.
        // Its close button finishes the host activity.
        sheet.findViewById<View>(R.id.crossSheet).performClick()
        val blocking = ShadowDialog.getLatestDialog()
        assertNotSame(sheet, blocking)
        assertTrue(blocking.isShowing)
        blocking.findViewById<View>(R.id.close_btn).performClick()
        assertTrue(host.isFinishing)
    }

    @Test
    fun cancellingOptionalUpdateJustClosesTheSheet() {
        val (host, sheet) = showUpdateSheet(forced = false)
        sheet.findViewById<View>(R.id.crossSheet).performClick()
        // For an optional update the cross only dismisses the sheet: no newer dialog is recorded
        // and the host stays open.
        assertSame(sheet, ShadowDialog.getLatestDialog())
        assertTrue(!sheet.isShowing && !host.isFinishing)
    }
}
