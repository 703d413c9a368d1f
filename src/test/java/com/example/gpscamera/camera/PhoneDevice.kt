/*
 * Builds the simulated phone that the camera screen tests run on. PhoneGeocoder replaces Geocoder
 * lookups with one shared answer. PhoneDevice registers camera characteristics, permissions and
 * location providers, opens and closes MainActivity, sends GPS fixes and waits for background
 * work. Tests call setUp, then open, then fix. The opened screens and the geocoder answer live for
 * the whole JVM, so close and setUp reset them for each test.
 */
package com.example.gpscamera.camera

import android.Manifest
import android.graphics.ImageFormat
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.hardware.camera2.params.StreamConfiguration
import android.hardware.camera2.params.StreamConfigurationDuration
import android.hardware.camera2.params.StreamConfigurationMap
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.util.Range
import com.example.gpscamera.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowCameraCharacteristics
import java.io.IOException
import java.util.Locale

/**
 * The phone the camera screen runs on: a back and a front camera, GPS, and a geocoder that knows
 * one street. Robolectric's own geocoder shadow keeps its answer per instance, and the app makes a
 * new Geocoder for every fix, so the device's answer is given here for every instance.
 */
@Implements(Geocoder::class)
class PhoneGeocoder {
    /**
     * Returns up to maxResults addresses from the shared list, or throws IOException when the list
     * is null, like a lookup that cannot reach its service. An empty list gives no addresses
     * without an error.
     */
    @Implementation
    protected fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
        addresses?.take(maxResults) ?: throw IOException("grpc failed")

    /**
     * Static, so every Geocoder instance sees the same answer.
     */
    companion object {
        /** null: the geocoder's service cannot be reached, as with no network. */
        var addresses: List<Address>? = emptyList()

        // JvmStatic because Geocoder.isPresent is static and the shadow must match it. Returning
        // true tells the app that a geocoder exists.
        @JvmStatic
        @Implementation
        protected fun isPresent(): Boolean = true
    }
}

/**
 * Holds the device set-up and the list of opened screens; this state is shared by every test in
 * the JVM.
 */
object PhoneDevice {
    /**
     * Read fresh on each access because each test gets its own application.
     */
    val app get() = RuntimeEnvironment.getApplication()

    // The JPEG sizes the phone offers, largest first: 4:3, 16:9 and 1:1 ones.
    val jpegSizes = listOf(4000 to 3000, 4000 to 2250, 3000 to 3000, 3264 to 2448, 2560 to 1920,
        1920 to 1080, 1600 to 1200, 1280 to 960, 640 to 480)
    /**
     * The SurfaceTexture output sizes the preview can pick from.
     */
    private val previewSizes = listOf(1920 to 1080, 1440 to 1080, 1280 to 720, 640 to 480)

    /**
     * Builds one camera's characteristics: a 4000 by 3000 active array, 4x digital zoom, autofocus
     * with one focus region, exposure compensation from -12 to 12, and stream sizes for JPEG and
     * preview. Only the first jpegCount JPEG sizes are offered.
     */
    private fun camera(facing: Int, flash: Boolean, jpegCount: Int): CameraCharacteristics {
        val c = ShadowCameraCharacteristics.newCameraCharacteristics()
        val s = shadowOf(c)
        s.set(CameraCharacteristics.LENS_FACING, facing)
        // The back sensor is turned 90 degrees and the front one 270.
        s.set(CameraCharacteristics.SENSOR_ORIENTATION, if (facing == CameraCharacteristics.LENS_FACING_BACK) 90 else 270)
        s.set(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM, 4f)
        s.set(CameraCharacteristics.FLASH_INFO_AVAILABLE, flash)
        s.set(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES, intArrayOf(0, 1, 3, 4))
        s.set(CameraCharacteristics.CONTROL_MAX_REGIONS_AF, 1)
        // The same size as the largest JPEG, so zoom crops are computed against 4000 by 3000.
        s.set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, Rect(0, 0, 4000, 3000))
        s.set(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES, arrayOf(Range(15, 30), Range(30, 30)))
        s.set(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE, Range(-12, 12))
        val blob = 0x21 // HAL_PIXEL_FORMAT_BLOB: JPEG
        val private = 0x22 // HAL_PIXEL_FORMAT_IMPLEMENTATION_DEFINED: SurfaceTexture
        val jpegSizes = jpegSizes.take(jpegCount)
        val configs = jpegSizes.map { StreamConfiguration(blob, it.first, it.second, false) } +
            previewSizes.map { StreamConfiguration(private, it.first, it.second, false) }
        // Every size gets a 33 ms minimum frame duration, about 30 frames per second.
        val durations = jpegSizes.map { StreamConfigurationDuration(blob, it.first, it.second, 33_000_000L) } +
            previewSizes.map { StreamConfigurationDuration(private, it.first, it.second, 33_000_000L) }
        // The same duration list fills both duration arrays; the remaining arguments are left null
        // or false.
        val map = StreamConfigurationMap(configs.toTypedArray(), durations.toTypedArray(), durations.toTypedArray(),
            null, null, null, null, null, null, null, null, null, null, null, null, null, null, false)
        s.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, map)
        return c
    }

    /** Sets the phone up: permissions, cameras, location providers, geocoder. */
    fun setUp(cameras: Int = 2, gps: Boolean = true, locationPermission: Boolean = true, jpegCount: Int = jpegSizes.size) {
        // The camera permission is always granted; location only when asked for, so a test can run
        // without it.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        if (locationPermission) {
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        }
        val cameraManager = app.getSystemService(CameraManager::class.java)
        // Camera "0" is the back camera with flash and "1" the front camera without; passing
        // cameras as 1 leaves only the back one.
        shadowOf(cameraManager).addCamera("0", camera(CameraCharacteristics.LENS_FACING_BACK, true, jpegCount))
        if (cameras > 1) shadowOf(cameraManager).addCamera("1", camera(CameraCharacteristics.LENS_FACING_FRONT, false, jpegCount))
        val locationManager = app.getSystemService(LocationManager::class.java)
        // Both providers follow gps, so gps false leaves no location source enabled.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, gps)
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, gps)
        // Resets the shared answer, which an earlier test may have set to null or to another
        // place.
        PhoneGeocoder.addresses = listOf(Address(Locale.US).apply {
            locality = "Springfield"; adminArea = "Illinois"; countryName = "United States"; postalCode = "62701"
            setAddressLine(0, "1 Main St, Springfield, IL 62701")
        })
    }

    /** The screens the test has opened; [close] ends them. */
    private val opened = mutableListOf<ActivityController<MainActivity>>()

    /** Opens the camera screen and hands the preview its surface, as the window does once it is drawn. */
    fun open(): ActivityController<MainActivity> {
        // setup runs create, start and resume.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        opened += controller
        // Robolectric draws nothing, so the texture view never gets a surface by itself; one is
        // set here.
        controller.get().binding!!.cameraTextureView.setSurfaceTexture(SurfaceTexture(false))
        // Pausing and resuming makes the resume path run again now that a surface exists.
        controller.pause().resume()
        // The preview fits itself to the camera's size once, which restarts the camera; let it.
        settle(1500)
        // Waits up to 15 seconds for camera state 1. The result is not checked here, so callers
        // assert it themselves.
        settle { controller.get().getCameraPreviewGps()?.mCameraState == 1 }
        return controller
    }

    /**
     * Closes the screens the test opened, as leaving the app does. Material keeps one queue of bars
     * for the whole JVM and holds a waiting bar only weakly: a screen left open keeps its offline bar
     * up into the next test, whose own bar then waits behind it and is lost if a collection comes first.
     */
    fun close() {
        // Closing each controller drives its screen through the remaining lifecycle steps to
        // destroy.
        opened.forEach { it.close() }
        opened.clear()
        // Runs the main-looper work posted during teardown before the next test begins.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A GPS fix at the given place, as the location provider reports it. */
    fun fix(latitude: Double = 39.7817, longitude: Double = -89.6501) {
        // Stamped with the current time and an accuracy of 5 metres.
        val location = Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude; this.longitude = longitude; time = System.currentTimeMillis(); accuracy = 5f
        }
        // The shadow passes the location on to the registered listeners.
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(location)
    }

    /** Runs the main looper while the app's background work finishes, until [done] or a time limit. */
    fun settle(millis: Long = 15000, done: () -> Boolean = { false }): Boolean {
        // Uses wall-clock time, so the limit holds however much looper time idle advances.
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            // Runs every main-thread task that is due, including results posted by background
            // threads.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            // Sleeping gives IO and camera threads time to post their results.
            Thread.sleep(20)
        }
        // One last idle and check after the limit, so work that finished during the final sleep
        // still counts. With the default done, the loop simply runs for the full time and returns
        // false.
        shadowOf(Looper.getMainLooper()).idle()
        return done()
    }
}
