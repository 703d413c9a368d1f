/*
 * Shows the images saved under the app's default directory in a two-column grid and runs a
 * selection mode with delete, share and detail actions on it. getPhotosFromFolder starts an IO
 * coroutine that queries MediaStore (fetchPhotos), looks up each path's stored PhotoData in Room
 * (fetchPhotoData), then builds the adapter on the UI thread (photoFetched). Selection lives in
 * selectedItems, keyed by index into photos; every change is pushed to the adapter via
 * setSelectedSparseArray and reported to updateSelectedPhoto. backpressed is the common exit from
 * selection mode. binding must be set in onCreateView before onViewCreated touches views.
 */
package com.example.gpscamera.fragments

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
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
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.example.gpscamera.LongPressListener
import com.example.gpscamera.PhotoFolderActivity
import com.example.gpscamera.PhotosAdapter
import com.example.gpscamera.R
import com.example.gpscamera.database.PhotoData
import com.example.gpscamera.database.PhotoDatabase
import com.example.gpscamera.databinding.AllPhotosBinding
import com.example.gpscamera.interfaces.UpdateSelectedPhotos
import com.example.gpscamera.utils.GpsUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The adapter calls back through LongPressListener for clicks, long presses, checkbox taps and the
 * limited-access buttons; all view access goes through the nullable binding.
 */
class AllPhotosFragment : Fragment(), LongPressListener {
    var binding: AllPhotosBinding? = null
    /**
     * Replaced on each load; positions in selectedItems and in onClickListener index into this
     * list, so a reload leaves old selection keys pointing at new items.
     */
    var photos: ArrayList<GpsUtils.MediaItem>? = null
    internal var photosAdapter: PhotosAdapter? = null
    /**
     * Only true entries are kept, because removal deletes the key instead of storing false, so
     * size() is the selected count.
     */
    internal var selectedItems: SparseBooleanArray? = null
    private var requestPermissionLauncher: ActivityResultLauncher<String>? = null
    private val storagePermissionCode = 104
    var photodata: ArrayList<PhotoData>? = null
    var mProgressDialog: AppProgressDialog? = null
    /**
     * Mirrors bottomLayout visibility: set true on long press and false in backpressed.
     */
    var bottom_visible: Boolean = false
    /**
     * Close dismisses without calling onDelete; the delete button runs onDelete first and then
     * dismisses.
     */
    private fun DeleteConfirmationBottomSheet(
        context: Context,
        subheadingText: String?,
        onDelete: () -> Unit
    ) {
        val bottomSheetDialog = context.let {
            BottomSheetDialog(
                it,
                R.style.BootomSheetDialogTheme
            )
        }
        // A null parent is passed because setContentView attaches the view to the dialog.
        val bottomSheetView = layoutInflater.inflate(R.layout.bottom_sheet_layout, null)
        bottomSheetDialog.setContentView(bottomSheetView)
        bottomSheetDialog.show()

        val subheading = bottomSheetView.findViewById<TextView>(R.id.subheading)
        subheading.text = subheadingText.toString()

        bottomSheetView.findViewById<ImageView>(R.id.close_icon).setOnClickListener {
            bottomSheetDialog.dismiss()
        }
        bottomSheetView.findViewById<Button>(R.id.delete_button)?.setOnClickListener {
            onDelete.invoke()
            bottomSheetDialog.dismiss()
        }

    }

    /**
     * Dismisses only when a dialog exists, is showing, and GpsUtils.getActivityIsAlive reports the
     * host activity alive; otherwise it does nothing.
     */
    internal fun dismissDialog() {
        if (mProgressDialog != null) {
            if (mProgressDialog!!.isShowing) {
                if (GpsUtils.getActivityIsAlive(activity)) {
                    mProgressDialog!!.dismiss()
                }
            }
        }
    }

    /**
     * Iterates a copy, so the loop does not see changes made to photos while it suspends on
     * database reads. Paths without a stored row are skipped, so the result can be shorter than
     * photos and is not index-aligned with it. An exception stops the loop and returns what was
     * collected so far.
     */
    private suspend fun fetchPhotoData(activity: Activity, photos: ArrayList<GpsUtils.MediaItem>): ArrayList<PhotoData>? {
        val photodata = ArrayList<PhotoData>()
        try {
            val photosCopy = ArrayList(photos)
            for (item in photosCopy) {
                val photo = getPhotoData(item.path)
                if (photo != null) {
                    photodata.add(photo)
                }
            }
        } catch (e: Exception) {
        }
        return photodata
    }

    /**
     * The grid is built even for an empty list when limited access is on. Example: no photos with
     * limited access gives a grid with an empty adapter; no photos without it hides the grid and
     * shows zrpText. A null photoData becomes an empty list.
     */
    private fun photoFetched(photoList: MutableList<GpsUtils.MediaItem>?, photoData: ArrayList<PhotoData>?) {
        binding?.loadingPanel?.visibility = View.GONE
        if ((photoList != null && photoList.size > 0) || getLimitedAccess()) {
            binding?.zrpText?.visibility = View.GONE
            val layoutManager = GridLayoutManager(context, 2)
            binding?.allphotosRecyclerview?.setLayoutManager(layoutManager)
            photosAdapter = PhotosAdapter(
                context,
                this,
                photoList, photoData ?: ArrayList()
            )
            binding?.allphotosRecyclerview?.setAdapter(photosAdapter)
            binding?.allphotosRecyclerview?.visibility = View.VISIBLE
        } else {
            if (photoList == null || photoList.size == 0) {
                binding?.allphotosRecyclerview?.visibility = View.GONE
                binding?.zrpText?.visibility = View.VISIBLE
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = AllPhotosBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    /**
     * Returns true if the first permission is granted, otherwise checks the second only when
     * exactly two are given. The array must be non-empty, because permissions[0] is read
     * unconditionally.
     */
    private fun isPermissionGranted(permissions: Array<String>): Boolean {
        return if (getActivity() != null && ContextCompat.checkSelfPermission(
                getActivity()!!,
                permissions[0]
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // First permission is granted
            true
        } else if (permissions.size == 2 && getActivity() != null) {
            // There are two permissions, check the second one
            ContextCompat.checkSelfPermission(
                getActivity()!!,
                permissions[1]
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            false
        }
    }

    /**
     * Reloads the photos, then leaves selection mode so stale selection keys are cleared.
     */
    fun ActivityResult() {
        if (getActivity() != null) {
            getPhotosFromFolder(getActivity()!!)
        }
        backpressed()
    }

    /**
     * Loading starts if the activity's firstTime flag is set, or if either permissionImage entry
     * is granted; otherwise the spinner is hidden and the empty text shown without querying.
     */
    @RequiresApi(Build.VERSION_CODES.R)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created here, so selection callbacks before onViewCreated find it null;
        // addItemOfSelection and removeItemOfSelection then throw on their !! reads.
        selectedItems = SparseBooleanArray()


        if ((activity as? PhotoFolderActivity)?.firstTime == true) {
            getActivity()?.let {
                getPhotosFromFolder(it)
            }

        }

        else if (ContextCompat.checkSelfPermission(requireContext(), GpsUtils.permissionImage[0]) == PackageManager.PERMISSION_GRANTED) {
            getActivity()?.let {
                getPhotosFromFolder(it)
            }
        }
        else if (ContextCompat.checkSelfPermission(requireContext(), GpsUtils.permissionImage[1]) == PackageManager.PERMISSION_GRANTED) {
            getActivity()?.let {
                getPhotosFromFolder(it)
            }
        }
        else {
            binding?.loadingPanel?.visibility = View.GONE
            binding?.zrpText?.visibility = View.VISIBLE
        }

        binding?.goToHome?.setOnClickListener {
            getActivity()?.onBackPressed()
        }
        // The prompt is text, count and text joined by spaces, e.g. three selected gives
        // "<question> 3 <noun>". After deletion the list reloads and selection mode ends.
        binding?.Delete?.setOnClickListener {
            if (context != null) {
                if (selectedItems != null && selectedItems!!.size() > 0) {
                    DeleteConfirmationBottomSheet(
                        requireContext(),
                        getString(R.string.are_you_sure_you_want_to_delete) + " " + selectedItems!!.size() + " " + getString(R.string.photo_mew),
                        onDelete = {
                            GpsUtils.deletePhotosVideos(
                                selectedItems,
                                getActivity(),
                                photos
                            ) {
                                getActivity()?.let {
                                    getPhotosFromFolder(
                                        it
                                    )
                                }
                                backpressed()
                            }
                        })
                } else {
                    Toast.makeText(
                        context,
                        getString(R.string.no_item_selected), Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }

        // The progress dialog stays up until GpsUtils.sharePhotos invokes its callback, which
        // dismisses it and exits selection mode.
        binding?.share?.setOnClickListener {
            showDialog()
            GpsUtils.sharePhotos(selectedItems, getActivity(), photos) {
                dismissDialog()
                backpressed()
            }
        }

        binding?.detail?.setOnClickListener {
            // The selection is read on Main, where it changes; Room runs the database read off the
            // main thread.
            CoroutineScope(Dispatchers.Main).launch {
                var photoData: PhotoData? = null
                // Details need exactly one selected key; keyAt(0) is the photo's index into
                // photos, used to fetch its PhotoData by path.
                if (selectedItems != null && selectedItems!!.size() == 1) {
                    val index = selectedItems!!.keyAt(0)
                    if (selectedItems!![index]) {
                        val path = photos?.get(index)?.path
                        if (path != null) {
                            photoData = getPhotoData(path)
                        }
                        CoroutineScope(Dispatchers.Main).launch {

                            getActivity()?.let { activity ->
                                photoData?.let { data ->
                                    GpsUtils.DetailBottomSheet(activity, data)
                                }
                            }
                        }
                    }

                } else {
                    // Any other count, including zero, only shows a toast.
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
     * A new dialog replaces the field on each call; it can be cancelled by touching outside, which
     * leaves the share running.
     */
    private fun showDialog() {
        if (GpsUtils.getActivityIsAlive(getActivity()) && context != null) {
            mProgressDialog = AppProgressDialog(requireContext())
            mProgressDialog!!.setCanceledOnTouchOutside(true)
            mProgressDialog!!.setCancelable(true)
            mProgressDialog!!.show()
        }
    }

    /**
     * Reports 0 while selectedItems has not been created yet.
     */
    val selectedItemCount: Int
        get() = if (selectedItems != null) {
            selectedItems!!.size()
        } else 0

    /**
     * Hides the action bar, unchecks the adapter's select-all state and its checkboxes, then
     * clears the selection.
     */
    fun backpressed() {
        binding?.bottomLayout?.visibility = View.GONE
        bottom_visible = false
        photosAdapter?.isAllSelected = false
        photosAdapter?.showSelectedCheckBox(false)
        if (selectedItems != null) {
            // Reports the count before clearing, e.g. three selected sends updateselected(3) and
            // then the array empties.
            updateSelectedPhoto?.updateselected(selectedItems!!.size())
        }
        selectedItems?.clear()
        photosAdapter?.notifyDataSetChanged()
        updateSelectedPhoto?.updateselectALl(false)
    }

    var updateSelectedPhoto: UpdateSelectedPhotos? = null
    /**
     * The toggle follows the stored state, not isChecked: a selected position is removed, any
     * other is added. Negative positions are ignored.
     */
    override fun onCheckViewClicked(isChecked: Boolean, position: Int) {
        if (position >= 0) {
            if (selectedItems != null && selectedItems!![position]) {
                removeItemOfSelection(position)

            } else {
                addItemOfSelection(position)

            }
        }


    }

    /**
     * Enters selection mode: shows the action bar and checkboxes, then selects the pressed item.
     */
    override fun onLongPressListener(view: View?, position: Int) {
        binding?.bottomLayout?.visibility = View.VISIBLE
        bottom_visible = true
        photosAdapter?.showSelectedCheckBox(true)
        updateSelectedPhoto?.updateselectedColor(false)
        addItemOfSelection(position)
        updateSelectedPhoto?.updateselectALl(true)
        return
    }

    /**
     * Hides the permission layout and passes the whole list plus position to updateSelectedPhoto;
     * the size check is always true, so this runs whenever updateSelectedPhoto is set.
     */
    override fun onClickListener(position: Int) {
        (requireActivity() as? PhotoFolderActivity)?.hidePermissionLayout()
        if (selectedItems != null && selectedItems!!.size() >= 0) {
            updateSelectedPhoto?.photoclicked(photos, position)
        }
    }

    /**
     * The no-permission check wins over limited access. Any exception, such as requireContext
     * while detached, yields false.
     */
    internal fun getLimitedAccess(): Boolean {
        try {
            if (GpsUtils.getNoStoragePermission(requireContext())) {
                return false
            } else if (GpsUtils.getLimitedAccess(requireContext())) {
                return true
            }
        } catch (e: Exception) {
        }
        return false
    }

    /**
     * Returns null when the fragment is detached and has no context; otherwise reads the row for
     * the path through the DAO.
     */
    internal suspend fun getPhotoData(path: String): PhotoData? {
        val photoDao = context?.let { PhotoDatabase.getDatabase(it).photoDao() } ?: return null
        return photoDao.getPhotoData(path)
    }

    /**
     * Shows the empty state only when the adapter exists and its URI list is empty.
     */
    override fun onDeniedAccessClick() {
        if (photosAdapter != null && photosAdapter!!.mListUri != null && photosAdapter!!.mListUri!!.isEmpty()) {
            binding?.allphotosRecyclerview?.visibility = View.GONE
            binding?.zrpText?.visibility = View.VISIBLE
        }
    }

    override fun onEditAccessClick() {
        (requireActivity() as? PhotoFolderActivity)?.editPhotoAccess()
    }

    /**
     * Marks the adapter all-selected when the count equals the photo count. The colour flag turns
     * on when the count reaches photos.size, or one less if the adapter has addImage set; e.g. 10
     * photos, 9 selected, addImage true gives true. photos and selectedItems must be non-null
     * here.
     */
    fun addItemOfSelection(position: Int) {
        selectedItems?.put(position, true)
        if (selectedItems != null) {
            updateSelectedPhoto?.updateselected(selectedItems!!.size())
        }
        photosAdapter?.isAllSelected = selectedItems?.size() == photos?.size
        if (selectedItems!!.size() > photos!!.size - 1) {
            updateSelectedPhoto?.updateselectedColor(true)
        } else if (selectedItems!!.size() == photos!!.size - 1) {
            if (photosAdapter?.addImage == true) {
                updateSelectedPhoto?.updateselectedColor(true)
            }
        }
        if (null != photosAdapter) {
            if (selectedItems != null) photosAdapter!!.setSelectedSparseArray(selectedItems!!)
            photosAdapter!!.notifyDataSetChanged()
        }

    }

    /**
     * Deletes the key only if it was set, then turns the colour flag off whenever the count is at
     * most the photo count.
     */
    fun removeItemOfSelection(position: Int) {
        if (null != selectedItems) {
            if (selectedItems!!.get(position, false)) {
                selectedItems!!.delete(position)
            }
        }
        if (selectedItems != null) {
            updateSelectedPhoto?.updateselected(selectedItems!!.size())
        }
        photosAdapter?.isAllSelected = selectedItems?.size() == photos?.size
        if (selectedItems!!.size() <= photos!!.size) {
            updateSelectedPhoto?.updateselectedColor(false)
        }
        if (null != selectedItems) {
            if (null != photosAdapter) photosAdapter!!.setSelectedSparseArray(selectedItems!!)
        }
        photosAdapter?.notifyDataSetChanged()
    }

    /**
     * Limited-access state is read on IO, and the selection is then changed on Main, where the
     * adapter reads it.
     */
    fun selectAllItems(isSelected: Boolean) {
        CoroutineScope(Dispatchers.IO).launch {
            val isLimited = context?.let { GpsUtils.getLimitedAccess(it) }

            withContext(Dispatchers.Main) {
                binding?.bottomLayout?.visibility = View.VISIBLE
                if (photos != null) {
                    if (isSelected) {
                        for (i in 0..photos!!.size - 1) {
                            // In limited mode items are selected only when the adapter has
                            // addImage set, and index 0 is skipped; e.g. five items select 1 to 4.
                            // With addImage false, nothing is selected.
                            if (isLimited == true) {
                                if (photosAdapter != null && photosAdapter?.addImage == true) {
                                    if (i != 0) {
                                        selectedItems?.put(i, isSelected)
                                    }
                                }
                            } else {
                                selectedItems?.put(i, isSelected)
                            }

                        }
                    } else {
                        // Deselecting removes every set key up to photos.size.
                        for (i in 0..photos!!.size) {
                            if (null != selectedItems) {
                                if (selectedItems!!.get(i, false))
                                    selectedItems!!.delete(i)
                            }
                        }
                    }
                }
                if (selectedItems != null) {
                    updateSelectedPhoto?.updateselected(selectedItems!!.size())
                }
                photosAdapter?.showSelectedCheckBox(true)
                if (null != selectedItems) {
                    photosAdapter?.setSelectedSparseArray(selectedItems!!)
                    photosAdapter?.setSelectedSparseArray(selectedItems!!)
                }
                photosAdapter?.notifyDataSetChanged()
            }

        }
    }

    /**
     * Loads in lifecycleScope on IO, so the work is cancelled with the fragment's lifecycle. The
     * try only guards the launch call, not the coroutine body.
     */
    fun getPhotosFromFolder(activity: Activity) {
        val albumPath =
            GpsUtils.getDefaultDiretory().path // GET PATH
        try {
            binding?.loadingPanel?.setVisibility(View.VISIBLE)
            lifecycleScope.launch(Dispatchers.IO) {
                photos = (fetchPhotos(activity, albumPath))
                if (photos != null) {
                    if (photos!!.size > 0) {
                        // Because results are sorted newest first, index 0 is the most recent
                        // image path.
                        GpsUtils.LAST_PHOTO_PATH_STATIC = photos?.get(0)?.path
                    }
                }
                // fetchPhotos always returns a list, so the !! cannot fail here.
                photodata = fetchPhotoData(activity, photos!!)

                activity.runOnUiThread {
                    if (photodata != null) {
                        photoFetched(photos, photodata)
                    }
                }

                // On the first load with stored data, the first photo is opened automatically:
                // index 1 in limited mode, else 0. firstTime is then cleared so later loads don't
                // reopen it.
                if (((activity as? PhotoFolderActivity)?.firstTime == true)) {
                    if (photodata != null
                        && photodata!!.size > 0
                    ) {

                        withContext(Dispatchers.Main) {
                            if (getLimitedAccess()) {
                                onClickListener(1)

                            } else {
                                onClickListener(0)
                            }
                        }


                        (activity as? PhotoFolderActivity)?.firstTime = (false)

                    }

                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Returns an empty list rather than null when the cursor is null, when no rows match, or when
     * permission is missing below API 33.
     */
    private fun fetchPhotos(activity: Activity, albumPath: String): ArrayList<GpsUtils.MediaItem>? {
        val mediaItems = ArrayList<GpsUtils.MediaItem>()
        // Define the content URI
        val uri: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        // Matches any image whose file path contains albumPath, e.g. "/a/b" becomes the pattern
        // "%/a/b%".
        val selection = MediaStore.Images.Media.DATA + " like ?"
        val selectionArgs = arrayOf(("%" + albumPath + "%"))

        // Order the images by date added, newest first
        val sortOrder = MediaStore.Images.Media.DATE_ADDED + " DESC"

        // Check if the storage permission has been granted
        return if (ContextCompat.checkSelfPermission(activity, GpsUtils.permissionImage[0]) == PackageManager.PERMISSION_GRANTED) {
            // use closes the cursor even if reading a row throws.
            activity.contentResolver.query(uri, null, selection, selectionArgs, sortOrder)
                ?.use { cursor ->
                    val dataColumnIndex: Int = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                    while (cursor.moveToNext()) {
                        val path = cursor.getString(dataColumnIndex)
                        mediaItems.add(GpsUtils.MediaItem(GpsUtils.MediaType.PHOTO, path, "0"))
                    }
                }
            mediaItems
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Query the MediaStore for media items
            activity.contentResolver.query(uri, null, selection, selectionArgs, sortOrder)
                ?.use { cursor ->
                    val dataColumnIndex: Int = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                    while (cursor.moveToNext()) {
                        val path = cursor.getString(dataColumnIndex)
                        mediaItems.add(GpsUtils.MediaItem(GpsUtils.MediaType.PHOTO, path, "0"))
                    }
                }
            mediaItems

        } else {
            // The toast is posted to the UI thread because this runs on an IO thread.
            activity.runOnUiThread {
                Toast.makeText(
                    activity,
                    "Please Allow Storage Permission",
                    Toast.LENGTH_SHORT
                ).show()

            }
            mediaItems
        }
    }
}
