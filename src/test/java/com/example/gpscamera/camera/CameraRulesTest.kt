/*
 * Robolectric tests of the camera screen under conditions a phone can produce. They cover missing
 * location or camera permission, a shot before any GPS fix, a shot with no image, resolution
 * cycling, a kept flash choice, closing after a failed open, and pinch and tap gestures mapped
 * onto the sensor. PhoneDevice configures the fake device, opens the activity and waits through
 * settle until a condition holds. PhoneGeocoder is installed as a shadow for every test.
 */
package com.example.gpscamera.camera

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.ImageFormat
import android.hardware.camera2.CaptureRequest
import android.media.ImageReader
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.example.gpscamera.R
import com.example.gpscamera.database.PhotoDatabase
import com.example.gpscamera.imageAvailable
import com.example.gpscamera.utils.GpsUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PhoneGeocoder::class])
class CameraRulesTest {

    /**
     * Runs after every test, failed ones included, so that screens opened by one test do not carry
     * into the next.
     */
    @After
    fun closeScreens() = PhoneDevice.close()

    @Test
    fun withoutLocationPermissionThePanelShowsUntilTheButtonBringsTheStamp() {
        PhoneDevice.setUp(locationPermission = false)
        val b = PhoneDevice.open().get().binding!!
        assertEquals(View.VISIBLE, b.noLocationPermissionDialog.visibility)
        assertEquals(View.GONE, b.adressContainerParent.visibility)
        // Granting the permission alone changes nothing on screen. Only the click on the panel
        // makes the activity look again.
        shadowOf(PhoneDevice.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        b.noLocationPermissionDialog.performClick()
        // Lets the click's work run before the location fix is delivered.
        PhoneDevice.settle(300)
        PhoneDevice.fix()
        // The address heading fills in once the fix is geocoded, and only then does the panel give
        // way to the address container.
        assertTrue(PhoneDevice.settle { b.includelayout.adressHeading.text.contains("Springfield") })
        assertEquals(View.VISIBLE, b.adressContainerParent.visibility)
        assertEquals(View.GONE, b.noLocationPermissionDialog.visibility)
    }

    @Test
    fun photoIsSavedWithoutRowBeforeAnyFix() {
        PhoneDevice.setUp(gps = true)
        val activity = PhoneDevice.open().get()
        // Remembered so that the wait below can tell when a new photo path has been published.
        val before = GpsUtils.LAST_PHOTO_PATH_STATIC
        val jpeg = ByteArrayOutputStream().also {
            // A real 64x48 JPEG, so the save path handles valid image data.
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
                .compress(Bitmap.CompressFormat.JPEG, 90, it)
        }.toByteArray()
        val preview = activity.getCameraPreviewGps()!!
        // imageAvailable runs off the main thread, and the test polls for its result.
        CoroutineScope(Dispatchers.IO).launch { preview.imageAvailable(jpeg) }
        assertTrue(PhoneDevice.settle(5000) { GpsUtils.LAST_PHOTO_PATH_STATIC != before })
        val photo = File(GpsUtils.LAST_PHOTO_PATH_STATIC!!)
        assertTrue(photo.length() > 0)
        // Extra settling gives any database insert time to happen before the check that none did.
        PhoneDevice.settle(300)
        // No fix was ever delivered, so the photo file exists but has no row in PhotoDatabase.
        assertNull(runBlocking { PhotoDatabase.getDatabase(PhoneDevice.app).photoDao().getPhotoData(photo.path) })
    }

    @Test
    fun aShotWithNoImageToReadTellsTheUser() {
        PhoneDevice.setUp()
        val preview = PhoneDevice.open().get().getCameraPreviewGps()!!
        // Nothing is ever written to this reader, so there is no image to read.
        val reader = ImageReader.newInstance(640, 480, ImageFormat.JPEG, 2)
        CoroutineScope(Dispatchers.IO).launch { preview.imageAvailable(reader) }
        assertTrue(PhoneDevice.settle(5000) { ShadowToast.getTextOfLatestToast()?.startsWith("Save picture") == true })
    }

    @Test
    fun ratioCyclesThroughTheSizesACameraOffers() {
        PhoneDevice.setUp(jpegCount = 3)
        val b = PhoneDevice.open().get().binding!!
        // Starting from index 0, the clicks move to 1, 2, 0 and 1. Four clicks wrap once through
        // the three sizes, so the saved index ends at 1.
        val names = (1..4).map { b.ratioClick.performClick(); b.ratioName.text.toString() }
        assertEquals(listOf("16:9", "1:1", "4:3", "16:9"), names)
        assertEquals(1, GpsUtils.getIntSharedPreference(PhoneDevice.app, "backPhotoResIndex"))
    }

    @Test
    fun flashChoiceIsKeptForTheNextStart() {
        PhoneDevice.setUp()
        val controller = PhoneDevice.open()
        controller.get().binding!!.toggleFlash.performClick()
        // The first activity is fully destroyed before the second opens, so the flash state can
        // only come from what was stored.
        controller.pause().stop().destroy()
        val again = PhoneDevice.open().get()
        assertEquals(R.drawable.flashon, shadowOf(again.binding!!.toggleFlash.drawable).createdFromResId)
        // The stored choice reaches both the button icon and the preview request, where on means
        // torch mode.
        assertEquals(CaptureRequest.FLASH_MODE_TORCH, again.getCameraPreviewGps()!!.mPreviewRequestBuilder!!.get(CaptureRequest.FLASH_MODE))
    }

    @Test
    fun closeAfterAnOpenThatFailedDoesNotWaitForever() {
        PhoneDevice.setUp()
        val controller = PhoneDevice.open()
        val preview = controller.get().getCameraPreviewGps()!!
        // Paused, the camera thread is gone: a restart that is still under way cannot open the camera.
        controller.pause()
        preview.restartingCamera()
        PhoneDevice.settle(1000)
        // closeCamera runs on a daemon thread joined for at most five seconds. If it blocked
        // forever the thread would still be alive, and as a daemon it would not keep the test JVM
        // running.
        val close = Thread { preview.closeCamera() }.apply { isDaemon = true; start(); join(5000) }
        assertFalse(close.isAlive)
    }

    @Test
    fun closeAfterAnOpenWithoutCameraPermissionDoesNotWaitForever() {
        PhoneDevice.setUp()
        val preview = PhoneDevice.open().get().getCameraPreviewGps()!!
        // The camera permission is taken back; a restart cannot open the camera.
        shadowOf(PhoneDevice.app).denyPermissions(Manifest.permission.CAMERA)
        preview.restartingCamera()
        PhoneDevice.settle(1000)
        val close = Thread { preview.closeCamera() }.apply { isDaemon = true; start(); join(5000) }
        assertFalse(close.isAlive)
    }

    /**
     * Sends one two-pointer move centred on x = 160, with the pointers spread pixels apart; for
     * example, a spread of 40 puts them at 140 and 180.
     */
    private fun pinch(v: View, spread: Float) {
        val props = Array(2) { MotionEvent.PointerProperties().apply { id = it } }
        val coords = Array(2) { MotionEvent.PointerCoords().apply { x = 160f + (if (it == 0) -spread else spread) / 2; y = 200f } }
        val t = SystemClock.uptimeMillis()
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 2, props, coords, 0, 0, 1f, 1f, 0, 0, 0, 0))
    }

    @Test
    fun pinchZoomStaysWithinTheCameraRange() {
        PhoneDevice.setUp()
        val activity = PhoneDevice.open().get()
        val preview = activity.getCameraPreviewGps()!!
        val view = activity.binding!!.cameraTextureView
        // Spreading far past the 4x maximum crops to a quarter of the 4000x3000 array, no further.
        (1..100).forEach { pinch(view, 20f + it) }
        assertEquals(1000, preview.mPreviewRequestBuilder!!.get(CaptureRequest.SCALER_CROP_REGION)!!.width())
        // Pinching back far past 1x returns to the whole array.
        (1..100).forEach { pinch(view, 200f - it) }
        assertEquals(4000, preview.mPreviewRequestBuilder!!.get(CaptureRequest.SCALER_CROP_REGION)!!.width())
    }

    @Test
    fun tapAtTheCornerFocusesOnAnAreaInsideTheSensor() {
        PhoneDevice.setUp()
        val activity = PhoneDevice.open().get()
        val preview = activity.getCameraPreviewGps()!!
        val view = activity.binding!!.cameraTextureView
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 0f, 0f, 0))
        // Advances the main looper's clock by 400 ms, so work that the tap posted with a delay
        // gets to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        assertTrue(PhoneDevice.settle { preview.mPreviewRequestBuilder!!.get(CaptureRequest.CONTROL_AF_REGIONS) != null })
        val area = preview.mPreviewRequestBuilder!!.get(CaptureRequest.CONTROL_AF_REGIONS)!![0].rect
        // A tap at (0, 0) would centre the area on the sensor's corner, yet its edges stay inside
        // the 4000x3000 array.
        assertTrue(area.left >= 0 && area.top >= 0 && area.right <= 4000 && area.bottom <= 3000)
        // The area keeps its full width of 199 even at the corner, so it was moved inward rather
        // than trimmed.
        assertEquals(199, area.width())
    }

    @Test
    fun tapAtTheMiddleOfThePreviewFocusesOnTheMiddleOfTheSensor() {
        PhoneDevice.setUp()
        val activity = PhoneDevice.open().get()
        val preview = activity.getCameraPreviewGps()!!
        val view = activity.binding!!.cameraTextureView
        // The touch comes through the preview's parent, where the preview sits below the top.
        val parent = view.parent as View
        // These are the parent's coordinates of the preview's centre. view.top > 0 makes the
        // offset between parent and preview non-zero, so a mapping that ignored it would miss.
        val x = view.left + view.width / 2f
        val y = view.top + view.height / 2f
        assertTrue(view.top > 0)
        val t = SystemClock.uptimeMillis()
        parent.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        parent.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        assertTrue(PhoneDevice.settle { preview.mPreviewRequestBuilder!!.get(CaptureRequest.CONTROL_AF_REGIONS) != null })
        val area = preview.mPreviewRequestBuilder!!.get(CaptureRequest.CONTROL_AF_REGIONS)!![0].rect
        // The centre of the array is (2000, 1500), and 30 pixels of slack allow for rounding in
        // the mapping.
        assertTrue("$area", Math.abs(area.centerX() - 2000) <= 30 && Math.abs(area.centerY() - 1500) <= 30)
    }
}
