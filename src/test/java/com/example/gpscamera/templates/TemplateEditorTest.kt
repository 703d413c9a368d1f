/*
 * Covers the stamp template editor: choices made in TemplateEditFragment must show in its preview,
 * reach the camera screen's stamp when the template screen returns, and survive a restart through
 * storage that SplashScreen reloads. State is shared through static fields on GpsUtils and through
 * AppThemePrefrences.appConfig. The GpsUtils fields are the three templates, the selected one, the
 * cached map bitmap and new_hit_required; appConfig holds the current address record under
 * adressdata. freshTemplates resets all of these before each test and is called again mid-test to
 * start from empty statics. PhoneGeocoder is registered as a Robolectric shadow.
 * PhoneDevice.settle either waits a number of milliseconds or polls a condition, and its Boolean
 * result is asserted.
 */
package com.example.gpscamera.templates

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.example.gpscamera.AppThemePrefrences
import com.example.gpscamera.R
import com.example.gpscamera.SplashScreen
import com.example.gpscamera.camera.PhoneDevice
import com.example.gpscamera.camera.PhoneGeocoder
import com.example.gpscamera.data.AdressData
import com.example.gpscamera.databinding.FragmentEditTemplateBinding
import com.example.gpscamera.template.TemplateActivity
import com.example.gpscamera.template.TemplateEditFragment
import com.example.gpscamera.utils.GpsUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The template editor, and the camera stamp and stored templates it changes. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PhoneGeocoder::class])
class TemplateEditorTest {

    @Before
    fun freshTemplates() {
        GpsUtils.template1 = null
        GpsUtils.template2 = null
        GpsUtils.template3 = null
        // Template 1 is the selected one. So editButton edits the active template and editButton2
        // edits one that is not active.
        GpsUtils.TEMPLATE_SELECTED_STATIC = 1
        AppThemePrefrences.appConfig?.clear()
    }

    /**
     * Taps the edit button, waits for the fragment transaction and returns the binding of the only
     * fragment. If more than one fragment is attached, single() throws.
     */
    private fun openEditor(screen: TemplateActivity, editButton: View): FragmentEditTemplateBinding {
        editButton.performClick()
        PhoneDevice.settle(200)
        return (screen.supportFragmentManager.fragments.single() as TemplateEditFragment).binding!!
    }

    private fun clickInSheet(id: Int) = ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()

    private fun drawableOf(view: ImageView) = shadowOf(view.drawable).createdFromResId

    @Test
    fun editorChoicesReachTheCameraStampAndAreKept() {
        PhoneDevice.setUp()
        val camera = PhoneDevice.open()
        PhoneDevice.fix()
        // Waits until the first location has produced an address record in appConfig.
        assertTrue(PhoneDevice.settle { AppThemePrefrences.appConfig?.get("adressdata") != null })
        camera.get().binding!!.templateClick.performClick()
        // The template screen is started for a result. Building it from that same intent, and
        // later delivering RESULT_OK for it, completes the round trip the camera screen waits on.
        val request = shadowOf(camera.get()).nextStartedActivityForResult
        val screen = Robolectric.buildActivity(TemplateActivity::class.java, request.intent).setup().get()
        val e = openEditor(screen, screen.binding!!.editButton)

        // The preview updates at once: lat/long hides and the note line appears.
        e.latLongSwitch.performClick()
        assertEquals(View.GONE, e.demoLayout.latLong.visibility)
        e.addNoteSwitch.performClick()
        assertEquals(View.VISIBLE, e.demoLayout.noteText.visibility)
        // The note is typed into an alert dialog, and OK copies it into the preview.
        e.noteCodeSelected.performClick()
        PhoneDevice.settle(200)
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.alert_message_text).setText("Site A")
        clickInSheet(R.id.ok_button)
        assertEquals("Site A", e.demoLayout.noteText.text.toString())

        // Choosing the road map writes mapType roadmap into template1 immediately and swaps the
        // switch's icon.
        e.mapTypeSwitch.performClick()
        clickInSheet(R.id.road_side_map)
        assertEquals("roadmap", GpsUtils.template1!!.mapType)
        assertEquals(R.drawable.mapplaceholder, drawableOf(e.mapTypeSwitch))
        e.stampPositionParent.performClick()
        clickInSheet(R.id.radioButtonTop)
        assertEquals("Top", e.stampPositionSelected.text.toString())
        e.stampSizeParent.performClick()
        clickInSheet(R.id.radioButtonSmall)
        assertEquals("Small", e.stampSizeSelected.text.toString())

        e.editText.performClick()
        PhoneDevice.settle(200)
        // Child 3 of the text colour list and child 5 of the background list are the swatches
        // whose colours the assertions expect as E42B40 and E4AB2B.
        e.textColorRecyclerView.getChildAt(3).findViewById<View>(R.id.colorImageView).performClick()
        e.bgColorRecyclerView.getChildAt(5).findViewById<View>(R.id.colorImageView).performClick()
        // Seek-bar progress becomes transparency as 1 minus progress/100: 30 gives the text an
        // alpha of 0.7, and 40 gives the background 0.6.
        e.textColorSeekBar.progress = 30
        e.backgroundColorSeekBar.progress = 40
        assertEquals(Color.parseColor("#E42B40"), e.demoLayout.adressHeading.currentTextColor)
        assertEquals(0.7f, e.demoLayout.adressHeading.alpha, 0.001f)

        // The editor and then the template screen are left before the result is delivered to the
        // camera screen.
        e.backImageview.performClick()
        PhoneDevice.settle(200)
        screen.binding!!.backImageview.performClick()
        shadowOf(camera.get()).receiveResult(request.intent, Activity.RESULT_OK, null)
        val stamp = camera.get().binding!!.includelayout
        // The stamp is redrawn asynchronously, so its text colour is polled first. The remaining
        // properties are checked once that colour matches.
        assertTrue(PhoneDevice.settle { stamp.adressHeading.currentTextColor == Color.parseColor("#E42B40") })
        assertEquals(0.7f, stamp.adressHeading.alpha, 0.001f)
        assertEquals(Color.parseColor("#E4AB2B"), (stamp.sivLabelInfoContainer.background as ColorDrawable).color)
        assertEquals(0.6f, stamp.sivLabelInfoContainer.alpha, 0.001f)
        assertEquals(View.GONE, stamp.latLong.visibility)
        assertEquals("Site A", stamp.noteText.text.toString())
        // The Small stamp size shows as the elevin_dp dimension on the heading text.
        assertEquals(camera.get().resources.getDimension(R.dimen.elevin_dp), stamp.adressHeading.textSize, 0.01f)

        // The stop and the 500 ms wait come before the statics are wiped, so the kept values must
        // already be in storage when the splash reloads them.
        camera.pause().stop()
        PhoneDevice.settle(500)
        freshTemplates()
        Robolectric.buildActivity(SplashScreen::class.java).setup()
        assertTrue(PhoneDevice.settle { GpsUtils.template1?.mapType == "roadmap" })
        val kept = GpsUtils.template1!!
        assertFalse(kept.latLongEnble || kept.bottomEnable)
        // The stored alphas are the raw progress values 30 and 40, not the derived 0.7 and 0.6.
        assertEquals(listOf<Any?>(true, "Small", "#E42B40", "#E4AB2B", 30f, 40f),
            listOf(kept.noteEnable, kept.stampSize, kept.textcolor, kept.bgcolor, kept.textalpha, kept.bgAlpha))
    }

    /** The location job writes a new address record on each fix; the typed notes carry over. */
    @Test
    fun notesOutliveTheNextLocationFix() {
        PhoneDevice.setUp()
        val camera = PhoneDevice.open()
        PhoneDevice.fix()
        assertTrue(PhoneDevice.settle { AppThemePrefrences.appConfig?.get("adressdata") != null })
        // note1 is set on the live record object itself, as typing a note would do.
        val typed = AppThemePrefrences.appConfig?.get("adressdata") as AdressData
        typed.note1 = "Site A"
        // The app is left and opened again: the new camera screen takes a new fix.
        camera.pause().stop().destroy()
        val again = PhoneDevice.open()
        PhoneDevice.fix(40.0, -89.0)
        // The identity check requires a different object to replace the record, proving that a new
        // one was written. That new record must still carry note1.
        assertTrue(PhoneDevice.settle { AppThemePrefrences.appConfig?.get("adressdata") !== typed })
        assertEquals("Site A", (AppThemePrefrences.appConfig?.get("adressdata") as AdressData).note1)
        // The new camera screen's stamp shows the carried-over note.
        assertTrue(PhoneDevice.settle { again.get().binding!!.includelayout.noteText.text.toString() == "Site A" })
    }

    /** A note typed before any fix makes up no address record, which the camera would show as "Lat null°". */
    @Test
    fun noteBeforeAnyFixStoresNoAddress() {
        val screen = Robolectric.buildActivity(TemplateActivity::class.java).setup().get()
        openEditor(screen, screen.binding!!.editButton).noteCodeSelected.performClick()
        PhoneDevice.settle(200)
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.alert_message_text).setText("Site A")
        clickInSheet(R.id.ok_button)
        // With no location yet, typing a note leaves adressdata unset instead of creating a
        // partial record.
        assertNull(AppThemePrefrences.appConfig?.get("adressdata"))
    }

    /** A new map type drops the cached map only when the edited template is the active one. */
    @Test
    fun mapTypeChangeRefetchesOnlyTheActiveTemplatesMap() {
        val screen = Robolectric.buildActivity(TemplateActivity::class.java).setup().get()
        val cached = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        // A 4×4 bitmap is placed as the cached map so the test can see whether editing drops it.
        GpsUtils.finalMapBitmap = cached
        var e = openEditor(screen, screen.binding!!.editButton2)
        e.mapTypeSwitch.performClick()
        clickInSheet(R.id.hybrid_map_type)
        assertEquals("hybrid", GpsUtils.template2!!.mapType)
        // Template 2 is not the selected one, so its map change keeps the cache.
        assertNotNull(GpsUtils.finalMapBitmap)
        screen.onBackPressed()
        PhoneDevice.settle(200)

        e = openEditor(screen, screen.binding!!.editButton)
        e.mapTypeSwitch.performClick()
        clickInSheet(R.id.terrain_type_map)
        assertEquals(R.drawable.terrain, drawableOf(e.demoLayout.mapImageView))
        // Template 1 is the active one, so choosing terrain clears finalMapBitmap and sets
        // new_hit_required.
        assertNull(GpsUtils.finalMapBitmap)
        assertTrue(GpsUtils.new_hit_required)
    }
}
