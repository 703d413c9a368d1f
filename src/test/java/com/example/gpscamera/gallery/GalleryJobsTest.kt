/*
 * Drives the gallery screens of PhotoFolderActivity as a user would, against the simulated media
 * store. Tests cover opening the viewer from the thumbnail and from the grid, video playback,
 * folder listing, creation and save-folder choice, deletes, selection sharing and details, and the
 * storage-permission banner. Each test seeds media with save, opens a tab, then waits on the UI
 * with grid and waitFor, because loading runs off the main thread. Deletes go through the
 * provider's recorded request: the test checks its size, calls acceptDelete as the user's consent,
 * then sends RESULT_OK back under the same request code.
 */
package com.example.gpscamera.gallery

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import android.provider.Settings
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.example.gpscamera.R
import com.example.gpscamera.fragments.AllPhotosFragment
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class GalleryJobsTest {
    /**
     * Runs once per test instance before the test body, so every test starts with its own storage
     * and a new provider.
     */
    private val media = DeviceMedia.install()

    @Test
    fun thumbnailOpensNewestPhotoAndGridOpensViewerAtTappedPhoto() {
        // Without these grants the activity asks for storage access instead of listing media.
        DeviceMedia.grantAll()
        val older = save(defaultFolder, "IMG_1.jpg", 1000, "Old Street")
        // 2000 is later than 1000, so this is the newest photo and lists first.
        val newer = save(defaultFolder, "IMG_2.jpg", 2000, "New Street")
        // lastPhoto makes the activity open the viewer straight away instead of the grid.
        val activity = DeviceMedia.open("fragment1", lastPhoto = true).get()

        val first = waitFor("viewer") { activity.supportFragmentManager.findFragmentById(R.id.container) as? ViewPagerFragment }
        // The viewer's current item must be the newest file.
        assertEquals(newer, first.photos[first.current_position].path)
        // back_all_photo leaves the viewer for the All Photos grid.
        activity.findViewById<View>(R.id.back_all_photo).performClick()

        val photos = grid(activity, R.id.allphotos_recyclerview, 2)
        // Captions come from the Room rows, newest first.
        assertEquals(listOf("New Street", "Old Street"), listOf(caption(photos, 0), caption(photos, 1)))
        // Position 1 is the older photo; the viewer must open at that same index.
        tile(photos, 1).performClick()
        val viewer = waitFor("viewer at tapped photo") {
            (activity.supportFragmentManager.findFragmentById(R.id.container) as? ViewPagerFragment)?.takeIf { it.current_position == 1 }
        }
        assertEquals(older, viewer.photos[1].path)
        // Moving the pager back to item 0 must move current_position with it.
        viewer.requireView().findViewById<ViewPager>(R.id.view_pager).currentItem = 0
        assertEquals(newer, viewer.photos[viewer.current_position].path)
    }

    @Test
    fun videosShowDurationsAndTapHandsVideoToPlayer() {
        DeviceMedia.grantAll()
        save(defaultFolder, "VID_1.mp4", 1000, "Park")
        val activity = DeviceMedia.open("fragment2").get()

        val videos = grid(activity, R.id.allvideos_recyclerview, 1)
        // The 65000 ms that save() registered, shown as hours, minutes and seconds.
        assertEquals("00:01:05", tile(videos, 0).findViewById<TextView>(R.id.duration).text)
        tile(videos, 0).performClick()

        val play = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, play.action)
        assertEquals("video/*", play.type)
        assertTrue(play.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        // The data uri must be readable through the resolver: querying its SIZE gives the 3 bytes
        // save() wrote.
        val size = app.contentResolver.query(play.data!!, arrayOf(OpenableColumns.SIZE), null, null, null)!!.use { it.moveToFirst(); it.getLong(0) }
        assertEquals(3L, size)
    }

    @Test
    fun foldersListCreateOpenAndSetSaveFolder() {
        DeviceMedia.grantAll()
        // The default folder gets one photo and Trips gets a video and a photo, so the folder list
        // has two rows.
        save(defaultFolder, "IMG_1.jpg", 1000)
        val trips = File(defaultFolder, "Trips")
        save(trips, "VID_2.mp4", 2000)
        val photo = save(trips, "IMG_3.jpg", 3000, "Beach")
        val activity = DeviceMedia.open("fragment3").get()

        // fragment3 opens the folders tab.
        val folders = grid(activity, R.id.allFolder_recyclerview, 2)
        val counts = (0..1).map { tile(folders, it).findViewById<TextView>(R.id.total_files).text.toString() }
        // Row 0 must report one file (the default folder) and row 1 two files (Trips). Only the
        // start of the text is checked.
        assertTrue(counts[0], counts[0].startsWith("1 Files "))
        assertTrue(counts[1], counts[1].startsWith("2 Files "))

        // The add button opens a name dialog. A new name creates the directory under the default
        // folder, and the list grows to three.
        activity.findViewById<View>(R.id.add_folder_button).performClick()
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.alert_message_text).setText("Walks")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ok_button).performClick()
        grid(activity, R.id.allFolder_recyclerview, 3)
        assertTrue(File(defaultFolder, "Walks").isDirectory)
        // A second attempt with the same name is refused with a toast, and the list stays at
        // three.
        activity.findViewById<View>(R.id.add_folder_button).performClick()
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.alert_message_text).setText("Walks")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ok_button).performClick()
        assertEquals("Folder already exists", ShadowToast.getTextOfLatestToast())

        val list = grid(activity, R.id.allFolder_recyclerview, 3)
        val tripsRow = (0..2).first { tile(list, it).findViewById<TextView>(R.id.folder_name).text == "Trips" }
        // The switch container makes Trips the save folder, which GpsUtils then returns.
        tile(list, tripsRow).findViewById<View>(R.id.primary_switch_container).performClick()
        assertEquals(trips, GpsUtils.getSelectedFolderPath(app))

        // Tapping the row itself, not its switch, opens the folder's contents screen.
        tile(grid(activity, R.id.allFolder_recyclerview, 3), tripsRow).performClick()
        val contents = grid(activity, R.id.photos_in_folder, 2)
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.container) is photosInFolderFragment)
        // Only video tiles have a duration view, so the tile without one is the photo.
        val photoTile = (0..1).first { tile(contents, it).findViewById<TextView>(R.id.duration) == null }
        tile(contents, photoTile).performClick()
        val viewer = waitFor("viewer") { activity.supportFragmentManager.findFragmentById(R.id.container) as? ViewPagerFragment }
        // The viewer opens on the tapped photo within Trips.
        assertEquals(photo, viewer.photos[viewer.current_position].path)
    }

    @Test
    fun aPhotoOpenedFromAllPhotosAfterAFolderReturnsToAllPhotos() {
        DeviceMedia.grantAll()
        // Two folder rows result: the default folder, left empty, and Trips at position 1.
        save(File(defaultFolder, "Trips"), "IMG_1.jpg", 1000)
        val activity = DeviceMedia.open("fragment3").get()
        tile(grid(activity, R.id.allFolder_recyclerview, 2), 1).performClick()
        grid(activity, R.id.photos_in_folder, 1)
        // all_photos switches tab while the folder screen is in the container.
        activity.findViewById<View>(R.id.all_photos).performClick()
        tile(grid(activity, R.id.allphotos_recyclerview, 1), 0).performClick()
        waitFor("viewer") { activity.supportFragmentManager.findFragmentById(R.id.container) as? ViewPagerFragment }
        // Back from a viewer opened in All Photos must return there, not to the folder screen
        // visited before.
        activity.onBackPressed()
        waitFor("all photos") { activity.supportFragmentManager.findFragmentById(R.id.container) as? AllPhotosFragment }
    }

    @Test
    fun deleteSelectedFoldersWithTheirMedia() {
        DeviceMedia.grantAll()
        val trips = File(defaultFolder, "Trips")
        save(trips, "IMG_1.jpg", 1000)
        save(trips, "VID_2.mp4", 2000)
        // Walks is an empty directory with no media rows, yet it is listed as a third folder.
        File(defaultFolder, "Walks").mkdirs()
        val activity = DeviceMedia.open("fragment3").get()

        val folders = grid(activity, R.id.allFolder_recyclerview, 3)
        val tripsRow = (0..2).first { tile(folders, it).findViewById<TextView>(R.id.folder_name).text == "Trips" }
        // The long click starts selection with Trips checked; deleteItem then asks the media store
        // to delete its contents.
        tile(folders, tripsRow).performLongClick()
        activity.findViewById<View>(R.id.deleteItem).performClick()
        // The activity launches the provider's PendingIntent for the user's consent, and the test
        // reads it as the request.
        val request = waitFor("delete request") { shadowOf(activity).lastIntentSenderRequest }
        assertEquals(940340, request.requestCode)
        // Both of Trips' items, the photo and the video, are in one request.
        assertEquals(2, media.deleteRequest.size)
        media.acceptDelete()
        // After consent and RESULT_OK the list drops to two rows. The Trips directory itself is
        // gone, while the empty Walks stays.
        shadowOf(activity).callOnActivityResult(940340, Activity.RESULT_OK, null)

        grid(activity, R.id.allFolder_recyclerview, 2)
        assertFalse(trips.exists())
        assertTrue(File(defaultFolder, "Walks").exists())
    }

    @Test
    fun folderDeleteTakesOnlyCheckedFoldersNeverTheDefaultOne() {
        DeviceMedia.grantAll()
        val kept = save(defaultFolder, "IMG_1.jpg", 1000)
        val trip = save(File(defaultFolder, "Trips"), "IMG_2.jpg", 2000)
        val activity = DeviceMedia.open("fragment3").get()
        val folders = grid(activity, R.id.allFolder_recyclerview, 2)

        // The long click selects Trips and the next click clears it again. The click on row 0 must
        // not select the default folder, so delete finds nothing selected.
        tile(folders, 1).performLongClick()
        tile(folders, 1).performClick()
        tile(folders, 0).performClick()
        activity.findViewById<View>(R.id.deleteItem).performClick()
        waitFor("nothing to delete") { ShadowToast.getTextOfLatestToast()?.takeIf { it == "No item selected" } }
        // Selecting Trips again gives delete something to do.
        tile(folders, 1).performClick()
        activity.findViewById<View>(R.id.deleteItem).performClick()
        waitFor("delete request") { shadowOf(activity).lastIntentSenderRequest }
        // Only Trips' single photo is requested; acceptDelete removes it and the default folder's
        // photo remains.
        assertEquals(1, media.deleteRequest.size)
        media.acceptDelete()
        assertFalse(File(trip).exists())
        assertTrue(File(kept).exists())
    }

    @Test
    fun selectionSharesDetailsAndDeletesExactlyTheSelectedPhotos() {
        DeviceMedia.grantAll()
        val a = save(defaultFolder, "IMG_1.jpg", 1000, "First Street")
        save(defaultFolder, "IMG_2.jpg", 2000, "Second Street")
        val c = save(defaultFolder, "IMG_3.jpg", 3000, "Third Street")
        val activity = DeviceMedia.open("fragment1").get()
        val photos = grid(activity, R.id.allphotos_recyclerview, 3)

        // Newest first puts a (IMG_1) at position 2 and c (IMG_3) at position 0. The long click
        // selects a and shows the selection toolbar, and the click adds c.
        tile(photos, 2).performLongClick()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.custom_toolbar).visibility)
        tile(photos, 0).performClick()
        activity.findViewById<View>(R.id.share).performClick()
        // Sharing starts a chooser that wraps a send intent with one EXTRA_STREAM uri per selected
        // photo. Only the file name after the last slash is compared.
        val chooser = waitFor("share chooser") { shadowOf(activity).nextStartedActivity }
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            .getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!.map { it.lastPathSegment!!.substringAfterLast('/') }
        assertEquals(setOf(File(a).name, File(c).name), shared.toSet())

        // The header checkbox toggles between all three tiles checked and none checked.
        tile(photos, 1).performLongClick()
        val checked = { (0..2).count { tile(photos, it).findViewById<CheckBox>(R.id.item_check_view).isChecked } }
        activity.findViewById<View>(R.id.checkbox_container_click).performClick()
        waitFor("all selected") { checked().takeIf { it == 3 } }
        activity.findViewById<View>(R.id.checkbox_container_click).performClick()
        waitFor("none selected") { checked().takeIf { it == 0 } }
        // With only position 0 (IMG_3) selected, the details sheet shows its Room place and
        // address.
        tile(photos, 0).performClick()
        activity.findViewById<View>(R.id.detail).performClick()
        val details = waitFor("details sheet") { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.heading1) }
        assertEquals("Third Street", details.text)
        assertEquals("Third Street, Town", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.subheading1).text)

        // Delete asks for confirmation first. The request then names only IMG_3, and after consent
        // the grid shrinks to two and its file is gone.
        activity.findViewById<View>(R.id.Delete).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.delete_button).performClick()
        waitFor("delete request") { shadowOf(activity).lastIntentSenderRequest }
        assertEquals(1, media.deleteRequest.size)
        media.acceptDelete()
        shadowOf(activity).callOnActivityResult(940340, Activity.RESULT_OK, null)
        grid(activity, R.id.allphotos_recyclerview, 2)
        assertFalse(File(c).exists())
    }

    @Test
    fun viewerSharesDetailsAndDeletesTheCurrentPhoto() {
        DeviceMedia.grantAll()
        val older = save(defaultFolder, "IMG_1.jpg", 1000, "Old Street")
        val newer = save(defaultFolder, "IMG_2.jpg", 2000, "New Street")
        val activity = DeviceMedia.open("fragment1").get()
        // Position 0 is the newer photo, so the viewer opens on it.
        tile(grid(activity, R.id.allphotos_recyclerview, 2), 0).performClick()
        val viewer = waitFor("viewer") { activity.supportFragmentManager.findFragmentById(R.id.container) as? ViewPagerFragment }
        val view = viewer.requireView()

        // Opening the delete dialog and closing it with close_icon deletes nothing. The pager is
        // then moved to the older photo.
        view.findViewById<View>(R.id.Delete).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.close_icon).performClick()
        view.findViewById<ViewPager>(R.id.view_pager).currentItem = 1
        // Share and details act on the pager's current photo, the older one, not the one the
        // viewer opened with.
        view.findViewById<View>(R.id.share).performClick()
        val shared = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(File(older).name, shared.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.lastPathSegment!!.substringAfterLast('/'))
        view.findViewById<View>(R.id.detail).performClick()
        assertEquals("Old Street", waitFor("details") { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.heading1) }.text)

        // Only the current, older photo is requested for delete, so the grid is left with New
        // Street alone.
        view.findViewById<View>(R.id.Delete).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.delete_button).performClick()
        waitFor("delete request") { shadowOf(activity).lastIntentSenderRequest }
        assertEquals(1, media.deleteRequest.size)
        media.acceptDelete()
        shadowOf(activity).callOnActivityResult(940340, Activity.RESULT_OK, null)
        val left = grid(activity, R.id.allphotos_recyclerview, 1)
        assertEquals("New Street", caption(left, 0))
        assertTrue(File(newer).exists())
    }

    @Test
    fun storageAccessIsAskedBannerLeadsToSettingsAndListsReloadOnReturn() {
        // Nothing is granted, so opening the tab requests the storage permissions with code 104.
        save(defaultFolder, "IMG_1.jpg", 1000, "Old Street")
        val controller = DeviceMedia.open("fragment1")
        val activity = controller.get()
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(104, asked.requestCode)
        // The request holds exactly GpsUtils.permissionImage, in the same order.
        assertEquals(GpsUtils.permissionImage.toList(), asked.requestedPermissions.toList())

        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
        // Android's result codes are -1 for denied and 0 for granted, so only the second entry is
        // granted. The app holds only READ_MEDIA_VISUAL_USER_SELECTED, which is limited access and
        // brings up the banner.
        activity.onRequestPermissionsResult(104, asked.requestedPermissions, intArrayOf(-1, 0, -1))
        val banner = activity.findViewById<View>(R.id.permission_layout)
        waitFor("banner") { banner.takeIf { it.visibility == View.VISIBLE } }
        // Allow opens this app's details page in system settings.
        activity.findViewById<View>(R.id.allow_button).performClick()
        val settings = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals(Uri.fromParts("package", app.packageName, null), settings.data)

        // Pausing and resuming reloads the list: the one visible photo plus a leading add-photos
        // tile make two items.
        controller.pause().resume()
        val photos = grid(activity, R.id.allphotos_recyclerview, 2)
        assertEquals(app.getString(R.string.add_photos), caption(photos, 0))
        // Tapping the add tile requests the permissions again, as a new request with the same
        // code.
        tile(photos, 0).performClick()
        assertNotSame(asked, shadowOf(activity).lastRequestedPermission)
        assertEquals(104, shadowOf(activity).lastRequestedPermission.requestCode)
        // cross_permission hides the banner.
        activity.findViewById<View>(R.id.cross_permission).performClick()
        waitFor("banner hidden") { banner.takeIf { it.visibility == View.GONE } }

        // A photo saved while away, plus full access, shows up after the next resume. The count
        // stays at two, now two photos with New Street first and no add tile.
        save(defaultFolder, "IMG_2.jpg", 2000, "New Street")
        DeviceMedia.grantAll()
        controller.pause().resume()
        grid(activity, R.id.allphotos_recyclerview, 2) { caption(it, 0) == "New Street" }
    }

    @Test
    fun theAddTileRecycledForAPhotoWhileScrollingShowsItAsAPhoto() {
        // Limited access with new_storage_user cleared puts an add tile at position 0 ahead of 30
        // photos, 31 items in all.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
        GpsUtils.SetBooleanSharedPreference(app, "new_storage_user", false)
        (1..30).forEach { save(defaultFolder, "IMG_$it.jpg", it.toLong(), "Street $it") }
        val photos = grid(DeviceMedia.open("fragment1").get(), R.id.allphotos_recyclerview, 31)
        val addTile = photos.findViewHolderForAdapterPosition(0)!!
        // Scrolls 100 pixels at a time, at most 40 times, until the holder first used for the add
        // tile is attached again and bound to a photo position.
        repeat(40) { if (addTile.bindingAdapterPosition <= 0 || addTile.itemView.parent == null) photos.scrollBy(0, 100) }

        val tile = addTile.itemView
        // Position p shows the p-th newest photo, saved as IMG_(31 - p) with Street (31 - p);
        // position 5, for example, shows Street 26.
        assertEquals("Street ${31 - addTile.bindingAdapterPosition}", tile.findViewById<TextView>(R.id.location_text).text)
        // The recycled holder must drop the add tile's look: date and blur visible, caption not
        // centred, image cropped to fill.
        assertEquals(View.VISIBLE, tile.findViewById<View>(R.id.date_text).visibility)
        assertEquals(View.VISIBLE, tile.findViewById<View>(R.id.blur_item).visibility)
        assertNotEquals(View.TEXT_ALIGNMENT_CENTER, tile.findViewById<View>(R.id.location_text).textAlignment)
        assertEquals(ImageView.ScaleType.CENTER_CROP, tile.findViewById<ImageView>(R.id.imageView).scaleType)
    }
}
