/*
 * Robolectric tests of the camera screen's video mode, with StreetGeocoder replacing Geocoder so
 * every lookup yields one Springfield address. open() registers a back and a front lens built by
 * camera(), grants permissions, enables GPS, builds MainActivity and gives the preview a
 * SurfaceTexture before a pause and resume, then waits for the photo capture session. Each test
 * switches mode by tapping selectePhotoVideo and checks the GPU recorder, the microphone
 * permission flow, the saved file with its database row and MediaStore insert, the view model's
 * timers, video filters, flash, lens switching and tap focus. settle() drives the main looper
 * until a condition holds, and field() reads private fields by reflection, so those field names
 * must match the recorder, filter and handler classes.
 */
package com.example.gpscamera.video

import android.Manifest
import android.content.pm.PackageManager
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
import android.media.MediaActionSound
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.util.Range
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.example.gpscamera.MainActivity
import com.example.gpscamera.R
import com.example.gpscamera.RoundedCornerAlertBox
import com.example.gpscamera.database.PhotoDatabase
import com.example.gpscamera.gpsvideo.gpuv.camerarecorder.LensFacing
import com.example.gpscamera.gpsvideo.gpuv.egl.filter.GlFilterGroup
import com.example.gpscamera.gpsvideo.gpuv.egl.filter.GlGrayScaleFilter
import com.example.gpscamera.gpsvideo.gpuvideoandroid.filter.GlBitmapOverlaySample
import com.example.gpscamera.gpsvideo.gpuvideoandroid.widget.SampleCameraGLView
import com.example.gpscamera.utils.GpsUtils
import com.example.gpscamera.viewmodel.CameraViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaActionSound
import java.io.File
import java.util.concurrent.TimeUnit
import java.util.Locale

/** The phone's geocoder knows one street, for every Geocoder the app makes. */
@Implements(Geocoder::class)
class StreetGeocoder {
    /**
     * Every reverse lookup returns this one address whatever the coordinates or maxResults, so
     * stamp text does not depend on the simulated fix.
     */
    @Implementation
    protected fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
        listOf(Address(Locale.US).apply {
            locality = "Springfield"; adminArea = "Illinois"; countryName = "United States"
            setAddressLine(0, "1 Main St, Springfield, IL 62701")
        })

    companion object {
        // Geocoder.isPresent is static, so it is shadowed from a companion with @JvmStatic;
        // returning true reports a geocoding backend as present.
        @JvmStatic
        @Implementation
        protected fun isPresent(): Boolean = true
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StreetGeocoder::class])
class VideoModeTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var activity: MainActivity
    private val b get() = activity.binding!!

    /**
     * Both lenses share the same sensor, zoom, fps ranges and stream sizes; they differ only in
     * LENS_FACING and in the flash, which only the back lens gets.
     */
    private fun camera(facing: Int): CameraCharacteristics {
        val c = ShadowCameraCharacteristics.newCameraCharacteristics()
        val s = shadowOf(c)
        s.set(CameraCharacteristics.LENS_FACING, facing)
        s.set(CameraCharacteristics.SENSOR_ORIENTATION, 90)
        s.set(CameraCharacteristics.FLASH_INFO_AVAILABLE, facing == CameraCharacteristics.LENS_FACING_BACK)
        s.set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, Rect(0, 0, 4000, 3000))
        s.set(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM, 4f)
        // 0, 1, 3 and 4 are the Camera2 AF modes off, auto, continuous video and continuous
        // picture; macro is left out.
        s.set(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES, intArrayOf(0, 1, 3, 4))
        s.set(CameraCharacteristics.CONTROL_MAX_REGIONS_AF, 1)
        s.set(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES, arrayOf(Range(15, 30), Range(30, 30)))
        s.set(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE, Range(-12, 12))
        val sizes = listOf(0x21 to (4000 to 3000), 0x21 to (1920 to 1080), 0x22 to (1280 to 720))
        val configs = sizes.map { StreamConfiguration(it.first, it.second.first, it.second.second, false) }
        // All three sizes share one 33,000,000 ns duration, about 30 frames per second, and the
        // same list is passed below as both minimum frame durations and stall durations.
        val durations = sizes.map { StreamConfigurationDuration(it.first, it.second.first, it.second.second, 33_000_000L) }
        s.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMap(configs.toTypedArray(),
            durations.toTypedArray(), durations.toTypedArray(), null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, false))
        return c
    }

    /** A phone with a back and a front camera and GPS on; the camera screen opened in photo mode. */
    private fun open(mic: Boolean = true) {
        // Camera and location are always granted; mic = false leaves RECORD_AUDIO ungranted so a
        // test can go through the microphone request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION)
        if (mic) shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val cameraManager = app.getSystemService(CameraManager::class.java)
        shadowOf(cameraManager).addCamera("0", camera(CameraCharacteristics.LENS_FACING_BACK))
        shadowOf(cameraManager).addCamera("1", camera(CameraCharacteristics.LENS_FACING_FRONT))
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        // The window hands the preview its surface once it is drawn.
        b.cameraTextureView.setSurfaceTexture(SurfaceTexture(false))
        // The pause and resume come only after the texture is set, so the resume runs with a
        // surface; the capture session must then appear within settle's default 15 s or the assert
        // fails.
        controller.pause().resume()
        assertTrue(settle { previewOpen() })
    }

    private fun previewOpen() = activity.getCameraPreviewGps()?.mCaptureSession != null

    /** A GPS fix; the stamp gets its address. */
    private fun fix() {
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 39.78; longitude = -89.65; time = System.currentTimeMillis() })
        assertTrue(settle { activity.tempdata != null })
    }

    /**
     * Polls in real time: each 20 ms round runs the main looper's queued tasks and checks done,
     * for up to millis (15 s by default), then checks once more at the deadline. Sleeping rather
     * than only idling gives background threads time to finish work that posts back to the main
     * thread.
     */
    private fun settle(millis: Long = 15000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }

    /**
     * A tap: ACTION_DOWN and ACTION_UP at the same time and point, 1,1 near the top-left corner by
     * default; idling the main looper afterwards runs any click work the view posted.
     */
    private fun touch(v: View, x: Float = 1f, y: Float = 1f) {
        val t = SystemClock.uptimeMillis()
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0))
        ShadowLooper.idleMainLooper()
    }

    /**
     * getDeclaredField sees only fields declared on the object's own class, not inherited ones,
     * and throws NoSuchFieldException for an unknown name, so renaming the recorder, filter group
     * or handler fields breaks these tests.
     */
    private fun field(o: Any, name: String): Any? =
        o.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(o)

    @Test
    fun modeSwitchBuildsRecorderAndBringsPhotoPreviewBack() {
        open()
        // One tap toggles the mode; the second tap below must undo all of it, dropping the
        // recorder and the GL view and reopening the photo session.
        touch(b.selectePhotoVideo)
        assertTrue(b.wrapView.getChildAt(0) is SampleCameraGLView)
        assertTrue(activity.gpuCameraRecorder != null)
        assertEquals(View.VISIBLE, b.btnRecord.visibility)
        assertEquals(View.GONE, b.shutter.visibility)
        assertEquals(View.GONE, b.cameraTextureView.visibility)
        assertEquals(app.getString(R.string.video), b.photoVideoSelected.text)

        touch(b.selectePhotoVideo)
        assertNull(activity.gpuCameraRecorder)
        assertEquals(0, b.wrapView.childCount)
        assertEquals(View.VISIBLE, b.shutter.visibility)
        assertEquals(View.VISIBLE, b.cameraTextureView.visibility)
        assertTrue("photo preview reopened", settle { previewOpen() })
    }

    @Test
    fun recordAfterMicPermissionThenStopSavesTheVideo() {
        open(mic = false)
        fix()
        touch(b.selectePhotoVideo)
        b.btnRecord.performClick()
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(activity).lastRequestedPermission.requestedPermissions[0])
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // Robolectric does not answer the request, so the grant is made on the shadow app and the
        // result is passed in by hand with the activity's micPermissionCode.
        activity.onRequestPermissionsResult(activity.micPermissionCode, arrayOf(Manifest.permission.RECORD_AUDIO),
            intArrayOf(PackageManager.PERMISSION_GRANTED))
        val counter = mutableListOf<String>()
        val dot = mutableListOf<Float>()
        // Observers go on before recording starts so every counter text and dot alpha is captured;
        // observeForever needs no lifecycle owner.
        activity.viewModel!!.recordingText.observeForever { counter += it }
        activity.viewModel!!.redDotAlpha.observeForever { dot += it }
        settle { b.btnRecordStop.visibility == View.VISIBLE && activity.filepath != null } // the path is made off the main thread
        assertEquals(View.VISIBLE, b.btnRecordStop.visibility)

        val path = activity.filepath!!
        assertTrue(File(path).exists())
        assertEquals(GpsUtils.getSelectedFolderPath(app).path, File(path).parent)
        assertTrue(File(path).name.matches(Regex("Gps\\d+Recorder\\.mp4")))
        assertEquals(1, ShadowMediaActionSound.getPlayCount(MediaActionSound.START_VIDEO_RECORDING))
        for (v in listOf(b.redDot, b.recordCountdown)) assertEquals(View.VISIBLE, v.visibility)
        for (v in listOf(b.btnRecord, b.toggleCamera, b.selectePhotoVideo, b.openfilters, b.imgSettings, b.filesSettings))
            assertEquals(View.GONE, v.visibility)
        // Moves the main looper's clock 2 s ahead, running every task due in that time, so the
        // per-second counter updates fire; counter entry 0 is left unchecked because
        // observeForever at once hands over any value the LiveData already holds.
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS)
        // The counter shows the seconds gone: 0 at the start, then one more each second.
        assertEquals(listOf("00:00:00", "00:00:01", "00:00:02"), counter.subList(1, 4))
        assertEquals(counter.last(), b.recordCountdown.text.toString())
        // min() throws on an empty list, so this also fails if no alpha was ever observed.
        assertTrue(dot.min() < 0.5f) // the red dot blinks

        b.btnRecordStop.performClick()
        ShadowLooper.idleMainLooper()
        for (v in listOf(b.btnRecord, b.toggleCamera, b.selectePhotoVideo, b.openfilters, b.rlLastphoto))
            assertEquals(View.VISIBLE, v.visibility)
        for (v in listOf(b.btnRecordStop, b.redDot, b.recordCountdown)) assertEquals(View.GONE, v.visibility)
        // The last-media path is expected as soon as the stop is handled, while the thumbnail path
        // is only awaited with settle.
        assertEquals(path, GpsUtils.LAST_PHOTO_PATH_STATIC)
        assertTrue("thumbnail follows the video", settle { activity.lastPhotoVideoPath == path })
        val dao = PhotoDatabase.getDatabase(app).photoDao()
        // The DAO lookup is a suspend function, hence runBlocking; the row is polled until it
        // exists, and its locationHighlight must equal the stamp's header.
        assertTrue(settle { runBlocking { dao.getPhotoData(path) } != null })
        assertEquals(activity.tempdata!!.header, runBlocking { dao.getPhotoData(path) }!!.locationHighlight)
        assertTrue(settle { shadowOf(app.contentResolver).insertStatements.isNotEmpty() })
        // single() fails unless exactly one MediaStore insert was made: a video row under
        // Movies/MyAppVideos named like the file.
        val insert = shadowOf(app.contentResolver).insertStatements.single()
        assertEquals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, insert.uri)
        assertEquals("Movies/MyAppVideos", insert.contentValues.getAsString(MediaStore.Video.Media.RELATIVE_PATH))
        assertEquals(File(path).name, insert.contentValues.getAsString(MediaStore.Video.Media.DISPLAY_NAME))
    }

    @Test
    fun clearedViewModelStopsTheCounterAndTheBlink() {
        val store = ViewModelStore()
        // The model is made without an activity, in its own ViewModelStore, so clearing that store
        // below clears just this model.
        val model = ViewModelProvider(store, ViewModelProvider.NewInstanceFactory())[CameraViewModel::class.java]
        val seen = mutableListOf<Any>()
        model.recordingText.observeForever { seen += it }
        model.redDotAlpha.observeForever { seen += it }
        model.startRecording()
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS)
        // The screen closes while recording.
        store.clear()
        // store.clear() calls the model's onCleared; this idle runs whatever was already posted,
        // and only then is the count taken, so the next 2 s must add no counter text and no dot
        // alpha.
        ShadowLooper.idleMainLooper()
        val count = seen.size
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS)
        assertEquals(count, seen.size)
    }

    @Test
    fun deniedMicrophoneShowsTheReasonAndDoesNotRecord() {
        open(mic = false)
        touch(b.selectePhotoVideo)
        b.btnRecord.performClick()
        activity.onRequestPermissionsResult(activity.micPermissionCode, arrayOf(Manifest.permission.RECORD_AUDIO),
            intArrayOf(PackageManager.PERMISSION_DENIED))
        // settle's result is not asserted; the cast below fails if no RoundedCornerAlertBox was
        // shown.
        settle { ShadowDialog.getLatestDialog() is RoundedCornerAlertBox }
        val dialog = ShadowDialog.getLatestDialog() as RoundedCornerAlertBox
        assertEquals(app.getString(R.string.allow_device_mic_permission),
            dialog.findViewById<TextView>(R.id.tvSubTitle).text.toString())
        assertNull(activity.filepath)
        assertEquals(View.GONE, b.btnRecordStop.visibility)
    }

    @Test
    fun videoFilterTapSetsItWithTheStampOnTheRecorder() {
        open()
        fix()
        touch(b.selectePhotoVideo)
        b.openfilters.performClick()
        assertEquals(View.VISIBLE, b.filterListRecyclerviewVideo.visibility)
        ShadowLooper.idleMainLooper()
        val list = b.filterListRecyclerviewVideo
        // The list was just made visible, so it is measured and laid out by hand at 1080x200 for
        // the holder at position 5 to exist; findViewHolderForAdapterPosition gives null
        // otherwise.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 200)
        list.findViewHolderForAdapterPosition(5)!!.itemView.performClick()

        // The recorder must hold a GlFilterGroup with the chosen effect first and the overlay
        // carrying the stamp bitmap second; position 5 is expected to be gray scale.
        val filter = field(activity.gpuCameraRecorder!!, "filter") as GlFilterGroup
        val stages = (field(filter, "filters") as Collection<*>).toList()
        assertTrue(stages[0] is GlGrayScaleFilter)
        assertTrue(stages[1] is GlBitmapOverlaySample)
        assertTrue("stamp bitmap", field(stages[1]!!, "bitmap") != null)
        assertEquals(5, GpsUtils.getIntSharedPreference(app, "filterselectedvideo"))
        // Laid out again so the list rebinds after the selection change before the chosen item's
        // text colour is read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 200)
        val text = list.findViewHolderForAdapterPosition(5)!!.itemView.findViewById<TextView>(R.id.filter_text)
        assertEquals(app.getColor(R.color.green_imp), text.currentTextColor)
    }

    @Test
    fun switchFlashAndFocusInVideoModeGoThroughTheRecorder() {
        open()
        touch(b.selectePhotoVideo)
        ShadowLooper.idleMainLooper()
        // The flash is toggled before the lens switch; in camera() only the back lens has a flash.
        b.toggleFlash.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.drawable.flashon, shadowOf(b.toggleFlash.drawable).createdFromResId)

        val back = activity.gpuCameraRecorder!!
        // Switching lens builds a new recorder for the front lens and replaces the GL view, so
        // wrapView still holds exactly one child.
        touch(b.toggleCamera)
        val front = activity.gpuCameraRecorder!!
        assertNotSame(back, front)
        assertEquals(LensFacing.FRONT, field(front, "lensFacing"))
        assertEquals(1, b.wrapView.childCount)

        val glView = activity.sampleGLView!!
        // Tapping at half width and a quarter of the height switches to manual focus;
        // CameraHandler stores the point as a fraction of the view, so y = height/4 gives focusY
        // 0.25.
        touch(glView, glView.width / 2f, glView.height / 4f)
        val handler = front.cameraHandler
        assertEquals(false, field(handler, "autoFocus"))
        assertEquals(0.25f, field(handler, "focusY") as Float, 0.01f)
    }
}
