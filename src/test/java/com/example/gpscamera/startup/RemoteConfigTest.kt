/*
 * Tests the RemoteConfig wrapper's getters against the defaults resource, malformed server values
 * and a simulated process restart. Server values are planted by reflection into
 * FirebaseRemoteConfig's activated map, so the getters see them without any fetch. The After hook
 * clears that map and reloads the defaults, because the singleton lives on between tests in the
 * same process. newProcess clears the Firebase instances, reruns MyApplication.onCreate and diffs
 * the registered lifecycle callbacks to find any AppOpenManager the new start added.
 */
package com.example.gpscamera.startup

import android.os.Looper
import com.example.gpscamera.MyApplication
import com.example.gpscamera.RemoteConfig
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import unnamed.AppOpenManager

@RunWith(RobolectricTestRunner::class)
class RemoteConfigTest {
    private val app = RuntimeEnvironment.getApplication()

    /** The values a fetch would activate: what the server sends. */
    @Suppress("UNCHECKED_CAST")
    private fun activated(): MutableMap<String, String> {
        // Reads the library's private activated field, so this helper is tied to that internal
        // field name.
        val field = FirebaseRemoteConfig::class.java.getDeclaredField("activated").apply { isAccessible = true }
        return field.get(FirebaseRemoteConfig.getInstance()) as MutableMap<String, String>
    }

    private fun serverSends(values: Map<String, String>) = activated().putAll(values)

    private fun appOpenManagers() =
        ReflectionHelpers.getField<List<*>>(app, "mActivityLifecycleCallbacks").filterIsInstance<AppOpenManager>()

    /** A new process: no Firebase app yet, only the app's storage is kept; the application starts. */
    private fun newProcess(): List<AppOpenManager> {
        val before = appOpenManagers()
        FirebaseApp.clearInstancesForTest()
        (app as MyApplication).onCreate()
        // Managers registered by earlier starts stay in the list, so they are subtracted and only
        // the ones added by this onCreate are returned.
        return appOpenManagers() - before.toSet()
    }

    @Test
    fun gettersReadTheDefaultsResource() {
        RemoteConfig.setFirebaseRemoteConfig(app)
        assertFalse(RemoteConfig.getForceUpdate(app))
        assertEquals(24L, RemoteConfig.getUpdateTime(app))
        assertTrue(RemoteConfig.getAppOpenAdsEnableValueForResume(app))
        assertEquals(48, RemoteConfig.notificationUserUnActive(app))
        // updateSheetJson accepts a null context here and still parses the default JSON.
        val sheet = RemoteConfig.updateSheetJson(null)!!
        assertEquals(1L, sheet.app_version)
        assertEquals("New version available", sheet.main_heading)
    }

    @Test
    fun badValuesGiveTheCodesFallbacks() {
        RemoteConfig.setFirebaseRemoteConfig(app)
        // An inactivity time of 0 falls back to 48. A truncated sheet JSON parses to null rather
        // than throwing.
        serverSends(mapOf("inactive_users_time" to "0", "update_sheet_json" to "{\"app_version\":"))
        assertEquals(48, RemoteConfig.notificationUserUnActive(app))
        assertNull(RemoteConfig.updateSheetJson(null))
        serverSends(mapOf("inactive_users_time" to "soon", "update_sheet_json" to "", "force_update" to "true",
            "app_open_ads_enable_config_for_resume" to "TRUE"))
        // A non-numeric inactivity time also gives 48, and an empty sheet JSON also gives null.
        assertEquals(48, RemoteConfig.notificationUserUnActive(app))
        assertNull(RemoteConfig.updateSheetJson(null))
        // force_update reads the lowercase true as true, while the ads switch reads the uppercase
        // TRUE as false.
        assertTrue(RemoteConfig.getForceUpdate(app))
        assertFalse(RemoteConfig.getAppOpenAdsEnableValueForResume(app))
        // getUpdateTime with a null context still yields the 24-hour default.
        assertEquals(24L, RemoteConfig.getUpdateTime(null))
    }

    @Test
    fun secondStartReadsTheKeptAppOpenSwitchAndLoadsAnAppOpenAd() {
        // Fresh install: nothing kept, the switch reads false until the splash sets the defaults.
        assertTrue(newProcess().isEmpty())
        RemoteConfig.setFirebaseRemoteConfig(app)
        // Once the defaults have been stored, a second start registers exactly one AppOpenManager,
        // and it has begun loading an ad immediately.
        val manager = newProcess().single()
        assertTrue(ReflectionHelpers.getField(manager, "isLoadingAd"))
        shadowOf(Looper.getMainLooper()).idle()
        // The ads stand-in has no fill: the load ends without an ad.
        assertFalse(ReflectionHelpers.getField(manager, "isLoadingAd"))
        // After idling, isLoadingAd is cleared and appOpenAd is still null.
        assertNull(ReflectionHelpers.getField(manager, "appOpenAd"))
    }

    /** Back to the defaults for the tests that follow in this process. */
    @After
    fun restoreDefaults() {
        activated().clear()
        RemoteConfig.setFirebaseRemoteConfig(app)
    }
}
