package com.example.gpscamera.startup

import com.example.gpscamera.RemoteConfig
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

@RunWith(RobolectricTestRunner::class)
class RemoteConfigTest {
    private val app = RuntimeEnvironment.getApplication()

    /** What a fetch would activate: the values the server sends. */
    @Suppress("UNCHECKED_CAST")
    private fun serverSends(values: Map<String, String>) {
        val field = FirebaseRemoteConfig::class.java.getDeclaredField("defaults").apply { isAccessible = true }
        (field.get(FirebaseRemoteConfig.getInstance()) as MutableMap<String, String>).putAll(values)
    }

    @Test
    fun gettersReadTheDefaultsResource() {
        RemoteConfig.setFirebaseRemoteConfig(app)
        assertFalse(RemoteConfig.getForceUpdate(app))
        assertEquals(24L, RemoteConfig.getUpdateTime(app))
        assertTrue(RemoteConfig.getAppOpenAdsEnableValueForResume(app))
        assertEquals(48, RemoteConfig.notificationUserUnActive(app))
        val sheet = RemoteConfig.updateSheetJson(null)!!
        assertEquals(1L, sheet.app_version)
        assertEquals("New version available", sheet.main_heading)
    }

    @Test
    fun badValuesGiveTheCodesFallbacks() {
        RemoteConfig.setFirebaseRemoteConfig(app)
        serverSends(mapOf("inactive_users_time" to "0", "update_sheet_json" to "{\"app_version\":"))
        assertEquals(48, RemoteConfig.notificationUserUnActive(app))
        assertNull(RemoteConfig.updateSheetJson(null))
        serverSends(mapOf("inactive_users_time" to "soon", "update_sheet_json" to "", "force_update" to "true",
            "app_open_ads_enable_config_for_resume" to "TRUE"))
        assertEquals(48, RemoteConfig.notificationUserUnActive(app))
        assertNull(RemoteConfig.updateSheetJson(null))
        assertTrue(RemoteConfig.getForceUpdate(app))
        assertFalse(RemoteConfig.getAppOpenAdsEnableValueForResume(app))
        assertEquals(24L, RemoteConfig.getUpdateTime(null))
    }

    /** Back to the defaults for the tests that follow in this process. */
    @After
    fun restoreDefaults() = RemoteConfig.setFirebaseRemoteConfig(app)
}
