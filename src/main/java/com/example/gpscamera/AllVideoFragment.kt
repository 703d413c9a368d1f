/*
 * Lists the videos in the app's default folder in a two-column grid and lets the user open one,
 * select several, delete or share the selection, or show the stored details of one video.
 * onViewCreated checks the storage permissions and calls getVideosFromFolder. That method queries
 * MediaStore on an IO coroutine through fetchVideos, loads each file's Room record through
 * fetchPhotoData, and then hands both lists to videoFetched on the main thread, which builds a new
 * PhotosAdapter. The selection lives in selectedItems, keyed by grid position; the
 * add/remove/select-all methods push it to the adapter and report its size through
 * updateSelectedPhoto. backpressed leaves selection mode.
 */
package com.example.gpscamera

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager

import com.example.gpscamera.database.PhotoData
import com.example.gpscamera.database.PhotoDatabase
import com.example.gpscamera.databinding.AllVideosBinding
import com.example.gpscamera.fragments.AppProgressDialog
import com.example.gpscamera.interfaces.UpdateSelectedPhotos
import com.example.gpscamera.utils.GpsUtils
import com.example.gpscamera.utils.GpsUtils.MediaItem
import com.google.android.material.bottomsheet.BottomSheetDialog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AllVideoFragment : Fragment(), LongPressListener {

    /**
     * The list shown in the grid. Its indices are the keys of selectedItems and are read by the
     * click, delete, share and detail handlers, so it must stay in step with the adapter.
     */
    var photos: ArrayList<MediaItem>? = null
    var z: String = "sdj"
    /**
     * Maps a grid position to true when that item is selected; positions that are unselected are
     * deleted rather than stored as false. Null until onViewCreated creates it.
     */
    @JvmField
    var selectedItems: SparseBooleanArray? = null

    @JvmField
    var photosAdapter: PhotosAdapter? = null
    /**
     * True while the bottom action bar is shown: set by onLongPressListener and cleared by
     * backpressed.
     */
    var bottom_visible = false
    var binding: AllVideosBinding? = null
    /**
     * Host callback that receives the selected count, the selection colour and the select-all
     * state; every call is null-safe, so nothing is reported if it is never set.
     */
    var updateSelectedPhoto: UpdateSelectedPhotos? = null
    var mProgressDialog: AppProgressDialog? = null
    var photodata: ArrayList<PhotoData>? = null

    /**
     * Fills the sheet's subheading with message. The delete button runs onDelete before it
     * dismisses the sheet, and the close icon only dismisses it. The layout is inflated without a
     * parent because the sheet becomes its container through setContentView.
     */
    private fun DeleteConfirmationBottomSheet(context : Context,message: String,onDelete: () -> Unit){
        val dialog = BottomSheetDialog(context, com.example.gpscamera.R.style.BootomSheetDialogTheme)
        val view = layoutInflater.inflate(com.example.gpscamera.R.layout.bottom_sheet_layout, null)
        dialog.setContentView(view)
        dialog.show()
        view.findViewById<TextView>(com.example.gpscamera.R.id.subheading).text = message
        view.findViewById<ImageView>(com.example.gpscamera.R.id.close_icon).setOnClickListener {
            dialog.dismiss()
        }
        view.findViewById<Button>(com.example.gpscamera.R.id.delete_button).setOnClickListener {
            onDelete.invoke()
            dialog.dismiss()
        }
    }

    /**
     * Dismisses the dialog only while it is showing and the activity is still alive, so it never
     * touches a window that has gone.
     */
    fun dismissDialog() {
        if (mProgressDialog != null && mProgressDialog!!.isShowing && GpsUtils.getActivityIsAlive(activity)) {
            mProgressDialog!!.dismiss()
        }
    }

    /**
     * Creates a new AppProgressDialog on every call and replaces the stored reference; it can be
     * cancelled by back or by touching outside.
     */
    private fun showDialog() {
        if (GpsUtils.getActivityIsAlive(activity) && context != null) {
            mProgressDialog = AppProgressDialog(requireContext())
            mProgressDialog!!.setCanceledOnTouchOutside(true)
            mProgressDialog!!.setCancelable(true)
            mProgressDialog!!.show()
        }
    }

    /**
     * Returns null when the fragment has no context; otherwise it looks up the Room record for the
     * file path through the DAO.
     */
    suspend fun getPhotoData(path: String): PhotoData? {
        val ctx = context ?: return null // Return null if context is not available

        val dao = PhotoDatabase.getDatabase(ctx).photoDao()
        return dao.getPhotoData(path)
    }

    /**
     * Runs one DAO lookup per path on the IO dispatcher. Paths with no record, or whose lookup
     * throws, are skipped, so the result can be shorter than currentPhotos, and index i in one
     * list need not match index i in the other. The result is also stored in photodata.
     */
    private suspend fun fetchPhotoData(context: Context, currentPhotos: ArrayList<MediaItem>): ArrayList<PhotoData>? {
        val photoDataList = ArrayList<PhotoData>()
        try {
            withContext(Dispatchers.IO) {
                val photoDao = PhotoDatabase.getDatabase(context).photoDao()
                currentPhotos.forEach { currentPhoto ->
                    try {
                        val photoData = photoDao.getPhotoData(currentPhoto.path)
                        if (photoData != null) {
                            photoDataList.add(photoData)
                        }
                    } catch (e: Exception) {
                        // Skip items whose data can't be loaded
                    }

                }
            }
        } catch (e: Exception) {
            Log.e("fetchPhotoData", "ConcurrentModificationException encountered: ${e.message}")
        }
        photodata = photoDataList
        return photodata
    }


    // Get all videos in the given folder from local storage
    @SuppressLint("Range")
    private suspend fun fetchVideos(activity: Activity, fullPath: String): ArrayList<MediaItem>{
        val photos = ArrayList<MediaItem>()

        // The LIKE pattern %fullPath% matches any DATA value that contains the folder path, so
        // files in subfolders match too.
        val searchImgId = arrayOf("%$fullPath%")


        val projection = arrayOf(MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION)

        val cursor = activity.contentResolver.query(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            projection,
            MediaStore.Video.Media.DATA + " like ? escape '.'",
            searchImgId, null
        )

        if (cursor == null){
            return photos
        }

        // No sort order is passed, so rows come in the provider's order. Inserting each one at
        // index 0 reverses that order, putting the last row first.
        while (cursor.moveToNext()){

            val filePath =  cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA))
            // The duration is read by opening the file itself. Rows whose duration cannot be read
            // are left out of the list entirely.
            val durationMilliseconds = getVideoDuration(filePath)
            val formattedDuration = if (durationMilliseconds == null) {
                null
            } else {
                formatVideoDuration(durationMilliseconds)
            }

            if (formattedDuration != null){
                photos.add(0,MediaItem(GpsUtils.MediaType.VIDEO,filePath,formattedDuration))
            }
        }

        cursor.close()
        return photos


    }

    /**
     * Truncates to whole seconds. For example, 3,725,000 ms is 3725 s, which is 1 h, 2 min and 5
     * s, giving "01:02:05". Hours are not capped, and %02d only sets a minimum width, so 100 hours
     * prints as "100:00:00".
     */
    suspend fun formatVideoDuration(durationMilliseconds: Long): String {
        val seconds = durationMilliseconds / 1000
        val hours = seconds / 3600
        val minutes = (seconds % 3600) / 60
        val remainingSeconds = seconds % 60
        return String.format("%02d:%02d:%02d", hours, minutes, remainingSeconds)
    }

    // Get video duration in milliseconds
    private suspend fun getVideoDuration(videoPath: String): Long? {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(videoPath)
            val durationString = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            durationString?.toLong()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } finally {
            retriever.release()
        }
    }


    /**
     * Asks GpsUtils.getLimitedAccess only when getNoStoragePermission returns false. Otherwise, or
     * when either call throws (requireContext throws once the fragment is detached), the answer is
     * false.
     */
    private fun getLimitedAccess():Boolean{
        var limitedAccess = false

        return try {
            if (!GpsUtils.getNoStoragePermission(requireContext()))
                limitedAccess = GpsUtils.getLimitedAccess(requireContext())

            limitedAccess

        }catch (e : Exception){
            limitedAccess
        }
    }

    fun getVideosFromFolder(activity: Activity){
        // The loading panel stays visible until videoFetched or the empty branch hides it.
        val folderPath = GpsUtils.getDefaultDiretory().getPath()

        binding?.loadingPanel?.visibility = View.VISIBLE

        // Perform background operations in coroutines
        try {
            // lifecycleScope ties the work to the fragment's lifecycle. The surrounding try only
            // catches failures to launch the coroutine, not errors thrown inside it.
            lifecycleScope.launch(Dispatchers.IO) {
                // Fetch videos from folder
                val photos = fetchVideos(activity, folderPath)

                if (photos.isNullOrEmpty()) {
                    // If no videos found, show zrpText and hide loadingPanel on main thread; under
                    // limited access videoFetched shows the grid with its "add" tile instead
                    CoroutineScope(Dispatchers.Main).launch {
                        binding?.allvideosRecyclerview?.visibility = View.GONE
                        binding?.loadingPanel?.visibility = View.GONE
                        binding?.zrpText?.visibility = View.VISIBLE
                        this@AllVideoFragment.photos = photos
                        videoFetched(photos, ArrayList())
                    }
                } else {
                    // Videos found, fetch additional data

                    val photoTitle = photos?.get(0)?.path
                    // Because fetchVideos inserts at index 0, element 0 is the last row the cursor
                    // returned; its path is stored globally in GpsUtils.
                    GpsUtils.LAST_PHOTO_PATH_STATIC = photoTitle

                    val photoData = photos?.let {
                        fetchPhotoData(
                            activity,
                            it
                        )
                    }
                    photodata = photoData

                    // Show the videos on the main thread
                    activity.runOnUiThread {
                        this@AllVideoFragment.photos = photos
                        photoData?.let {
                            videoFetched(photos,it)
                        }
                    }
                }
            }
        }catch (e : Exception){
            Log.e("Error", "Exception in getVideosFromFolder: ${e.message}")
        }

    }

    /**
     * Each call builds a new PhotosAdapter from the lists passed in and does not touch
     * selectedItems.
     */
    private fun videoFetched(selectedPhoto : MutableList<MediaItem>?, photoData : ArrayList<PhotoData>) {
        binding?.loadingPanel?.visibility = View.GONE
        if ((selectedPhoto != null && selectedPhoto.size > 0) || getLimitedAccess()) {

            binding?.zrpText?.visibility = View.GONE
            val layoutManager = GridLayoutManager(context, 2)
            binding?.allvideosRecyclerview?.layoutManager = layoutManager
            photosAdapter = PhotosAdapter(context,this,selectedPhoto, photoData,false,true)
            binding?.allvideosRecyclerview?.adapter = photosAdapter
            binding?.allvideosRecyclerview?.visibility = View.VISIBLE
        }else if (selectedPhoto == null || selectedPhoto.size == 0){
            binding?.allvideosRecyclerview?.visibility = View.GONE
            binding?.zrpText?.visibility = View.VISIBLE
        }
    }


    /**
     * Returns 0 before onViewCreated has created the selection.
     */
    fun getSelectedItemCount(): Int {
        return if (selectedItems == null) {
            0
        } else {
            selectedItems!!.size()
        }
    }

    /**
     * Deletes the key only if it is currently selected, then reports the new count. isAllSelected
     * is true when the count equals the list size. It expects both selectedItems and photos to be
     * non-null, because the !! dereferences below throw otherwise.
     */
    fun removeItemOfSelection(position: Int) {
        if (selectedItems != null && selectedItems!![position, false]) {
            selectedItems!!.delete(position)
        }

        // Update the selected count
        val sizeselecteditem = selectedItems?.size()
        if (sizeselecteditem != null) {
            updateSelectedPhoto?.updateselected(sizeselecteditem)
        }
        photosAdapter?.isAllSelected = selectedItems?.size() == photos?.size

        if (selectedItems!!.size() <= photos!!.size) {
            updateSelectedPhoto?.updateselectedColor(false)
        }
        if (photosAdapter != null && selectedItems != null) {
            photosAdapter!!.setSelectedSparseArray(selectedItems!!)

        }
        if (photosAdapter != null) {
            photosAdapter!!.notifyDataSetChanged()
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view,savedInstanceState)
        // A fresh array is made each time the view is created, so a selection does not survive
        // recreating the view.
        selectedItems = SparseBooleanArray()
        try {
            // When PhotoFolderActivity reports firstTime, loading starts without a permission
            // check. Otherwise either of the two permissions in GpsUtils.permissionImage is
            // enough; with neither, only the empty text is shown. Any exception in this block is
            // swallowed.
            if (activity is PhotoFolderActivity && (activity as PhotoFolderActivity).firstTime) {
                activity?.let { getVideosFromFolder(it) }
            }else{
                val imagePermission1 = ContextCompat.checkSelfPermission(
                    requireContext(),
                    GpsUtils.permissionImage[0]) == PackageManager.PERMISSION_GRANTED
                if (imagePermission1){
                    activity?.let { getVideosFromFolder(it) }
                }else if (ContextCompat.checkSelfPermission(
                        requireContext(),
                        GpsUtils.permissionImage[1]) == PackageManager.PERMISSION_GRANTED){
                    activity?.let { getVideosFromFolder(it) }
                }else{
                    binding?.loadingPanel?.visibility = View.GONE
                    binding?.zrpText?.visibility = View.VISIBLE
                }
            }

        }catch (e : Exception){
        }
        binding?.goToHome?.setOnClickListener {
            activity?.onBackPressed()
        }

        binding?.Delete?.setOnClickListener {
            if (context == null){
                return@setOnClickListener
            }
            // The prompt reads as the question, then the count, then the video word. After the
            // delete, the callback reloads the folder and calls backpressed to clear the
            // selection.
            if (selectedItems != null && selectedItems!!.size() > 0){
                DeleteConfirmationBottomSheet(requireContext(), (getString(com.example.gpscamera.R.string.are_you_sure_you_want_to_delete) + " " + selectedItems!!.size() + " " + getString(com.example.gpscamera.R.string.video)), onDelete = {
                    GpsUtils.deleteVideos(selectedItems, activity, photos) {
                        activity?.let { getVideosFromFolder(it) }
                        backpressed()
                    }
                })

            }else{
                Toast.makeText(context, "No item selected", Toast.LENGTH_SHORT).show()
            }

        }
        // The progress dialog covers the share call and is closed in its completion callback,
        // together with leaving selection mode.
        binding?.share?.setOnClickListener {
            showDialog()
            GpsUtils.sharePhotos(selectedItems, activity, photos) {
                dismissDialog()
                backpressed()
            }
        }
        binding?.detail?.setOnClickListener {
            // The selection is read on Main, where it changes; Room runs the lookup off the main
            // thread. Details are only shown when exactly one item is selected.
            CoroutineScope(Dispatchers.Main).launch {
                if (selectedItems != null && selectedItems!!.size() == 1) {
                    // With exactly one key, keyAt(0) is that item's grid position; the value check
                    // skips a key stored as false.
                    val selectedPosition = selectedItems?.keyAt(0)
                    if (selectedPosition != null && selectedItems!!.get(selectedPosition)) {
                        val photoData = photos?.get(selectedPosition)?.path?.let { getPhotoData(it) }
                        CoroutineScope(Dispatchers.Main).launch {
                            if (activity != null && photoData != null) {
                                GpsUtils.DetailBottomSheet(requireActivity(), photoData)
                            }
                        }
                    }
                } else {
                    CoroutineScope(Dispatchers.Main).launch {
                        Toast.makeText(context, getString(com.example.gpscamera.R.string.select_only_one_photo),
                            Toast.LENGTH_SHORT).show()

                    }
                }
            }
        }
    }

    /**
     * Adds the position and reports the count. For example, with 5 videos, a fifth selection gives
     * 5 > 4, so the colour is set to true. At exactly 4 selections the colour is set only when the
     * adapter's addImage flag is true. The !! dereferences require selectedItems and photos to be
     * non-null.
     */
    fun addItemOfSelection(position: Int) {
        if (selectedItems != null) {
            selectedItems!!.put(position, true)
        }

        // Update the selected count
        val sizeselecteditem = selectedItems?.size()
        if (sizeselecteditem != null) {
            updateSelectedPhoto?.updateselected(sizeselecteditem)
        }

        photosAdapter?.isAllSelected = selectedItems?.size() == photos?.size
        if (selectedItems!!.size() > photos!!.size - 1) {
            updateSelectedPhoto?.updateselectedColor(true)
        } else {
            if (selectedItems!!.size() == photos!!.size - 1) {
                if (photosAdapter?.addImage == true) {
                    updateSelectedPhoto?.updateselectedColor(true)
                }
            }
        }

        if (photosAdapter != null && selectedItems != null) {
            photosAdapter!!.setSelectedSparseArray(selectedItems!!)
        }
        if (photosAdapter != null) {
            photosAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Reloads the folder, then leaves selection mode.
     */
    fun ActivityResult() {
        activity?.let { getVideosFromFolder(it) }
        backpressed()
    }

    /**
     * Hides the bar and the checkboxes. The count is reported before clear(), so the host receives
     * the size the selection had just before it was emptied.
     */
    fun backpressed() {
        binding?.bottomLayout?.visibility = View.GONE
        bottom_visible = false
        photosAdapter?.isAllSelected = false
        photosAdapter?.showSelectedCheckBox(false)

        // Update the selected count
        val sizeselecteditem = selectedItems?.size()
        if (sizeselecteditem != null) {
            updateSelectedPhoto?.updateselected(sizeselecteditem)
        }

        selectedItems?.clear()
        photosAdapter?.notifyDataSetChanged()
        updateSelectedPhoto?.updateselectALl(false)
    }

    /**
     * Reloads the grid but keeps the current selection and bottom bar.
     */
    fun fetchResult() {
        activity?.let { getVideosFromFolder(it) }
    }

    override fun onClickListener(position: Int) {

        // size() is never negative, so the guard only checks that the selection exists. A missing
        // path or URI leaves the tap without effect.
        if (selectedItems != null && selectedItems!!.size() >= 0 ) {
            val videoPath = photos?.get(position)?.path
            val videoUri = videoPath?.let { GpsUtils.getPhotosUri(activity, arrayListOf(it))[0] }

            activity?.let {
                if (videoUri != null) {
                    GpsUtils.openVideoInExternalPlayer(activity = it, videoUri = videoUri)
                }

            }
        }
    }

    /**
     * isChecked is not used; the method toggles based on whether selectedItems already holds the
     * position. Negative positions are ignored.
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
     * Enters selection mode: it shows the bar and checkboxes, resets the colour, selects the
     * pressed item, and then sets the host's select-all state to true.
     */
    override fun onLongPressListener(view: View?, position: Int) {
        binding?.bottomLayout?.visibility = View.VISIBLE
        bottom_visible = true
        photosAdapter?.showSelectedCheckBox(true)
        updateSelectedPhoto?.updateselectedColor(false)
        addItemOfSelection(position)
        updateSelectedPhoto?.updateselectALl(true)
    }

    /**
     * The limited-access check runs on IO and all view and selection changes run on Main. This
     * scope is not tied to the fragment's lifecycle.
     */
    fun selectAllItems(select_all: Boolean) {
        CoroutineScope(Dispatchers.IO).launch {
            val isLimitedAccess: Boolean? = context?.let { GpsUtils.getLimitedAccess(it) }
            withContext(Dispatchers.Main) {
                binding?.bottomLayout?.visibility = View.VISIBLE
                if (photos != null) {
                    if (select_all) {
                        for (i in 0 until photos!!.size) {
                            // Under limited access with addImage set, position 0 is skipped. For
                            // example, 4 videos give keys 1, 2 and 3.
                            if (isLimitedAccess == true) {
                                if (photosAdapter?.addImage == true && i != 0) {
                                    selectedItems?.put(i, select_all)
                                }
                            } else {
                                selectedItems?.put(i, select_all)
                            }
                        }
                    } else {
                        // The loop runs up to and including photos.size, so a key equal to the
                        // list size is removed as well.
                        for (i in 0 until photos!!.size + 1) {
                            if (selectedItems?.get(i, false) == true) {
                                selectedItems!!.delete(i)
                            }
                        }
                    }
                }
                val sizeselecteditem = selectedItems?.size()
                if (sizeselecteditem != null) {
                    updateSelectedPhoto?.updateselected(sizeselecteditem)
                }
                photosAdapter?.showSelectedCheckBox(true)
                if (selectedItems != null) {
                    photosAdapter?.setSelectedSparseArray(selectedItems!!)
                    photosAdapter?.setSelectedSparseArray(selectedItems!!)
                }
                photosAdapter?.notifyDataSetChanged()
            }
        }
    }

    override fun onEditAccessClick() {
        // requireActivity throws when the fragment is detached. Only a PhotoFolderActivity host is
        // asked to edit access.
        val photoFolderActivity = requireActivity()
        if (photoFolderActivity is PhotoFolderActivity){
            photoFolderActivity.editPhotoAccess()
        }

    }

    override fun onDeniedAccessClick() {
        // The adapter property is copied to a local val so the null checks below apply to one
        // stable reference.
        val photosAdapter = photosAdapter
        if (photosAdapter?.mListUri?.isEmpty() == true) {
            binding?.allvideosRecyclerview?.visibility = View.GONE
            binding?.zrpText?.visibility = View.VISIBLE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Methods that reach views use binding?., so any call made before this line leaves the UI
        // unchanged.
        binding = AllVideosBinding.inflate(layoutInflater,container,false)
        return binding?.root
    }
}
