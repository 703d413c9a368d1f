/*
 * Builds a simulated device for the gallery tests. DeviceMediaProvider answers the media store
 * under the "media" authority, and DeviceMedia seeds files, media rows and Room rows, opens
 * PhotoFolderActivity and polls the UI. install() must run before anything else in a test: it
 * points public storage at the test's external directory, clears FileProvider's cache and
 * registers the provider, and save() then writes rows into that provider for the app to query.
 * waitFor, grid and tile run the main looper and lay the grid out at a fixed 1080x1920, so tiles
 * exist to be found and clicked.
 */
package com.example.gpscamera.gallery

import android.app.PendingIntent
import android.content.ClipData
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.example.gpscamera.PhotoFolderActivity
import com.example.gpscamera.R
import com.example.gpscamera.database.PhotoData
import com.example.gpscamera.database.PhotoDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.fakes.FakeMediaProvider
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import java.io.File

/**
 * The device's side of the gallery: the media store (Robolectric's FakeMediaProvider, plus the
 * system delete request it lacks, whose answer the test gives as the user would) and the files the
 * camera saves.
 */
class DeviceMediaProvider : ContentProvider() {
    /**
     * Every query, insert, update and delete is forwarded to this in-memory store; the wrapper
     * adds only call() and acceptDelete().
     */
    private val store = Robolectric.buildContentProvider(FakeMediaProvider::class.java).create("media").get()
    /**
     * The uris named by the latest call(). Each call replaces the list rather than adding to it.
     * acceptDelete() reads it, and tests use it to count how many items a delete asked for.
     */
    var deleteRequest: List<Uri> = emptyList()

    override fun onCreate() = true
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor? =
        store.query(uri, projection, selection, args, sort)
    override fun query(uri: Uri, projection: Array<out String>?, queryArgs: Bundle?, signal: CancellationSignal?): Cursor? =
        store.query(uri, projection, queryArgs, signal)
    override fun insert(uri: Uri, values: ContentValues?) = store.insert(uri, values)
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = store.update(uri, values, selection, args)
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = store.delete(uri, selection, args)
    override fun getType(uri: Uri) = store.getType(uri)

    /**
     * Takes the uris from the "clip_data" ClipData in extras and records them. It returns a
     * PendingIntent under "result", built for an Intent whose action is the method name, so the
     * activity has a sender to launch. It throws if extras or the clip is missing. Nothing is
     * deleted until acceptDelete().
     */
    override fun call(method: String, arg: String?, extras: Bundle?): Bundle {
        val clip = extras!!.getParcelable<ClipData>("clip_data")!!
        // A clip of two items, such as a folder holding one photo and one video, gives a
        // two-element list.
        deleteRequest = (0 until clip.itemCount).map { clip.getItemAt(it).uri }
        // The provider never sends this intent itself; tests see it launched through
        // lastIntentSenderRequest.
        val sender = PendingIntent.getActivity(context, 0, Intent(method), PendingIntent.FLAG_IMMUTABLE)
        return Bundle().apply { putParcelable("result", sender) }
    }

    /** The user accepts the system delete dialog: the media and their rows go. */
    fun acceptDelete() {
        // The file is deleted before its row, because the row's DATA column is the only place the
        // path can be read from.
        for (uri in deleteRequest) {
            store.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)!!.use {
                // A uri with no row deletes no file, but its row delete below still runs.
                if (it.moveToFirst()) File(it.getString(0)).delete()
            }
            store.delete(uri, null, null)
        }
    }
}

object DeviceMedia {
    /**
     * Getters rather than stored values, so each access sees the current test's Application and
     * storage directory.
     */
    val app get() = RuntimeEnvironment.getApplication()
    /**
     * DCIM/My Gps Camera under public storage. save() builds RELATIVE_PATH from paths relative to
     * DCIM.
     */
    val defaultFolder get() = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "My Gps Camera")

    /**
     * The test classes call this from a field initialiser, so it runs once per test instance
     * before any test body.
     */
    fun install(): DeviceMediaProvider {
        // One external storage, as on a device: DCIM lies under it. FileProvider keeps the roots
        // it resolved in a static cache, and each test has its own storage directory.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath())
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // Registers the provider under the "media" authority, so the app's content resolver
        // reaches it.
        return Robolectric.setupContentProvider(DeviceMediaProvider::class.java, "media")
    }

    /**
     * Granting all three READ_MEDIA permissions is full access. Tests that grant only
     * READ_MEDIA_VISUAL_USER_SELECTED get limited access instead.
     */
    fun grantAll() = shadowOf(app).grantPermissions(
        android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_VIDEO,
        android.Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
    )

    /**
     * Saves a file where the camera does, its Room row when it has a place, and the media store row
     * the scanner makes from it. A video gets the duration its file would report.
     */
    fun save(folder: File, name: String, addedSeconds: Long, place: String? = null): String {
        // mkdirs also creates missing parents, so DCIM/My Gps Camera/Trips is made in one step.
        folder.mkdirs()
        val file = File(folder, name)
        // Three bytes, so any uri for this media reports a size of 3.
        file.writeBytes(byteArrayOf(1, 2, 3))
        val video = name.endsWith(".mp4")
        // Only the .mp4 suffix makes a video; every other name is filed as a JPEG image.
        val collection = if (video) MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        // The !! fails the test if the store refuses the row.
        val uri = app.contentResolver.insert(collection, ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, name)
            // For the folder DCIM/My Gps Camera/Trips this gives "DCIM/My Gps Camera/Trips/": the
            // folder is taken relative to DCIM, then a trailing slash is added.
            put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/" + folder.relativeTo(defaultFolder.parentFile!!).path + "/")
            put(MediaStore.MediaColumns.MIME_TYPE, if (video) "video/mp4" else "image/jpeg")
        })!!
        // DATA and DATE_ADDED are set in a second update after the insert. DATE_ADDED is in
        // seconds, and the tests treat a larger value as newer, listed first.
        app.contentResolver.update(uri, ContentValues().apply {
            put(MediaStore.MediaColumns.DATA, file.path)
            put(MediaStore.MediaColumns.DATE_ADDED, addedSeconds)
        }, null, null)
        // 65000 ms, which the videos screen shows as 00:01:05.
        if (video) ShadowMediaMetadataRetriever.addMetadata(file.path, MediaMetadataRetriever.METADATA_KEY_DURATION, "65000")
        // Without a place no Room row is written, so the gallery has no caption for this file.
        if (place != null) runBlocking {
            // The address is the place followed by ", Town", e.g. "Third Street, Town"; the
            // details sheet shows it as a subheading.
            PhotoDatabase.getDatabase(app).photoDao().insert(PhotoData(file.path, place, "$place, Town", "01/02/2026 10:00"))
        }
        // The absolute path is also the Room key and the DATA value, so tests compare viewer paths
        // against it.
        return file.path
    }

    /**
     * setup() takes the activity through create, start, resume and visible. tab chooses the screen
     * by its FRAGMENT_TO_OPEN value (fragment1, fragment2 or fragment3 here), and lastPhoto asks
     * for the newest photo's viewer.
     */
    fun open(tab: String, lastPhoto: Boolean = false): ActivityController<PhotoFolderActivity> {
        val intent = Intent(app, PhotoFolderActivity::class.java).putExtra("FRAGMENT_TO_OPEN", tab)
        if (lastPhoto) intent.putExtra("show_last_photo", true)
        return Robolectric.buildActivity(PhotoFolderActivity::class.java, intent).setup()
    }

    /**
     * Polls up to 1000 times. Each round runs queued main-looper work, calls get() and sleeps 10
     * ms, which gives background loading at least ten seconds in all. The first non-null value is
     * returned; otherwise the test fails with what in the message.
     */
    fun <T> waitFor(what: String, get: () -> T?): T {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            get()?.let { return it }
            Thread.sleep(10)
        }
        fail("never happened: $what")
        // Never reached, because fail throws. It gives the function an ending of type Nothing so
        // that it compiles.
        throw AssertionError()
    }

    /** The grid of the screen in the container, once it shows count tiles. */
    fun grid(activity: PhotoFolderActivity, id: Int, count: Int, showing: (RecyclerView) -> Boolean = { true }): RecyclerView =
        waitFor("grid with $count tiles") {
            // A view that is hidden, or whose adapter holds a different number of items, gives
            // null and the wait goes on. A match is laid out before showing is checked, so the
            // predicate can read bound tiles.
            activity.findViewById<RecyclerView>(id)?.takeIf { it.isShown && it.adapter?.itemCount == count }?.also {
                it.measure(exactly(1080), exactly(1920)); it.layout(0, 0, 1080, 1920)
            }?.takeIf(showing)
        }

    /**
     * An exact MeasureSpec, so the grid takes this size whatever its layout params say.
     */
    private fun exactly(size: Int) = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)

    fun tile(grid: RecyclerView, position: Int): View {
        // The grid is laid out again because clicks and scrolls can leave it needing layout. Only
        // positions inside the 1920-pixel viewport have view holders, so the !! fails for a tile
        // off screen.
        grid.measure(exactly(1080), exactly(1920)); grid.layout(0, 0, 1080, 1920)
        return grid.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Reads the tile's location_text, which holds the place caption of a photo tile.
     */
    fun caption(grid: RecyclerView, position: Int) =
        tile(grid, position).findViewById<android.widget.TextView>(R.id.location_text).text.toString()
}
