/*
 * Covers gallery edge cases on the simulated device: a photo missing its Room row, folders that
 * mix videos and photos, the Android 10 delete path, which folder shows as the save folder,
 * keeping the chosen save folder when another folder is deleted, and limited access on the videos
 * tab. Each test installs the device per instance, seeds media with save, opens a tab, then waits
 * on grids and on the fragment in the container.
 */
package com.example.gpscamera.gallery

import android.app.Activity
import android.os.Build
import android.view.View
import android.widget.TextView
import com.example.gpscamera.AllVideoFragment
import com.example.gpscamera.R
import com.example.gpscamera.fragments.ViewPagerFragment
import com.example.gpscamera.fragments.photosInFolderFragment
import com.example.gpscamera.gallery.DeviceMedia.app
import com.example.gpscamera.gallery.DeviceMedia.caption
import com.example.gpscamera.gallery.DeviceMedia.defaultFolder
import com.example.gpscamera.gallery.DeviceMedia.grid
import com.example.gpscamera.gallery.DeviceMedia.save
import com.example.gpscamera.gallery.DeviceMedia.tile
import com.example.gpscamera.gallery.DeviceMedia.waitFor
import com.example.gpscamera.utils.GpsUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import java.io.File

@RunWith(RobolectricTestRunner::class)
class GalleryRulesTest {
    private val media = DeviceMedia.install()

    @Test
    fun aPhotoWithoutItsRoomRowShowsDashesAndTheOthersKeepTheirCaptions() {
        DeviceMedia.grantAll()
        save(defaultFolder, "IMG_1.jpg", 1000, "Old Street")
        // No place means no Room row, so this caption falls back to dashes while its neighbours
        // keep theirs.
        save(defaultFolder, "IMG_2.jpg", 2000)
        save(defaultFolder, "IMG_3.jpg", 3000, "New Street")
        val photos = grid(DeviceMedia.open("fragment1").get(), R.id.allphotos_recyclerview, 3)
        // Newest first: IMG_3, IMG_2, IMG_1.
        assertEquals(listOf("New Street", "----------------", "Old Street"), (0..2).map { caption(photos, it) })
    }

    @Test
    fun eachPhotoOfAFolderWithVideosOpensItselfAndBackReturnsToTheFolder() {
        DeviceMedia.grantAll()
        val trips = File(defaultFolder, "Trips")
        // Videos sit between the photos, so a photo's folder position differs from its index among
        // photos alone; the viewer must still open on the tapped one.
        listOf("VID_a.mp4", "IMG_b.jpg", "VID_c.mp4", "IMG_d.jpg").forEachIndexed { i, name -> save(trips, name, i + 1L) }
        val activity = DeviceMedia.open("fragment3").get()
        val folders = grid(activity, R.id.allFolder_recyclerview, 2)
        tile(folders, (0..1).first { tile(folders, it).findViewById<TextView>(R.id.folder_name).text == "Trips" }).performClick()

        val contents = waitFor("folder") { activity.supportFragmentManager.findFragmentById(R.id.container) as? photosInFolderFragment }
        grid(activity, R.id.photos_in_folder, 4)
        // Only PHOTO entries are tapped, and the grid is looked up again each round after back has
        // returned to the folder screen.
        for (position in (0..3).filter { contents.photos!![it].type == GpsUtils.MediaType.PHOTO }) {
            tile(grid(activity, R.id.photos_in_folder, 4), position).performClick()
            val viewer = waitFor("viewer") { activity.supportFragmentManager.findFragmentById(R.id.container) as? ViewPagerFragment }
            assertEquals(contents.photos!![position].path, viewer.photos[viewer.current_position].path)
            activity.onBackPressed()
            waitFor("back in the folder") { activity.supportFragmentManager.findFragmentById(R.id.container) as? photosInFolderFragment }
        }
    }

    @Test
    fun onAndroid10DeletingTheSelectedPhotoRemovesItsFile() {
        DeviceMedia.grantAll()
        val kept = save(defaultFolder, "IMG_1.jpg", 1000)
        val newest = save(defaultFolder, "IMG_2.jpg", 2000)
        val activity = DeviceMedia.open("fragment1").get()
        // The long click selects the newest photo.
        tile(grid(activity, R.id.allphotos_recyclerview, 2), 0).performLongClick()
        activity.findViewById<View>(R.id.Delete).performClick()
        val sdk = Build.VERSION.SDK_INT
        // SDK_INT is set to Android 10 by reflection only around the confirm click, so the app
        // takes that delete path. finally restores it, so later code in this JVM sees the real
        // value.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.Q)
        try {
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.delete_button).performClick()
            // On this path the file disappears without any delete request or acceptDelete.
            waitFor("file deleted") { File(newest).takeUnless { it.exists() } }
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
        assertTrue(File(kept).exists())
    }

    @Test
    fun onlyTheFolderNamedAsSaveFolderIsShownAsIt() {
        DeviceMedia.grantAll()
        // Making Camera also creates the default folder beside it, giving two folder rows.
        File(defaultFolder, "Camera").mkdirs()
        val folders = grid(DeviceMedia.open("fragment3").get(), R.id.allFolder_recyclerview, 2)
        val primary = (0..1).associate {
            tile(folders, it).findViewById<TextView>(R.id.folder_name).text.toString() to
                tile(folders, it).findViewById<android.widget.CompoundButton>(R.id.primary_switch).isChecked
        }
        // Only the default folder's switch is on.
        assertEquals(mapOf("My Gps Camera" to true, "Camera" to false), primary)
    }

    @Test
    fun deletingAnotherFolderKeepsTheChosenSaveFolder() {
        DeviceMedia.grantAll()
        File(defaultFolder, "Trips").mkdirs()
        save(File(defaultFolder, "Walks"), "IMG_1.jpg", 1000)
        val activity = DeviceMedia.open("fragment3").get()
        val folders = grid(activity, R.id.allFolder_recyclerview, 3)
        val row = { name: String -> (0..2).first { tile(folders, it).findViewById<TextView>(R.id.folder_name).text == name } }
        // Trips becomes the save folder before Walks is deleted.
        tile(folders, row("Trips")).findViewById<View>(R.id.primary_switch_container).performClick()

        tile(folders, row("Walks")).performLongClick()
        activity.findViewById<View>(R.id.deleteItem).performClick()
        waitFor("delete request") { shadowOf(activity).lastIntentSenderRequest }
        media.acceptDelete()
        shadowOf(activity).callOnActivityResult(940340, Activity.RESULT_OK, null)
        grid(activity, R.id.allFolder_recyclerview, 2)
        // Deleting Walks leaves the save folder on Trips.
        assertEquals(File(defaultFolder, "Trips"), GpsUtils.getSelectedFolderPath(app))
    }

    @Test
    fun limitedAccessWithoutVideosShowsTheAddTileAndGrantingStaysOnVideos() {
        // Limited access with no media at all.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
        GpsUtils.SetBooleanSharedPreference(app, "new_storage_user", false)
        val activity = DeviceMedia.open("fragment1").get()
        activity.findViewById<View>(R.id.all_video).performClick()
        val videos = grid(activity, R.id.allvideos_recyclerview, 1)
        // The videos grid holds only the add-videos tile.
        assertEquals(app.getString(R.string.add_videos), caption(videos, 0))
        tile(videos, 0).performClick()

        val asked = shadowOf(activity).lastRequestedPermission
        DeviceMedia.grantAll()
        // All three permissions are granted. After the result the container must still hold the
        // videos screen, compared by exact class.
        activity.onRequestPermissionsResult(104, asked.requestedPermissions, intArrayOf(0, 0, 0))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(AllVideoFragment::class.java, activity.supportFragmentManager.findFragmentById(R.id.container)!!.javaClass)
    }
}
