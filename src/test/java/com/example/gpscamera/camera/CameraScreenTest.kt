/*
 * Drives the camera screen end to end under Robolectric. Each test prepares the simulated phone
 * with PhoneDevice.setUp, opens MainActivity with PhoneDevice.open, feeds location fixes and
 * camera frames, and then checks views, capture-request fields, preferences and the photo
 * database. Shots go through shoot, which taps the shutter, hands a generated JPEG to the
 * preview's imageAvailable on an IO thread, and waits until GpsUtils records a new photo path. The
 * app works on background threads, so assertions wait through PhoneDevice.settle, which idles the
 * main looper until a condition holds or a time limit passes. Preferences written in a test carry
 * into a screen re-opened later in that same test, and that is how persistence is checked.
 */
package com.example.gpscamera.camera

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.hardware.camera2.CaptureRequest
import android.media.MediaActionSound
import android.content.Intent
import android.location.Address
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.KeyEvent
import android.view.ViewGroup
import androidx.core.view.GravityCompat
import com.example.gpscamera.PrivacyActivity
import java.util.Locale
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowMediaActionSound
import android.os.SystemClock
import android.widget.TextView
import java.time.Duration
import org.robolectric.util.ReflectionHelpers
import android.view.MotionEvent
import android.view.View
import com.example.gpscamera.MainActivity
import com.example.gpscamera.R
import com.example.gpscamera.database.PhotoDatabase
import com.example.gpscamera.imageAvailable
import com.example.gpscamera.utils.GpsUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.ByteArrayOutputStream
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PhoneGeocoder::class])
class CameraScreenTest {

    /**
     * Runs after every test, so the screens it opened are closed before the next test starts.
     */
    @After
    fun closeScreens() = PhoneDevice.close()

    /**
     * Sends a down and an up 40 ms apart at (1, 1) in the view's own coordinates, so both click
     * listeners and touch listeners see a short press.
     */
    private fun tap(v: View) {
        val t = SystemClock.uptimeMillis()
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 1f, 1f, 0))
    }

    /** The frame the camera would deliver for the still: a JPEG of one colour. */
    private fun jpeg(color: Int = Color.rgb(200, 40, 40)): ByteArray {
        // The 640 width matches the saved-width check in the shutter test. One flat colour means
        // pixel checks depend on nothing but where the stamp lies.
        val bmp = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        // JPEG at quality 95 shifts colours slightly, which is why pixel checks go through near.
        return ByteArrayOutputStream().also { bmp.compress(Bitmap.CompressFormat.JPEG, 95, it) }.toByteArray()
    }

    /** Presses the shutter, then the camera hands its JPEG to the app's capture path. */
    private fun shoot(activity: MainActivity, color: Int = Color.rgb(200, 40, 40)): File {
        // The path before the shot is kept so that the wait below ends only when a new photo has
        // been recorded. Callers should wait for mCameraState 1 first.
        val before = GpsUtils.LAST_PHOTO_PATH_STATIC
        tap(activity.binding!!.shutter)
        val preview = activity.getCameraPreviewGps()!!
        // The loader must already be visible right after the tap, before any frame arrives.
        assertEquals(View.VISIBLE, activity.binding!!.imageLoader.visibility)
        // The frame is delivered off the main thread, as a camera callback would be, while the
        // test keeps idling the main looper.
        CoroutineScope(Dispatchers.IO).launch { preview.imageAvailable(jpeg(color)) }
        // Waits up to five seconds, and the assertion fails if no new path appears.
        assertTrue(PhoneDevice.settle(5000) { GpsUtils.LAST_PHOTO_PATH_STATIC != before })
        return File(GpsUtils.LAST_PHOTO_PATH_STATIC!!)
    }

    /**
     * Checks the first start. After a fix the stamp shows the set-up geocoder answer, a capture
     * session opens on camera "0" (which PhoneDevice registers as the back camera), the address
     * container shows, and the location panel stays hidden.
     */
    @Test
    fun screenOpensWithBackCameraPreviewAndStamp() {
        PhoneDevice.setUp()
        val activity = PhoneDevice.open().get()
        val b = activity.binding!!
        PhoneDevice.fix()
        assertTrue(PhoneDevice.settle { b.includelayout.adressHeading.text.contains("Springfield") })
        val preview = activity.getCameraPreviewGps()!!
        assertTrue(PhoneDevice.settle { preview.mCaptureSession != null })
        assertEquals("0", preview.mCameraId)
        assertEquals(View.VISIBLE, b.adressContainerParent.visibility)
        assertEquals(View.GONE, b.noLocationPermissionDialog.visibility)
    }

    /**
     * With both location providers off, the screen asks for the location settings through a result
     * request. A cancelled result shows the panel, and clicking the panel sends the same request
     * again.
     */
    @Test
    fun gpsOffShowsTheEnablePanelWhoseButtonAsksAgain() {
        PhoneDevice.setUp(gps = false)
        val controller = PhoneDevice.open()
        val activity = controller.get()
        val shadow = shadowOf(activity)
        // Takes the request the screen started when it opened; the test fails on null if none was
        // started.
        val ask = shadow.nextStartedActivityForResult
        assertEquals(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS, ask.intent.action)
        // The user comes back from the settings without switching GPS on.
        shadow.receiveResult(ask.intent, android.app.Activity.RESULT_CANCELED, null)
        assertTrue(PhoneDevice.settle { activity.binding!!.noLocationPermissionDialog.visibility == View.VISIBLE })
        activity.binding!!.noLocationPermissionDialog.performClick()
        assertEquals(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadow.nextStartedActivityForResult.intent.action)
    }

    /**
     * With folder preference "Trips", a shot must be saved as IMG_<digits>.jpg in that folder
     * under the default directory. It must keep the full 640 width, carry the stamp near the
     * bottom, get a database row with the geocoded place, and put a thumbnail in lastPreview.
     */
    @Test
    fun shutterSavesStampedPhotoWithRowAndThumbnail() {
        PhoneDevice.setUp()
        GpsUtils.setSharedPreference(PhoneDevice.app, GpsUtils.DIRECTORYSELETED, "Trips")
        val activity = PhoneDevice.open().get()
        val b = activity.binding!!
        PhoneDevice.fix()
        assertTrue(PhoneDevice.settle { b.includelayout.adressHeading.text.contains("Springfield") })
        assertTrue(PhoneDevice.settle { activity.getCameraPreviewGps()?.mCameraState == 1 })

        val photo = shoot(activity)

        assertTrue(photo.name.matches(Regex("IMG_\\d+\\.jpg")))
        assertEquals(File(GpsUtils.getDefaultDiretory(), "Trips"), photo.parentFile)
        // The photo itself above, the stamp drawn over its bottom-left corner.
        val saved = BitmapFactory.decodeFile(photo.path)
        assertEquals(640, saved.width)
        // Row 5 is near the top and away from the stamp, so it keeps the frame colour.
        assertTrue(near(Color.rgb(200, 40, 40), saved.getPixel(20, 5)))
        // Five pixels from the bottom lies inside the stamp, so the colour must differ there.
        assertTrue(!near(Color.rgb(200, 40, 40), saved.getPixel(20, saved.height - 5)))
        val dao = PhotoDatabase.getDatabase(PhoneDevice.app).photoDao()
        // The row is written in the background, so the lookup is retried until it returns one.
        assertTrue(PhoneDevice.settle { runBlocking { dao.getPhotoData(photo.path) } != null })
        val row = runBlocking { dao.getPhotoData(photo.path) }!!
        // The expected heading joins the locality, admin area and country name from PhoneDevice's
        // address with commas.
        assertEquals("Springfield, Illinois, United States", row.locationHighlight)
        assertTrue(row.fullLocation.contains("1 Main St") && row.dateTime.isNotEmpty())
        // The thumbnail shows in its own view; the stamp's label background gets none.
        assertTrue(PhoneDevice.settle { (b.lastPreview.drawable as? BitmapDrawable)?.bitmap != null })
        assertNull((b.includelayout.sivLabelInfoContainer.drawable as? BitmapDrawable)?.bitmap)
    }

    /**
     * Each channel may differ by at most 15 of 255. For example, red 200 read back as 210 passes,
     * but read back as 216 it fails.
     */
    private fun near(expected: Int, actual: Int) =
        Math.abs(Color.red(expected) - Color.red(actual)) < 16 && Math.abs(Color.green(expected) - Color.green(actual)) < 16 &&
            Math.abs(Color.blue(expected) - Color.blue(actual)) < 16

    /**
     * Index 1 of compoundDrawables is the top drawable; the shadow reports which resource it was
     * made from.
     */
    private fun topIcon(v: TextView) = shadowOf(v.compoundDrawables[1]).createdFromResId

    /**
     * The timer cycles 3 sec, 5 sec, off, then back to 3 sec on the fourth click. After the screen
     * is destroyed and re-opened it still shows 3 sec. A shutter tap then starts a countdown that
     * disables the shutter and shows the loader only when it ends.
     */
    @Test
    fun timerCyclesIsKeptAndCountsDownBeforeTheShot() {
        PhoneDevice.setUp()
        val controller = PhoneDevice.open()
        val b = controller.get().binding!!
        b.timerClick.performClick()
        assertEquals("Timer 3 sec", b.timerClick.text.toString())
        assertEquals(R.drawable.time_3s, topIcon(b.timerClick))
        b.timerClick.performClick()
        assertEquals("Timer 5 sec", b.timerClick.text.toString())
        assertEquals(R.drawable.time_5s, topIcon(b.timerClick))
        b.timerClick.performClick()
        assertEquals(PhoneDevice.app.getString(R.string.timer_off), b.timerClick.text.toString())
        assertEquals(R.drawable.timer, topIcon(b.timerClick))
        // The fourth click leaves the timer on 3 sec, the value the next screen must restore.
        b.timerClick.performClick()
        controller.pause().stop().destroy()

        val activity = PhoneDevice.open().get()
        val b2 = activity.binding!!
        assertEquals("Timer 3 sec", b2.timerClick.text.toString())
        assertTrue(PhoneDevice.settle { activity.getCameraPreviewGps()?.mCameraState == 1 })
        tap(b2.shutter)
        assertEquals("3", b2.countdownTextView.text.toString())
        assertTrue(!b2.shutter.isEnabled)
        // Moves the main looper's clock forward one second so the next countdown tick runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("2", b2.countdownTextView.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("1", b2.countdownTextView.text.toString())
        // No capture has started during the countdown, so the loader stays hidden.
        assertEquals(View.GONE, b2.imageLoader.visibility)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(View.GONE, b2.countdownTextView.visibility)
        assertEquals(View.VISIBLE, b2.imageLoader.visibility)
    }

    /**
     * Flash toggles the preview request between torch and off, with matching icons. The ratio
     * button moves to index 1 of PhoneDevice.jpegSizes and restarts the camera, and the choice
     * survives a re-open. The switch button then moves to camera "1", the front one.
     */
    @Test
    fun flashSwitchAndRatio() {
        PhoneDevice.setUp()
        val controller = PhoneDevice.open()
        val activity = controller.get()
        val b = activity.binding!!
        val preview = activity.getCameraPreviewGps()!!
        assertTrue(PhoneDevice.settle { preview.mCameraState == 1 })
        b.toggleFlash.performClick()
        assertEquals(CaptureRequest.FLASH_MODE_TORCH, preview.mPreviewRequestBuilder!!.get(CaptureRequest.FLASH_MODE))
        assertEquals(R.drawable.flashon, shadowOf(b.toggleFlash.drawable).createdFromResId)
        b.toggleFlash.performClick()
        assertEquals(CaptureRequest.FLASH_MODE_OFF, preview.mPreviewRequestBuilder!!.get(CaptureRequest.FLASH_MODE))
        assertEquals(R.drawable.flashoff, shadowOf(b.toggleFlash.drawable).createdFromResId)

        // The ratio button steps to the next size (4000x2250, 16:9) and restarts the camera with it.
        val before = preview.mCaptureSession
        b.ratioClick.performClick()
        assertEquals("16:9", b.ratioName.text.toString())
        // Index 1 in jpegSizes is 4000 by 2250, that is 16:9.
        assertEquals(1, GpsUtils.getIntSharedPreference(PhoneDevice.app, "backPhotoResIndex"))
        // The restart has finished once a new session is open.
        assertTrue(PhoneDevice.settle { preview.mCameraState == 1 && preview.mCaptureSession.let { it != null && it !== before } })
        controller.pause().stop().destroy()

        // The choice is kept: the next start shows it in the settings panel.
        val again = PhoneDevice.open().get()
        val b2 = again.binding!!
        assertTrue(PhoneDevice.settle { again.getCameraPreviewGps()?.mCameraState == 1 })
        b2.imgSettings.performClick()
        assertTrue(b2.ratioClick.text.contains("16:9"))

        // Uses tap rather than performClick so that a touch listener on the button also fires.
        tap(b2.toggleCamera)
        val front = again.getCameraPreviewGps()!!
        assertTrue(PhoneDevice.settle { front.mCameraId == "1" && front.mCameraState == 1 })
        assertTrue(front.mUseFrontCamera)
    }

    /**
     * With only camera "0" registered there is nothing to switch to, so the button is hidden but
     * keeps its space.
     */
    @Test
    fun switchIsHiddenWithOneCamera() {
        PhoneDevice.setUp(cameras = 1)
        val b = PhoneDevice.open().get().binding!!
        assertEquals(View.INVISIBLE, b.toggleCamera.visibility)
    }

    /**
     * Choosing the item at adapter position 5, the grayscale filter in this list, must set a
     * colour filter on the texture view's layer paint. It must also store 5 in the filter
     * preference and in MainActivity.lastitemselected, and come back on the next start.
     */
    @Test
    fun filterAppliesToPreviewAndIsKept() {
        PhoneDevice.setUp()
        val controller = PhoneDevice.open()
        val activity = controller.get()
        val b = activity.binding!!
        assertTrue(PhoneDevice.settle { activity.getCameraPreviewGps()?.mCameraState == 1 })
        b.openfilters.performClick()
        assertEquals(View.VISIBLE, b.filterListRecyclerview.visibility)
        val grayscale = 5
        // The item may be off screen, so the list is scrolled and the test waits until a view
        // holder is bound at that position.
        b.filterListRecyclerview.scrollToPosition(grayscale)
        assertTrue(PhoneDevice.settle { b.filterListRecyclerview.findViewHolderForAdapterPosition(grayscale) != null })
        b.filterListRecyclerview.findViewHolderForAdapterPosition(grayscale)!!.itemView.performClick()
        // mLayerPaint is View's private layer paint; a colour filter on it shows that the filter
        // reached the preview.
        assertNotNull(ReflectionHelpers.getField<Paint?>(b.cameraTextureView, "mLayerPaint")?.colorFilter)
        assertEquals(grayscale, GpsUtils.getIntSharedPreference(PhoneDevice.app, GpsUtils.FILTERSELECTED))
        assertEquals(grayscale, MainActivity.lastitemselected)
        controller.pause().stop().destroy()

        // The next start shows the kept filter on the preview.
        val again = PhoneDevice.open().get()
        assertNotNull(ReflectionHelpers.getField<Paint?>(again.binding!!.cameraTextureView, "mLayerPaint")?.colorFilter)
        assertEquals(grayscale, MainActivity.lastitemselected)

    }

    /**
     * Walks through the settings panel. Sound is turned off and on again, and a shot must then
     * play the shutter sound once. The crosshair, focus, mirror and exposure controls are each
     * checked. Finally, a tap on the preview must focus there and close the panel, and a pinch
     * must zoom.
     */
    @Test
    fun settingsPanelSoundCrosshairFocusMirrorExposureTapAndPinch() {
        PhoneDevice.setUp()
        val activity = PhoneDevice.open().get()
        val b = activity.binding!!
        val preview = activity.getCameraPreviewGps()!!
        assertTrue(PhoneDevice.settle { preview.mCameraState == 1 })
        b.imgSettings.performClick()
        assertEquals(View.VISIBLE, b.settingLayout.visibility)

        b.soundClick.performClick()
        assertEquals(PhoneDevice.app.getString(R.string.off), b.soundClick.text.toString())
        assertTrue(!preview.isSoundEnable)
        b.soundClick.performClick()
        assertEquals(PhoneDevice.app.getString(R.string.on), b.soundClick.text.toString())
        // The sound choice is also stored under "isSoundEnabled". It is read back with false as
        // the default to prove the write happened.
        assertTrue(GpsUtils.GetBooleanSharedPreference(PhoneDevice.app, "isSoundEnabled", false))
        shoot(activity)
        // The shadow counts plays per sound kind; one play shows that the shot above used the
        // re-enabled sound.
        assertEquals(1, ShadowMediaActionSound.getPlayCount(MediaActionSound.SHUTTER_CLICK))

        b.crossHairItem.performClick()
        assertEquals(1, b.crossHair.childCount)
        assertEquals("CORNER", b.crossHairItem.text.toString())

        b.foucs.performClick()
        assertEquals(PhoneDevice.app.getString(R.string.focus_auto), b.foucs.text.toString())
        b.foucs.performClick()
        assertEquals(PhoneDevice.app.getString(R.string.focus_manual), b.foucs.text.toString())

        b.mirror.performClick()
        // Mirroring flips the preview horizontally by scaling x by -1.
        assertEquals(-1f, b.cameraTextureView.scaleX)
        assertEquals(PhoneDevice.app.getString(R.string.mirror_on), b.mirror.text.toString())

        // Setting progress fires the seek bar's listener. The test expects 75 to reach 12, the top
        // of the -12 to 12 compensation range that PhoneDevice gives, shown as 1.00 EV.
        b.exposer.progress = 75
        assertEquals(12, preview.mPreviewRequestBuilder!!.get(CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION))
        assertEquals("Exposure compensation 1.00 EV", b.exposeValueText.text.toString())

        // A tap on the preview focuses there and closes the panel.
        val t = SystemClock.uptimeMillis()
        b.cameraTextureView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100f, 100f, 0))
        b.cameraTextureView.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 100f, 100f, 0))
        // Gives delayed handlers, such as tap detection and panel hiding, 400 ms of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        assertEquals(View.GONE, b.settingLayout.visibility)
        assertTrue(PhoneDevice.settle { preview.mPreviewRequestBuilder!!.get(CaptureRequest.CONTROL_AF_REGIONS) != null })
        // Focusing at a point switches the preview request to auto focus with an AF region set.
        assertEquals(CaptureRequest.CONTROL_AF_MODE_AUTO, preview.mPreviewRequestBuilder!!.get(CaptureRequest.CONTROL_AF_MODE))

        // Two fingers moving apart zoom in, within the sensor's active array.
        pinch(b.cameraTextureView, 100f)
        pinch(b.cameraTextureView, 200f)
        val crop = preview.mPreviewRequestBuilder!!.get(CaptureRequest.SCALER_CROP_REGION)!!
        // The crop must be narrower than the 4000-wide active array and lie strictly inside it.
        assertTrue(crop.width() < 4000 && crop.left > 0 && crop.right < 4000)
    }

    /**
     * Builds one ACTION_MOVE with two pointers centred on x 160, y 200. For spread 100 they sit at
     * x 110 and 210; for spread 200, at x 60 and 260.
     */
    private fun pinch(v: View, spread: Float) {
        val props = Array(2) { MotionEvent.PointerProperties().apply { id = it } }
        val coords = Array(2) { MotionEvent.PointerCoords().apply { x = 160f + (if (it == 0) -spread else spread) / 2; y = 200f } }
        val t = SystemClock.uptimeMillis()
        // The pointer count of 2 must match both array lengths. The trailing arguments are meta
        // state, button state, x and y precision, device, edge flags, source and flags.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 2, props, coords, 0, 0, 1f, 1f, 0, 0, 0, 0))
    }

    /**
     * Searches the whole view tree depth first for a shown TextView whose text equals the given
     * string exactly. Any other view type ends that branch with false.
     */
    private fun textShown(root: View, text: String): Boolean = when (root) {
        is TextView -> root.isShown && root.text.toString() == text
        is ViewGroup -> (0 until root.childCount).any { textShown(root.getChildAt(it), text) }
        else -> false
    }

    /**
     * The screen starts with no active network and a 30 by 20 map PNG already in filesDir. It must
     * show the offline message and use that saved map for the stamp. Once the network returns with
     * internet capability, a new fix at another place must update the heading.
     */
    @Test
    fun liveStampOfflineUsesCachedMapAndRefreshesOnline() {
        PhoneDevice.setUp()
        val connectivity = PhoneDevice.app.getSystemService(ConnectivityManager::class.java)
        // The network and its info are read before they are cleared, so they can be handed back
        // when going online again.
        val network = connectivity.activeNetwork!!
        val online = connectivity.activeNetworkInfo
        shadowOf(connectivity).setActiveNetworkInfo(null)
        // The map thumbnail an earlier session left in the app's files.
        GpsUtils.finalMapBitmap = null
        File(PhoneDevice.app.filesDir, "latest_bitmap.png").outputStream().use {
            Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        val activity = PhoneDevice.open().get()
        val stamp = activity.binding!!.includelayout
        assertTrue(PhoneDevice.settle { textShown(activity.window.decorView, "You are offline") })

        PhoneDevice.fix()
        assertTrue(PhoneDevice.settle { stamp.adressHeading.text.toString() == "Springfield, Illinois, United States" })
        assertEquals("1 Main St, Springfield, IL 62701", stamp.adressSubheading.text.toString())
        assertEquals("Lat 39.7817°  |  Long -89.6501°", stamp.latLong.text.toString())
        // Expects two-digit date fields, then the time with AM or PM, followed by anything.
        assertTrue(stamp.dataTime.text.matches(Regex("\\d\\d/\\d\\d/\\d\\d +\\d\\d:\\d\\d [AP]M.*")))
        assertTrue(PhoneDevice.settle { (stamp.mapImageView.drawable as? BitmapDrawable)?.bitmap?.width == 30 })

        // Back online: the location is asked for again and the stamp follows the phone.
        shadowOf(connectivity).setActiveNetworkInfo(online)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // Tells every registered network callback that the network now has internet, as the system
        // would on reconnect.
        shadowOf(connectivity).networkCallbacks.forEach { it.onCapabilitiesChanged(network, caps) }
        // Lets the screen react to being online before the geocoder's answer is changed.
        PhoneDevice.settle(300)
        PhoneGeocoder.addresses = listOf(Address(Locale.US).apply {
            locality = "Chicago"; adminArea = "Illinois"; countryName = "United States"; setAddressLine(0, "233 S Wacker Dr, Chicago")
        })
        PhoneDevice.fix(41.8789, -87.6359)
        assertTrue(PhoneDevice.settle { stamp.adressHeading.text.toString() == "Chicago, Illinois, United States" })
    }

    /**
     * While offline the geocoder fails, so a fix at a new place must leave the stamp on the last
     * address shown before the screen was destroyed.
     */
    @Test
    fun offlineStampShowsTheLastAddressWhenTheGeocoderFails() {
        PhoneDevice.setUp()
        val controller = PhoneDevice.open()
        PhoneDevice.fix()
        val heading = controller.get().binding!!.includelayout.adressHeading
        assertTrue(PhoneDevice.settle { heading.text.toString() == "Springfield, Illinois, United States" })
        controller.pause().stop().destroy()

        // Offline the geocoder fails; the re-created screen's stamp shows the last address.
        shadowOf(PhoneDevice.app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        // A null list makes PhoneGeocoder throw IOException on every lookup.
        PhoneGeocoder.addresses = null
        val stamp = PhoneDevice.open().get().binding!!.includelayout
        PhoneDevice.fix(41.8789, -87.6359)
        assertTrue(PhoneDevice.settle { stamp.adressHeading.text.toString() == "Springfield, Illinois, United States" })
        assertEquals("1 Main St, Springfield, IL 62701", stamp.adressSubheading.text.toString())
    }

    /** The screen's frames for half a second: the drawer slides while the window is drawn. */
    private fun frames(activity: MainActivity) {
        // 25 steps of 20 ms cover 500 ms, and drawing the decor view at each step runs the
        // drawer's animation frames.
        val canvas = Canvas(Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888))
        repeat(25) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            activity.window.decorView.draw(canvas)
        }
    }

    /**
     * Opens the drawer and closes it with back, then fires the rate, privacy and share menu items,
     * then closes the settings panel with back. With nothing left open, back shows an exit sheet:
     * cancel keeps the screen and exit finishes it.
     */
    @Test
    fun drawerItemsAndBackClosesDrawerThenPanelThenAsksToExit() {
        PhoneDevice.setUp()
        val activity = PhoneDevice.open().get()
        val b = activity.binding!!
        // Sends back as a down and an up key event, then runs frames so any slide finishes before
        // the next check.
        val back = {
            activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
            activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
            frames(activity)
        }
        b.hamMenu.performClick()
        frames(activity)
        assertTrue(b.hamB.isDrawerOpen(GravityCompat.START))
        back()
        assertTrue(!b.hamB.isDrawerOpen(GravityCompat.START))

        // performIdentifierAction runs the item as a tap would, through the navigation view's
        // listener.
        b.navView.menu.performIdentifierAction(R.id.rate_us, 0)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        ShadowDialog.getLatestDialog().dismiss()
        b.navView.menu.performIdentifierAction(R.id.privacy_policy, 0)
        assertEquals(PrivacyActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        b.navView.menu.performIdentifierAction(R.id.share_app, 0)
        val share = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        // The chooser wraps the actual share intent in EXTRA_INTENT.
        assertEquals(Intent.ACTION_SEND, (share.getParcelableExtra(Intent.EXTRA_INTENT) as Intent?)!!.action)

        b.imgSettings.performClick()
        back()
        assertEquals(View.GONE, b.settingLayout.visibility)

        back()
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(sheet.isShowing)
        sheet.findViewById<View>(R.id.cancel).performClick()
        // Cancel must dismiss the sheet without finishing the activity.
        assertTrue(!sheet.isShowing && !activity.isFinishing)
        back()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.exit).performClick()
        assertTrue(activity.isFinishing)
    }
}
