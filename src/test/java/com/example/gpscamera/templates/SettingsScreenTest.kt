/*
 * Drives the settings screen and the privacy page reached from the camera screen's drawer, along
 * with share-app and the rate-us dialog. openFromDrawer starts MainActivity, idles the main looper
 * so its setup settles, fires a navigation menu item and returns the intent that item started; the
 * target activity is then built from it. rateDialog opens the rating dialog and returns the latest
 * dialog Robolectric recorded. chosen unwraps the inner intent of a chooser so the share and mail
 * intents can be checked.
 */
package com.example.gpscamera.templates

import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.example.gpscamera.MainActivity
import com.example.gpscamera.PrivacyActivity
import com.example.gpscamera.R
import com.example.gpscamera.SettingActivity
import com.example.gpscamera.fragments.PrivacyPolicy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The settings screen (from the camera screen's drawer), privacy page, share app, rate us. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun openFromDrawer(item: Int): Intent {
        val camera = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // performIdentifierAction runs the menu item as if it were tapped, with flag 0 asking for
        // no special handling.
        camera.binding!!.navView.menu.performIdentifierAction(item, 0)
        return shadowOf(camera).nextStartedActivity
    }

    private fun rateDialog(settings: SettingActivity): Dialog {
        settings.findViewById<View>(R.id.rate_us_click).performClick()
        idle()
        return ShadowDialog.getLatestDialog()
    }

    private fun Dialog.click(id: Int) = findViewById<View>(id).performClick()

    /** The chooser's inner intent. */
    private fun chosen(settings: SettingActivity): Intent {
        val chooser = shadowOf(settings).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The real intent travels inside the chooser's EXTRA_INTENT. A chooser without one fails
        // on the non-null assertion.
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT)!!
    }

    @Test
    fun settingsRowsSharePrivacyAndRate() {
        val intent = openFromDrawer(R.id.settings)
        // The settings activity is built from the drawer's own intent, so any extras that intent
        // carries are present.
        val settings = Robolectric.buildActivity(SettingActivity::class.java, intent).setup().get()

        settings.findViewById<View>(R.id.share_app_click).performClick()
        val share = chosen(settings)
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("play.google.com/store/apps/details"))

        settings.findViewById<View>(R.id.privacy_policy_click).performClick()
        idle()
        // Privacy opens as the only fragment inside the settings activity rather than as a new
        // activity. Its WebView's last loaded URL is compared with PRIVACY_LINK.
        assertTrue(settings.supportFragmentManager.fragments.single() is PrivacyPolicy)
        val page = shadowOf(settings.findViewById<WebView>(R.id.webView)).lastLoadedUrl
        assertEquals(PrivacyPolicy().PRIVACY_LINK, page)
        // Back pops the fragment first, so the settings activity must stay open.
        settings.onBackPressed()
        idle()
        assertTrue(settings.supportFragmentManager.fragments.isEmpty())
        assertFalse(settings.isFinishing)

        val low = rateDialog(settings)
        // Two stars count as a low rating: the heading and button switch to the disliked and
        // feedback texts. The button then reveals the second feedback layer instead of opening the
        // store.
        low.click(R.id.star_2)
        assertEquals(settings.getString(R.string.disliked_it), low.findViewById<TextView>(R.id.txtHeading).text.toString())
        assertEquals(settings.getString(R.string.feedback), low.findViewById<Button>(R.id.rating_positive_button).text.toString())
        low.click(R.id.rating_positive_button)
        assertEquals(View.VISIBLE, low.findViewById<View>(R.id.secondfeedbackLayer).visibility)
        low.findViewById<EditText>(R.id.feedbackEditText).setText("Map is slow")
        // Sending feedback puts a mailto SENDTO intent, with the typed text in its body, inside a
        // chooser. It also closes the dialog.
        low.click(R.id.feedback_button)
        val mail = chosen(settings)
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto", mail.data!!.scheme)
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.contains("Map is slow"))
        assertFalse(low.isShowing)

        val high = rateDialog(settings)
        // Five stars turn the button into rate us, which opens this package's store page directly,
        // with no chooser.
        high.click(R.id.star_5)
        assertEquals(settings.getString(R.string.rate_us), high.findViewById<Button>(R.id.rating_positive_button).text.toString())
        high.click(R.id.rating_positive_button)
        val store = shadowOf(settings).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("https://play.google.com/store/apps/details?id=com.example.gpscamera", store.dataString)

        settings.findViewById<View>(R.id.back_icon).performClick()
        assertTrue(settings.isFinishing)
    }

    @Test
    fun privacyPageFromTheDrawerLoadsThePolicy() {
        val privacy = Robolectric.buildActivity(PrivacyActivity::class.java, openFromDrawer(R.id.privacy_policy)).setup().get()
        idle()
        assertEquals(PrivacyPolicy().PRIVACY_LINK, shadowOf(privacy.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        privacy.findViewById<View>(R.id.back_icon).performClick()
        assertTrue(privacy.isFinishing)
    }

    /** Four stars read as a high rating: the button turns active and opens the store page. */
    @Test
    fun fourStarsActivateTheButtonAndOpenTheStore() {
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        val dialog = rateDialog(settings)
        dialog.click(R.id.star_4)
        val button = dialog.findViewById<Button>(R.id.rating_positive_button)
        // createdFromResId reports which drawable the button background was created from, here
        // rateus_button.
        assertEquals(R.drawable.rateus_button, shadowOf(button.background).createdFromResId)
        button.performClick()
        assertEquals(Intent.ACTION_VIEW, shadowOf(settings).nextStartedActivity.action)
    }

    /** Feedback of a single character is not sent and the dialog stays open. */
    @Test
    fun oneCharacterFeedbackIsNotSent() {
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        val dialog = rateDialog(settings)
        dialog.click(R.id.star_1)
        dialog.click(R.id.rating_positive_button)
        dialog.findViewById<EditText>(R.id.feedbackEditText).setText("x")
        dialog.click(R.id.feedback_button)
        // A one-character note starts no intent at all, not even a chooser.
        assertNull(shadowOf(settings).nextStartedActivity)
        assertTrue(dialog.isShowing)
    }
}
