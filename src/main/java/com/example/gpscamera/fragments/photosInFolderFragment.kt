/*
 * Shows the photos and videos of one stored folder in a two-column grid, and lets the user select
 * items to delete, share or inspect. fetchPhotosFromFolder scans the folder on an IO coroutine and
 * gathers media items and their database records. On the main thread it passes them to
 * photoUriFetched, which builds the PhotosAdapter. Selection lives in selectedItems, keyed by
 * position in photos; long press, check clicks and select-all change it. Each change is pushed to
 * the adapter and reported to the host through updateSelectedphoto. backpressed ends selection
 * mode, and the delete flow and ActivityResult start a rescan before calling it.
 */
package com.example.gpscamera.fragments

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.example.gpscamera.LongPressListener
import com.example.gpscamera.PhotoFolderActivity
import com.example.gpscamera.PhotosAdapter
import com.example.gpscamera.R
import com.example.gpscamera.database.PhotoData
import com.example.gpscamera.database.PhotoDatabase
import com.example.gpscamera.databinding.PhotosinfolderfragmentBinding
import com.example.gpscamera.interfaces.UpdateSelectedPhotos
import com.example.gpscamera.utils.GpsUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class photosInFolderFragment : Fragment(), LongPressListener {
    /**
     * Set in onCreateView and read only through safe calls afterwards.
     */
    private var binding: PhotosinfolderfragmentBinding? = null
    /**
     * Selected adapter positions, each mapped to true; keys index into photos, so they only make
     * sense for the list the adapter currently shows.
     */
    var selectedItems: SparseBooleanArray? = null
    private var photosAdapter: PhotosAdapter? = null
    /**
     * The list bound to the adapter; replaced only when a scan finds at least one item.
     */
    var photos: ArrayList<GpsUtils.MediaItem>? = null
    /**
     * Mixed photo and video items from the last scan, in listFiles order; videos whose duration
     * could not be read are absent.
     */
    var photosUri: ArrayList<GpsUtils.MediaItem>? = null
    /**
     * Photos only, from the same scan; this is the list handed to the host's viewer.
     */
    private var onlyphotoUri: ArrayList<GpsUtils.MediaItem>? = null
    var updateSelectedphoto: UpdateSelectedPhotos? = null
    /**
     * Records found for scanned paths; files without a record add nothing, so indices need not
     * line up with photosUri.
     */
    var photodata: ArrayList<PhotoData>? = null
    /**
     * Set true on long press and false in backpressed.
     */
    var bottom_visible = false
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = PhotosinfolderfragmentBinding.inflate(layoutInflater, container, false)
        return binding!!.root
    }

    @RequiresApi(Build.VERSION_CODES.R)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A fresh empty selection each time the view is created, before the first scan fills
        // photos.
        selectedItems = SparseBooleanArray()

        fetchPhotosFromFolder()

        binding?.goToHome?.setOnClickListener {
            updateSelectedphoto?.openMainActivity()
        }

        binding?.Delete?.setOnClickListener {
            try {
                if (context != null) {
                    // Delete needs at least one selection; the question shows the count, e.g.
                    // three selected items put 3 between the two string resources.
                    if (selectedItems != null && selectedItems!!.size() > 0) {
                        DeleteConfirmationBottomSheet(
                            context = requireContext(),
                            subheadingText =
                                getString(R.string.are_you_sure_you_want_to_delete)+" "
                                    + selectedItems!!.size()+" "+
                                         getString(R.string.photo_)
                        ) {
                            // After GpsUtils deletes the selected files, the folder is rescanned
                            // and selection mode closed, clearing positions that referred to the
                            // old list.
                            GpsUtils.deletePhotosVideos(selectedItems, activity, photos){
                                fetchPhotosFromFolder()
                                backpressed()
                            }

                        }
                    } else {
                        Toast.makeText(context, getString(R.string.no_item_selected), Toast.LENGTH_SHORT)
                            .show()
                    }
                }
            } catch (e: Exception) {

            }
        }
        binding?.share?.setOnClickListener {
            // Sharing also ends selection mode once GpsUtils reports completion.
            GpsUtils.sharePhotos(selectedItems, activity, photos){
                backpressed()
            }

        }
        binding?.detail?.setOnClickListener {
            // The selection is read on Main, where it changes; Room runs the lookup off the main
            // thread. The detail sheet requires exactly one selected item.
            CoroutineScope(Dispatchers.Main).launch {
                if (selectedItems != null && selectedItems!!.size() == 1) {
                    // keyAt(0) is the only key here; its position in photos gives the path whose
                    // record is shown.
                    if (selectedItems!![selectedItems!!.keyAt(0)]) {
                        val pos: Int = selectedItems!!.keyAt(0)
                        val path = photos?.get(pos)?.path
                        val photodata = path?.let { getPhotoData(it) }
                        CoroutineScope(Dispatchers.Main).launch {
                            if (activity != null) {
                                // No sheet appears when the path has no stored record or the
                                // fragment has lost its activity.
                                if (photodata != null) {
                                    GpsUtils.DetailBottomSheet(requireActivity(), photodata)
                                }
                            }
                        }
                    }
                } else {
                    CoroutineScope(Dispatchers.Main).launch {
                        Toast.makeText(
                            context,
                            getString(R.string.select_only_one_photo),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }
    }

    /**
     * Rescans and exits selection mode, the same two steps the delete flow runs.
     */
    fun ActivityResult() {
        fetchPhotosFromFolder()
        backpressed()
    }

    /**
     * Shows a themed sheet with the given text; the delete button runs onDelete and then
     * dismisses, while the close icon only dismisses.
     */
    private fun DeleteConfirmationBottomSheet(context: Context, subheadingText: String, onDelete: () -> Unit) {
        val dialog = BottomSheetDialog(context, R.style.BootomSheetDialogTheme)
        val view = layoutInflater.inflate(R.layout.bottom_sheet_layout, null)
        dialog.setContentView(view)
        dialog.show()
        val subheading = view.findViewById<TextView>(R.id.subheading)
        subheading.text =subheadingText
        view.findViewById<ImageView>(R.id.close_icon).setOnClickListener { dialog.dismiss() }
        view.findViewById<Button>(R.id.delete_button).setOnClickListener {
            onDelete()
            dialog.dismiss()
        }
    }


    /**
     * Marks a position selected, then syncs: the host gets the new count, isAllSelected is true
     * when the count equals photos.size, and the adapter gets the same SparseBooleanArray before a
     * full redraw.
     */
    private fun addItemOfSelection(position: Int) {
        selectedItems?.put(position, true)
        ("" + getSelectedItemCount()).also {
        }

        selectedItems?.size()?.let { updateSelectedphoto?.updateselected(it) }
        photosAdapter?.isAllSelected = selectedItems?.size() == photos?.size
        //update colors of select All
        if (selectedItems!!.size() == photos!!.size) {
            updateSelectedphoto?.updateselectedColor(true)
        } else if (selectedItems!!.size() == photos!!.size - 1) {
            if (photosAdapter?.addImage == true) updateSelectedphoto?.updateselectedColor(true)
        }
        if (photosAdapter != null) {
            // Set the selected items in the adapter
            selectedItems?.let { photosAdapter!!.setSelectedSparseArray(it) }
            photosAdapter!!.notifyDataSetChanged()

        }
    }

    /**
     * Unselects only a position that is selected, so a repeated call leaves the set unchanged,
     * then syncs host and adapter as addItemOfSelection does.
     */
    private fun removeItemOfSelection(position: Int) {
        if (selectedItems?.get(position, false) == true) {
            selectedItems!!.delete(position)
        }
        ("" + getSelectedItemCount()).also {
        }

        selectedItems?.size()?.let { updateSelectedphoto?.updateselected(it) }
        photosAdapter?.isAllSelected = selectedItems?.size() == photos?.size
        // update colors of select all
        if (selectedItems!!.size() <= photos!!.size) {
            updateSelectedphoto?.updateselectedColor(false)
        }
        selectedItems?.let { photosAdapter?.setSelectedSparseArray(it) }
        photosAdapter?.notifyDataSetChanged()
    }

    /**
     * Looks up the record stored for this exact path string; with no context it returns null
     * without opening the database.
     */
    private suspend fun getPhotoData(imagePath: String): PhotoData? {
        context?.let {
            val photoDao = PhotoDatabase.getDatabase(it).photoDao()
            return photoDao.getPhotoData(imagePath)
        } ?: return null
    }

    /**
     * Shows the loading panel, then reads the folder saved under SELECTEDPATH and scans it on IO.
     * With no stored path or no context the coroutine ends and the views are left unchanged.
     */
    fun fetchPhotosFromFolder() {
        binding?.loadingPanel?.visibility = View.VISIBLE
        GlobalScope.launch(Dispatchers.IO) {
            context?.let {
                val folderPath = GpsUtils.getSharedPreference(it, "SELECTEDPATH")
                if (folderPath != null) {
                    val folder = File(folderPath)
                    // listFiles gives null when the path is not a readable directory; then nothing
                    // is added and the empty state is shown.
                    val files = folder.listFiles()
                    val photosUri = ArrayList<GpsUtils.MediaItem>()
                    val onlyphotoUri = ArrayList<GpsUtils.MediaItem>()
                    val photodata = ArrayList<PhotoData>()
                    // An empty folder hides the action bar; a null listing skips this step.
                    if (files != null && files.isEmpty()) {
                        withContext(Dispatchers.Main) {
                            binding?.bottomLayout?.visibility = View.GONE
                        }

                    }
                    if (files != null) {
                        for (file in files) {
                            if (file.isFile) {
                                val path = file.path
                                // The type is chosen by lowercase file suffix; any other file is
                                // skipped.
                                if (path.endsWith(".jpg") || path.endsWith(".jpeg") || path.endsWith(
                                        ".png"
                                    )
                                ) {

                                        photosUri?.add(
                                            GpsUtils.MediaItem(
                                                GpsUtils.MediaType.PHOTO,
                                                path,
                                                "0"
                                            )
                                        )
                                    // One database query per file, run one after another inside
                                    // the loop.
                                    val photo = getPhotoData(path)
                                    if (photo != null) {
                                        photodata?.add(photo)
                                    }
                                    onlyphotoUri?.add(
                                        GpsUtils.MediaItem(
                                            GpsUtils.MediaType.PHOTO,
                                            path,
                                            "0"
                                        )
                                    )
                                }
                                // Check for video files
                                else if (path.endsWith(".mp4") || path.endsWith(".avi") || path.endsWith(
                                        ".mov"
                                    )
                                ) {
                                    // A video is listed only when its duration can be read; its
                                    // record is still added below even when the item is left out.
                                    val duration = getVideoDuration(path)
                                    val formattedDuration = duration?.let { formatVideoDuration(it) }
                                    if (formattedDuration != null) {
                                        photosUri?.add(
                                            GpsUtils.MediaItem(
                                                GpsUtils.MediaType.VIDEO,
                                                path,
                                                formattedDuration
                                            )
                                        )

                                    }
                                    val photo = getPhotoData(path)
                                    if (photo != null) {
                                        photodata?.add(photo)
                                    }
                                }
                            }
                        }
                    }
                    // The views and the lists they read are touched only on the main thread, after
                    // the whole folder has been scanned on IO.
                    withContext(Dispatchers.Main) {
                        this@photosInFolderFragment.photosUri = photosUri
                        this@photosInFolderFragment.onlyphotoUri = onlyphotoUri
                        this@photosInFolderFragment.photodata = photodata
                        // photodata is the local non-null list here, so photoUriFetched runs after
                        // every scan that had a path.
                        photodata?.let { data -> photoUriFetched(photosUri, data) }
                    }
                }
            }
        }

    }

    /**
     * Hides the loading panel and either binds a new adapter or shows the empty-state text. photos
     * is reassigned only in the non-empty branch, so after an empty result it keeps the previous
     * list.
     */
    fun photoUriFetched(photos: ArrayList<GpsUtils.MediaItem>?, photodata: ArrayList<PhotoData>) {
                binding?.loadingPanel?.visibility = View.GONE
        if (photos != null && photos.isNotEmpty()) {
            this.photos = photos
            binding?.zrpText?.visibility = View.GONE
            val layoutManager = GridLayoutManager(context, 2)
            binding?.photosInFolder?.layoutManager = layoutManager
            // Each scan creates a new adapter with this fragment as listener, so the older
            // adapter's state is dropped.
            photosAdapter = PhotosAdapter(context, this, photos, photodata, true)
            binding?.photosInFolder?.adapter = photosAdapter
            binding?.photosInFolder?.visibility = View.VISIBLE
        } else if (photos == null || photos.isEmpty()) {
            binding?.photosInFolder?.visibility = View.GONE
            binding?.zrpText?.visibility = View.VISIBLE
        }
    }

    /**
     * A long press enters selection mode: bar shown, checkboxes on, select-all color reset, then
     * the position is added and the host told selection is active.
     */
    override fun onLongPressListener(view: View?, position: Int) {
        binding?.bottomLayout?.visibility = View.VISIBLE
        bottom_visible = true
        photosAdapter?.showSelectedCheckBox(true)
        updateSelectedphoto?.updateselectedColor(false) // update background color Select all
        addItemOfSelection(position)
        updateSelectedphoto?.updateselectALl(true)
    }

    /**
     * Outside selection mode a tap opens the item, photos in the host's viewer and videos in an
     * external player; once anything is selected, taps here do nothing.
     */
    override fun onClickListener(position: Int) {
        if (photos?.get(position)?.type == GpsUtils.MediaType.PHOTO) {
            if (selectedItems?.size() == 0 || selectedItems?.size()!! <= 0) {
                // Maps the mixed-list position into the photos-only list with indexOf, relying on
                // MediaItem equality; with [photo A, video B, photo C], tapping C (position 2)
                // aims at index 1.
                updateSelectedphoto?.photoclicked(onlyphotoUri, onlyphotoUri?.indexOf(photos?.get(position)) ?: 0)
            }
        } else {
            if (selectedItems != null && selectedItems?.size()!! <= 0) {
                val videoPath = photos?.get(position)?.path
                // The path is turned into a Uri through GpsUtils before being handed to the
                // player.
                val uri = videoPath?.let { GpsUtils.getPhotosUri(activity, arrayListOf(it))[0] }
                if (activity != null && uri != null) {
                    GpsUtils.openVideoInExternalPlayer(requireActivity(),uri)

                }
            }
        }

    }

    /**
     * Toggles from the stored state and ignores isChecked; negative positions, such as
     * RecyclerView's NO_POSITION, are dropped.
     */
    override fun onCheckViewClicked(isChecked: Boolean, position: Int) {
        if (position >= 0) {
            if (selectedItems?.get(position) == true) {
                removeItemOfSelection(position)
            } else {
                addItemOfSelection(position)
            }
        }
    }

    /**
     * Selecting puts every index from 0 to size-1; clearing deletes the selected indices. The bar
     * is shown either way, and the adapter redraws with checkboxes on.
     */
    fun selectAllItems(checked: Boolean) {
        binding?.bottomLayout?.visibility = View.VISIBLE
        if (photos != null) {
            if (checked) {
                for (i in 0 until photos!!.size) {
                    selectedItems?.put(i, checked)
                }
            } else {
                for (i in 0..photos!!.size) {
                    if (selectedItems?.get(i, false) == true) {
                        selectedItems!!.delete(i)
                    }
                }
            }
        }
        selectedItems?.size()?.let { updateSelectedphoto?.updateselected(it) }
        photosAdapter?.showSelectedCheckBox(true)
        // Set the selected items in the adapter
        selectedItems?.let { photosAdapter?.setSelectedSparseArray(it) }
        photosAdapter?.notifyDataSetChanged()
    }

    private fun getSelectedItemCount(): Int {
        return if (selectedItems != null) {
            selectedItems!!.size()
        } else {
            0
        }
    }

    /**
     * Forwards only when the host is a PhotoFolderActivity; any other host ignores the click.
     */
    override fun onEditAccessClick() {
        val parentActivity = requireActivity()
        if (parentActivity is PhotoFolderActivity) {
            (parentActivity).editPhotoAccess()
        }
    }

    /**
     * When the adapter's list has become empty, the grid is swapped for the empty-state text; with
     * no adapter nothing changes.
     */
    override fun onDeniedAccessClick() {
        val photoUris = photosAdapter?.mListUri


        if (photosAdapter != null && photoUris != null && photoUris.isEmpty()){
            binding?.photosInFolder?.visibility = View.GONE
            binding?.zrpText?.visibility = View.VISIBLE
        }
    }

    /**
     * Leaves selection mode. The host receives the count taken before clear(), so it sees the old
     * number rather than zero.
     */
    fun backpressed() {
        binding?.bottomLayout?.visibility = View.GONE
        bottom_visible = false
        photosAdapter?.isAllSelected = false
        photosAdapter?.showSelectedCheckBox(false)
        selectedItems?.size()?.let { updateSelectedphoto?.updateselected(it) }
        selectedItems?.clear()
        updateSelectedphoto?.updateselectALl(false)
        photosAdapter?.notifyDataSetChanged()
    }

    /**
     * Reads the duration metadata in milliseconds; any exception is printed and yields null, and
     * the retriever is released in every case.
     */
    private suspend fun getVideoDuration(videoPath: String): Long? {
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(videoPath)
            val duration =
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            return duration?.toLong()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            retriever.release()
        }
        return null
    }

    /**
     * Drops the milliseconds and prints HH:MM:SS: 3,725,000 ms gives 3725 s, so 01:02:05. Hours
     * are not wrapped, so 90,000,000 ms prints 25:00:00.
     */
    private suspend fun formatVideoDuration(durationInMillis: Long): String {
        val seconds = durationInMillis / 1000
        val hours = seconds / 3600
        val minutes = seconds % 3600 / 60
        val remainingSeconds = seconds % 60
        return String.format("%02d:%02d:%02d", hours, minutes, remainingSeconds)
    }


}
