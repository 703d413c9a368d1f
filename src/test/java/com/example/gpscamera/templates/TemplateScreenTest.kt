/*
 * Robolectric test that walks from the camera screen into the template screen and back, checking
 * that a picked template's flags reach the camera stamp and survive a restart. Once appConfig
 * holds "adressdata", template 2 is seeded with the note on and lat/long off. TemplateActivity is
 * built from the very intent the camera screen started for a result, so that request can later be
 * answered with RESULT_OK. Template state lives in process-wide GpsUtils statics and appConfig, so
 * freshTemplates resets it before each test and again before SplashScreen has to reload it.
 */
package com.example.gpscamera.templates

import android.app.Activity
import android.view.View
import com.example.gpscamera.AppThemePrefrences
import com.example.gpscamera.SplashScreen
import com.example.gpscamera.camera.PhoneDevice
import com.example.gpscamera.camera.PhoneGeocoder
import com.example.gpscamera.data.EnableLayoutKeys
import com.example.gpscamera.template.TemplateActivity
import com.example.gpscamera.template.TemplateEditFragment
import com.example.gpscamera.utils.GpsUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The template screen, opened by the camera screen's template button. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PhoneGeocoder::class])
class TemplateScreenTest {

    /**
     * Starting from no templates and selection 1 keeps one test's choices out of the next; if
     * appConfig is still null, the safe call leaves nothing to clear.
     */
    @Before
    fun freshTemplates() {
        GpsUtils.template1 = null
        GpsUtils.template2 = null
        GpsUtils.template3 = null
        GpsUtils.TEMPLATE_SELECTED_STATIC = 1
        AppThemePrefrences.appConfig?.clear()
    }

    @Test
    fun pickedTemplateDrivesTheCameraStampAndIsKeptAcrossRestart() {
        PhoneDevice.setUp()
        val camera = PhoneDevice.open()
        PhoneDevice.fix()
        assertTrue(PhoneDevice.settle { AppThemePrefrences.appConfig?.get("adressdata") != null })
        // Template 2 as an earlier session left it: note on, lat/long off.
        GpsUtils.template2 = EnableLayoutKeys(noteEnable = true, latLongEnble = false)

        camera.get().binding!!.templateClick.performClick()
        val request = shadowOf(camera.get()).nextStartedActivityForResult
        val screen = Robolectric.buildActivity(TemplateActivity::class.java, request.intent).setup().get()
        val b = screen.binding!!
        for (preview in listOf(b.includelayout, b.includelayout2, b.includelayout3)) {
            assertEquals("Springfield, Illinois, United States", preview.adressHeading.text.toString())
        }
        // Only template 2 hides lat/long, because of the seeded latLongEnble = false; template 1
        // still shows the coordinates to four decimals with a single degree sign at the end.
        assertEquals(View.GONE, b.includelayout2.latLong.visibility)
        assertEquals("Lat 39.7817 Long -89.6501°", b.includelayout.latLong.text.toString())
        assertEquals(View.VISIBLE, b.tempImageSelected1.visibility)

        b.selectSecond.performClick()
        assertEquals(2, GpsUtils.TEMPLATE_SELECTED_STATIC)
        assertEquals(View.VISIBLE, b.tempImageSelected2.visibility)
        assertEquals(View.GONE, b.tempImageSelected1.visibility)

        b.editButton3.performClick()
        PhoneDevice.settle(200)
        val editor = screen.supportFragmentManager.fragments.single() as TemplateEditFragment
        assertEquals(3, editor.templateNumber)
        screen.onBackPressed()
        PhoneDevice.settle(200)
        assertTrue(screen.supportFragmentManager.fragments.isEmpty())

        b.backImageview.performClick()
        assertTrue(screen.isFinishing)
        // Robolectric does not pass the result back by itself, so the test hands the camera screen
        // RESULT_OK with no data for the same request.
        shadowOf(camera.get()).receiveResult(request.intent, Activity.RESULT_OK, null)
        val stamp = camera.get().binding!!.includelayout
        assertTrue(PhoneDevice.settle { stamp.latLong.visibility == View.GONE })
        assertEquals(View.VISIBLE, stamp.noteText.visibility)

        // Leaving the camera stores the templates; the next start reads them back.
        camera.pause().stop()
        PhoneDevice.settle(500)
        // Wiping memory here means the selection and flags seen after SplashScreen starts can only
        // come from what stopping the camera stored.
        freshTemplates()
        Robolectric.buildActivity(SplashScreen::class.java).setup()
        assertTrue(PhoneDevice.settle { GpsUtils.TEMPLATE_SELECTED_STATIC == 2 })
        assertTrue(GpsUtils.template2!!.noteEnable)
        assertFalse(GpsUtils.template2!!.latLongEnble)
    }
}
