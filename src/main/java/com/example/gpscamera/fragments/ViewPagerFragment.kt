/*
 * Shows a swipeable pager of photos with a bottom bar whose delete, share and detail buttons act
 * on the page currently on screen. Callers fill photos and position before the view is created,
 * because onViewCreated builds the adapter from them and opens that page. current_position follows
 * the selected page through onPageSelected, and every button reads it. Taps on a page arrive
 * through onHideShow, which toggles the bottom bar and passes its new state to the activity. The
 * detail action looks up a stored PhotoData by path off the main thread and falls back to the
 * file's modification time.
 */
package com.example.gpscamera.fragments

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.example.gpscamera.PhotoFolderActivity
import com.example.gpscamera.R
import com.example.gpscamera.database.PhotoData
import com.example.gpscamera.database.PhotoDatabase
import com.example.gpscamera.databinding.FragmentviewpagerBinding
import com.example.gpscamera.utils.DELETEDPHOTOS
import com.example.gpscamera.utils.GpsUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ViewPagerFragment : Fragment(), ViewPager.OnPageChangeListener, OnViewPagerListener {

    /**
     * Set in onCreateView and null before then; every access uses safe calls, so code that runs
     * without a view does nothing.
     */
    private var binding: FragmentviewpagerBinding? = null
    /**
     * Index of the page on screen: seeded from position in onViewCreated and updated by
     * onPageSelected.
     */
    var current_position: Int = 0

    /**
     * Starting page index; it is read only once, in onViewCreated.
     */
    var position: Int = 0
    /**
     * Map from page index to a selection flag, handed to GpsUtils.deletePhotosVideos; it is
     * created in onViewCreated, so it is null before then.
     */
    internal var selectedItems: SparseBooleanArray? = null
    var adapter: PhotoPagerAdapter? = null
    var photos: ArrayList<GpsUtils.MediaItem> = arrayListOf()
    /**
     * The close icon dismisses the sheet with no action; the delete button runs onDelete and only
     * then dismisses the sheet.
     */
    fun DeleteConfirmationBottomSheet(context: Context, message: String, onDelete: () -> Unit) {
        val dialog = BottomSheetDialog(context, R.style.BootomSheetDialogTheme)
        val view = layoutInflater.inflate(R.layout.bottom_sheet_layout, null)
        dialog.setContentView(view)
        dialog.show()
        val subheading = view.findViewById<TextView>(R.id.subheading)
        subheading.text = message
        val closeIcon = view.findViewById<ImageView>(R.id.close_icon)
        closeIcon.setOnClickListener {
            dialog.dismiss()
        }
        val deleteButton = view.findViewById<Button>(R.id.delete_button)
        deleteButton.setOnClickListener {
            onDelete.invoke()
            dialog.dismiss()
        }
    }
    /**
     * Turns epoch milliseconds into a 24-hour local time string; for example, 0 in a UTC default
     * zone gives 1970-01-01 00:00:00.
     */
    fun formatTimestamp(timestamp: Long): String {
        val date = Date(timestamp)
        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        return formatter.format(date)
    }
    /**
     * Finds the MediaStore image row whose DATA column equals imagePath exactly and formats its
     * DATE_TAKEN; returns null when no row matches or the query gives no cursor.
     */
    fun getImageDateTime(context: Context, imagePath: String): String? {
        val contentResolver: ContentResolver = context.contentResolver
        Uri.parse(imagePath)
        val projection = arrayOf(MediaStore.Images.Media.DATE_TAKEN)

        val cursor: Cursor? = contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            projection,
            MediaStore.Images.Media.DATA + " = ?",
            arrayOf(imagePath),
            null
        )

        // use closes the cursor on both branches.
        return cursor?.use {
            if (it.moveToFirst()) {
                val dateTakenIndex = it.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_TAKEN)
                val dateTaken = it.getLong(dateTakenIndex)
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                    Locale.getDefault()).format(Date(dateTaken))
            } else {
                null
            }
        }
    }
    suspend fun getPhotoData(path: String): PhotoData? {
        // A detached fragment has no context, so it gets null instead of a database call.
        val context = context ?: return null
        val dao = PhotoDatabase.getDatabase(context).photoDao()
        return dao.getPhotoData(path)
    }
    /**
     * Same result as formatTimestamp, and also writes the string to standard output.
     */
    fun formatAndPrintTimestamp(timestamp: Long): String {
        val formattedTime = formatTimestamp(timestamp)
        println(formattedTime)
        return formattedTime
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result code is not checked; any return from that request leaves this screen.
        if (requestCode==DELETEDPHOTOS)
        {
            activity?.onBackPressed()
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentviewpagerBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }
    override fun onHideShow(visible: Boolean) {
        // Each call flips the bar between VISIBLE and GONE; the visible argument does not decide
        // the new state.
        binding?.bottomLayout?.visibility = if (binding?.bottomLayout?.visibility != View.VISIBLE) View.VISIBLE else View.GONE
        // Reports true when the bar is now shown.
        getListener()?.onHideShow(binding?.bottomLayout?.visibility == View.VISIBLE)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        current_position = position
        // The adapter stays null when the fragment has no context, so the pager then gets no
        // adapter.
        adapter = context?.let { PhotoPagerAdapter(it, childFragmentManager, photos) }
        binding?.viewPager?.adapter = adapter
        binding?.viewPager?.setCurrentItem(current_position, true)
        selectedItems = SparseBooleanArray()
        binding?.Delete?.setOnClickListener {
            // Marks the page on screen, and only it, for deletion.
            selectedItems?.clear()
            selectedItems?.put(current_position, true)
            if (context != null) {
                if ((selectedItems?.size() ?: 0) > 0) {
                    val activity = activity
                    if (activity != null && activity is PhotoFolderActivity) {
                        DeleteConfirmationBottomSheet(requireContext(), getString(R.string.are_you_sure_you_want_to_delete_current_photo))
                        {

                            // The activity goes back first and then reloads its photo list.
                            GpsUtils.deletePhotosVideos(selectedItems, activity, photos) {
                                activity.onBackPressed()
                                activity.getAllPhotosAfterDelete()
                            }
                        }
                    }
                }
            }
        }
        binding?.share?.setOnClickListener {
            try {
            if (photos.size > 0)
            {
                // A null path makes File throw, and the catch below turns that into the failure
                // toast.
                val imagePath: String? = photos[current_position].path
                // getUriForFile throws for a file outside the provider's configured paths; the
                // catch below tells the user that nothing was shared.
                val imageUri = FileProvider.getUriForFile(
                    requireContext(),
                    "com.geotag.gpscamera.fileprovider", File(imagePath)
                )
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "image/*"
                shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri)
                // Without this flag the receiving app could not read the content URI.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

                val activity = activity
                if (activity != null)
                {
                    val chooser= Intent.createChooser(shareIntent, "Sharing Photo")
                    activity.startActivity(chooser)

                }
            }
            }catch (e:Exception)
            {
                Toast.makeText(context, "Photo could not be shared", Toast.LENGTH_SHORT).show()
            }
        }
        binding?.detail?.setOnClickListener {
            try {
                CoroutineScope(Dispatchers.IO).launch {
                    // An index past the end, such as on an empty list, yields null instead of
                    // throwing.
                    val selectedPhoto = if (current_position < photos.size) {
                        photos[current_position]
                    } else {
                      null
                    }
                    // The database lookup runs on the IO dispatcher.
                    val photoData = if (selectedPhoto == null) null else  getPhotoData(selectedPhoto.path)
                    // Showing the sheet needs the main thread.
                    CoroutineScope(Dispatchers.Main).launch {
                        val activity = activity
                        if (activity != null) {
                            // A stored record wins; without one, a record holding the
                            // location-not-found text and the file time is shown, and with no
                            // photo nothing appears.
                            if (photoData != null) {
                                GpsUtils.DetailBottomSheet(activity, photoData)
                            } else if (selectedPhoto != null){
                                // lastModified gives 0 for a missing file, which shows as the
                                // epoch.
                                val lastModified = formatAndPrintTimestamp(File(selectedPhoto.path).lastModified())
                                GpsUtils.DetailBottomSheet(
                                    activity,
                                    PhotoData("", getString(R.string.location_not_found),
                                    "", lastModified)
                                )

                            }

                        }
                    }
                }

            }catch (e:Exception)
            {

            }
        }

        binding?.viewPager?.addOnPageChangeListener(this)
    }
    /**
     * requireActivity throws when the fragment is detached, so this is only safe to call while
     * attached.
     */
    fun getListener(): OnViewPagerListener? {
        return if (requireActivity() is OnViewPagerListener) {
            requireActivity() as OnViewPagerListener
        } else {
            null
        }
    }
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // Do nothing
    }
    override fun onPageScrollStateChanged(state: Int) {
        // Do nothing
    }
    /**
     * Keeps the buttons acting on the page the user has swiped to.
     */
    override fun onPageSelected(position: Int) {
        current_position = position
    }
}
