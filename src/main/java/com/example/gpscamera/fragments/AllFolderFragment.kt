/*
 * Lists the default directory from GpsUtils and each folder beneath it, lets the user create
 * folders through a dialog, and lets them select folders for deletion. loadFolderdata scans on an
 * IO coroutine and hands the list to the main thread. There it becomes allfiles and either feeds a
 * new FolderAdapter or refreshes the existing one, and selectedItems is reset. Long presses, check
 * taps and selectAllItems edit selectedItems by list position, push it to the adapter and report
 * counts through updateSelectedPhoto. The delete button turns selected positions into paths in
 * filelist, which GpsUtils.delteFolder or onActivityResult acts on before the list is reloaded.
 */
package com.example.gpscamera.fragments

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Environment
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.example.gpscamera.FolderDataClass
import com.example.gpscamera.LongPressListener
import com.example.gpscamera.R
import com.example.gpscamera.databinding.AllFolderBinding
import com.example.gpscamera.interfaces.UpdateSelectedPhotos
import com.example.gpscamera.interfaces.folderClickAdapter
import com.example.gpscamera.utils.DELETEDPHOTOS
import com.example.gpscamera.utils.GpsUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Serves as the LongPressListener for its FolderAdapter, so the adapter's long presses and
 * checkbox taps come back into the selection methods below. onClickListener, onEditAccessClick and
 * onDeniedAccessClick do nothing.
 */
class AllFolderFragment : Fragment(), LongPressListener {

    /**
     * Folders as currently shown, indexed by list position. Index 0 is always the default
     * directory, and selection positions index into this list.
     */
    var allfiles: List<FolderDataClass>? = null
    /**
     * Paths queued for deletion. The delete button fills it, and onActivityResult reads and clears
     * it when the DELETEDPHOTOS result arrives.
     */
    var filelist = ArrayList<String>()
    var folderAdapter: FolderAdapter? = null
    var updateSelectedPhoto: UpdateSelectedPhotos? = null
    var folderClickAdapter: folderClickAdapter? = null

    /**
     * Maps list position to selected state. It is null until the first load reaches the main
     * thread, and each load then replaces it with an empty array. Its size() counts every stored
     * key, including a false entry for position 0.
     */
    var selectedItems: SparseBooleanArray? = null

    /**
     * Kept so that showRoundedCornerAlertBox can refuse to open a second dialog while one is
     * showing.
     */
    private var dialog: Dialog? = null

    /**
     * True while selection mode is on; a long press sets it and backpressed clears it.
     */
    var bottom_visible = false
    var binding: AllFolderBinding? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Every later use of the binding goes through ?., so a null binding just skips the view
        // update.
        binding = AllFolderBinding.inflate(layoutInflater, container, false)

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first load passes false so that a new adapter is built; later loads pass true and
        // reuse it.
        loadFolderdata(false)

        binding?.deleteItem?.setOnClickListener {
            CoroutineScope(Dispatchers.IO).launch {
                // The default folder at position 0 is stored as false, so only true entries count.
                if (selectedItems != null && selectedItems!!.indexOfValue(true) >= 0) {
                    "${
                        selectedItems!!.size().toString()
                    } "

                    val sparseBooleanArray = selectedItems
                    val listOfitems = ArrayList<Int>()
                    // Only keys whose value is true are collected, so the false entry at position
                    // 0 is skipped. Example: entries 0=false, 2=true, 5=true give listOfitems 2,
                    // 5.
                    for (i in 0 until sparseBooleanArray!!.size()) {
                        if (sparseBooleanArray.valueAt(i)) listOfitems.add(sparseBooleanArray.keyAt(i))
                    }
                    filelist = ArrayList<String>()
                    val sortedArray = listOfitems.sorted()
                    // Paths are collected from the highest position down, so a selection of
                    // positions 1, 2 and 5 yields the paths of 5, 2, then 1.
                    val sortedArr = sortedArray.reversed()
                    for (j in sortedArr) {
                        // A position beyond the current list throws from get and is skipped, so a
                        // stale selection adds no path and the loop carries on.
                        try {
                            val path = allfiles?.get(j)?.path
                            if (path != null) filelist.add(path)
                        } catch (e: Exception) {
                        }
                    }
                    var sendToFirst = false
                    // listOfitems is never empty here because of the check above, so get(0)
                    // cannot fail; as position 0 is never collected, sendToFirst stays false.
                    if (listOfitems.size <= 1) {
                        if (listOfitems.get(0) == 0) {
                            sendToFirst = true
                        }
                    }

                    // If the fragment is detached, nothing is deleted and the selection is kept.
                    val mActivity = activity ?: return@launch
                    // The callback resets the selection UI on the main thread and then reloads.
                    // loadFolderdata starts its own IO coroutine, so it can be called from
                    // whatever thread runs the callback.
                    GpsUtils.delteFolder(filelist, mActivity, sendToFirst) {
                        CoroutineScope(Dispatchers.Main).launch {
                            selectedItems?.clear()
                            updateSelectedPhoto?.updateselectALl(false)
                            binding?.deleteItem?.visibility = View.GONE
                            binding?.addFolderButton?.visibility = View.VISIBLE
                            folderAdapter?.showSelectedCheckBox(false)

                        }
                        loadFolderdata(true)
                    }

                } else {
                    // Reached when selectedItems is null or holds only false values, for example
                    // after long-pressing just the default folder.
                    withContext(Dispatchers.Main) { Toast.makeText(context, "No item selected", Toast.LENGTH_SHORT).show() }
                }
            }
        }
        binding?.addFolderButton?.setOnClickListener {
            context?.let { context ->
                showRoundedCornerAlertBox(
                    context
                )
            }
        }

    }

    fun loadFolderdata(onlyRefresh: Boolean) {

        // Scanning runs in GlobalScope, so it is not cancelled along with the fragment. Results go
        // through activity?.runOnUiThread, which drops them when no activity is attached.
        GlobalScope.launch(Dispatchers.IO) {


            val loadAllDirectory = GpsUtils.getAllDirectoryUnderDefaultDirectory()

            val listOfFolderData = ArrayList<FolderDataClass>()

            var dcimGpsCameraFolderData: FolderDataClass

            val defaultDirectory = GpsUtils.getDefaultDiretory()
            var Imagescount: Int = 0
            // The default folder's count includes only non-directory entries, and a null listFiles
            // result leaves it at 0.
            defaultDirectory.listFiles()?.let {
                for (file in it) {
                    if (!file.isDirectory) {
                        Imagescount++
                    }
                }
            }

            // The default folder is always added first, with a blank date text. This is why the
            // selection code treats position 0 as the default folder.
            dcimGpsCameraFolderData = FolderDataClass(
                defaultDirectory.path,
                Imagescount,
                " ",
                defaultDirectory.name
            )
            listOfFolderData.add(dcimGpsCameraFolderData)


            if (loadAllDirectory != null) {
                for (directory in loadAllDirectory) {
                    val modifiedDate =
                        convertMillisToDateString(directory.lastModified())


                    // A subfolder's count takes every entry from listFiles, directories included,
                    // or 0 when listFiles returns null.
                    dcimGpsCameraFolderData = FolderDataClass(
                        directory.path,
                        (directory.listFiles()?.size
                            ?: 0),
                        " - $modifiedDate",
                        directory.name
                    )
                    listOfFolderData.add(dcimGpsCameraFolderData)

                }
            }

            activity?.runOnUiThread {
                // Positions refer to the list being shown, so every load starts with an empty
                // selection, replaced on the main thread that reads and changes it.
                selectedItems = SparseBooleanArray()
                if (onlyRefresh) {
                    // On a refresh the existing adapter gets the new list. allfiles is updated
                    // even when no adapter exists.
                    folderAdapter?.mListfile = listOfFolderData
                    allfiles = listOfFolderData

                    folderAdapter?.notifyDataSetChanged()
                } else loadAdapter(listOfFolderData)
            }
        }


    }

    fun showRoundedCornerAlertBox(context: Context) {
        // A second tap on the add button while the dialog is open does nothing.
        if (dialog?.isShowing == true) {
            return
        }

        // A new Dialog is built for each opening, so text typed earlier does not carry over.
        val newDialog = Dialog(context, R.style.BootomSheetDialogTheme)
        dialog = newDialog
        newDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.setContentView(R.layout.rounded_corner_dialog)

        // Get the reference to the alert message and buttons in the dialog
        val alertMessage = dialog?.findViewById<LinearLayout>(R.id.alert_box)
        alertMessage?.setBackgroundResource(R.drawable.rectangle_rounded_alertbox)
        alertMessage?.setPadding(20, 20, 20, 20)


        var title = dialog?.findViewById<TextView>(R.id.alert_message)
        title?.setTextColor(Color.WHITE)
        var editText = dialog?.findViewById<EditText>(R.id.alert_message_text)

        editText?.setTextColor(Color.WHITE)
        val closeButton = dialog?.findViewById<ImageView>(R.id.dismiss_button)


        val yesbutton = dialog?.findViewById<TextView>(R.id.ok_button)

        // OK passes the typed name to createDirectory and closes the dialog; the close button only
        // dismisses it.
        yesbutton?.setOnClickListener {
            createDirectory(editText?.text.toString())
            dialog?.dismiss()
        }
        closeButton?.setOnClickListener {
            dialog?.dismiss()
        }
        dialog?.show()
    }

    /**
     * Formats a modification time as two-digit day, month and year separated by slashes, in the
     * default locale, with a new formatter on each call.
     */
    fun convertMillisToDateString(millis: Long): String {
        val date = Date(millis)
        val sdf = SimpleDateFormat("dd/MM/yy", Locale.getDefault())
        return sdf.format(date)
    }

    private fun createDirectory(folderName: String?) {

        val rootDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)


        // The folder goes under DCIM/My Gps Camera, and mkdirs also creates that parent when it is
        // missing.
        val directory = File(rootDirectory, "My Gps Camera/$folderName")

        // An existing folder only produces a toast; the list is reloaded in both cases, which also
        // resets the selection.
        if (!directory.exists()) {
            directory.mkdirs()
        } else if (context != null) {
            Toast.makeText(context, "Folder already exists", Toast.LENGTH_SHORT).show()
        }

        loadFolderdata(true)

    }

    /**
     * Called only for a first load, with a non-null list, so zrpText is hidden and a new adapter
     * is set. The adapter is built only when both a context and folderClickAdapter exist;
     * otherwise the RecyclerView gets a null adapter.
     */
    private fun loadAdapter(allfiles: List<FolderDataClass>?) {

        if (allfiles != null) {
            this.allfiles = allfiles
            binding?.zrpText?.visibility = View.GONE
            val layoutManager = LinearLayoutManager(context)
            binding?.allFolderRecyclerview?.layoutManager = layoutManager
            folderAdapter =
                context?.let {
                    folderClickAdapter?.let { clickAdapter ->
                        FolderAdapter(
                            it,
                            this,
                            allfiles,
                            clickAdapter

                        )
                    }
                }

            binding?.allFolderRecyclerview?.adapter = folderAdapter
        } else {
            binding?.zrpText?.visibility = View.VISIBLE
        }
    }

    /**
     * Enters selection mode: it shows the delete button, hides the add button, turns checkboxes on
     * and records the pressed position. The colour check compares against the full list size,
     * position 0 included.
     */
    override fun onLongPressListener(view: View?, position: Int) {
        binding?.deleteItem?.visibility = View.VISIBLE
        binding?.addFolderButton?.visibility = View.GONE
        bottom_visible = true
        folderAdapter?.showSelectedCheckBox(true)
        addItemOfSelection(position)
        updateSelectedPhoto?.updateselectALl(true)
        // selectedItems must already exist, so this relies on a load having reached the main
        // thread.
        val selectedItemsCount = selectedItems!!.size()
        if (selectedItemsCount == allfiles!!.size)
            updateSelectedPhoto?.updateselectedColor(true)
        else
            updateSelectedPhoto?.updateselectedColor(false)


    }

    override fun onClickListener(position: Int) {

    }

    /**
     * Toggles by the stored value rather than by isChecked, and ignores negative positions.
     * Position 0 is stored as false, so tapping it always goes through addItemOfSelection and
     * stays false.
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

    override fun onEditAccessClick() {

    }

    override fun onDeniedAccessClick() {

    }


    /**
     * Leaves selection mode and resets the adapter's all-selected flag. Because the selection is
     * cleared first, updateselected always receives 0.
     */
    fun backpressed() {
        selectedItems?.clear()
        binding?.deleteItem?.visibility = View.GONE
        binding?.addFolderButton?.visibility = View.VISIBLE
        bottom_visible = false
        folderAdapter?.isAllSelected = false
        folderAdapter?.showSelectedCheckBox(bottom_visible)
        selectedItems?.size()?.let { updateSelectedPhoto?.updateselected(it) }
        selectedItems?.clear()
        folderAdapter?.notifyDataSetChanged()
        updateSelectedPhoto?.updateselectALl(false)
    }

    /**
     * Records a position, reports the stored count and sets the adapter's all-selected flag. The
     * false entry at 0 is counted. With three folders, a long press on 0 followed by selecting 1
     * and 2 gives size 3, equal to the list size, so isAllSelected becomes true.
     */
    fun addItemOfSelection(position: Int) {
        if (selectedItems != null) {
            // the default folder at position 0 is stored as not selected
            if (position == 0) selectedItems?.put(position, false)
            else selectedItems?.put(position, true)
        }
        selectedItems?.size()?.let { updateSelectedPhoto?.updateselected(it) }
        folderAdapter?.isAllSelected = selectedItems?.size() == allfiles?.size

        val selectedItemsCount = selectedItems!!.size()
        if (selectedItemsCount == allfiles!!.size) {

            updateSelectedPhoto?.updateselectedColor(true)

        }
        folderAdapter?.let {
            if (selectedItems != null) it.setSelectedSparseArray(selectedItems!!)
            it.notifyDataSetChanged()
        }
    }

    /**
     * Selecting all marks positions 1 through the last as true and leaves 0 out; with only the
     * default folder, the range 1..0 is empty. Deselecting removes only the true entries, so a
     * false entry at 0 remains. The delete button is shown in both cases.
     */
    fun selectAllItems(selectAll: Boolean) {

        binding?.deleteItem?.visibility = View.VISIBLE
        binding?.addFolderButton?.visibility = View.GONE
        if (selectAll) {

            for (i in 1..allfiles!!.size - 1) {
                selectedItems?.put(i, selectAll)
            }
        } else {
            allfiles?.size?.let {
                for (i in 0..it) {
                    if (selectedItems?.get(i) == true && i != 0)
                        selectedItems?.delete(i)
                }
            }

        }

        selectedItems?.size()?.let { updateSelectedPhoto?.updateselected(it) }
        folderAdapter?.showSelectedCheckBox(true)
        if (selectedItems != null) folderAdapter?.setSelectedSparseArray(selectedItems!!)
        folderAdapter?.notifyDataSetChanged()
    }

    /**
     * The key is deleted only when it is stored as true, so the false entry at 0 is never removed
     * here.
     */
    fun removeItemOfSelection(position: Int) {
        if (selectedItems?.get(position, false) == true) {
            selectedItems?.delete(position)

        }

        selectedItems?.size()?.let { updateSelectedPhoto?.updateselected(it) }
        folderAdapter?.isAllSelected = selectedItems?.size() == allfiles?.size

        val selectedItemsCount = selectedItems!!.size()
        if (selectedItemsCount <= allfiles!!.size) {

            updateSelectedPhoto?.updateselectedColor(false)
        }

        if (selectedItems != null) folderAdapter?.setSelectedSparseArray(selectedItems!!)
        folderAdapter?.notifyDataSetChanged()

    }

    companion object {
        /**
         * The listeners are set as fields, not fragment arguments, so an instance created any
         * other way has neither. Without folderClickAdapter, loadAdapter builds no adapter.
         */
        fun newInstance(
            ClickAdapter: folderClickAdapter,
            updateSelectedPhotos: UpdateSelectedPhotos?
        ): AllFolderFragment {
            val fragment = AllFolderFragment()
            fragment.folderClickAdapter = ClickAdapter
            fragment.updateSelectedPhoto = updateSelectedPhotos
            return fragment
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)



        when {
            // Handles the result of the deletion request identified by DELETEDPHOTOS; any other
            // request code is ignored.
            requestCode == DELETEDPHOTOS -> {
                if (resultCode == Activity.RESULT_OK) {


                    // handle multiple select list elements
                    if (filelist.size >= 1) {
                        for (item in filelist) {
                            // File.delete removes a directory only when it is empty, so a folder
                            // that still holds files stays and the saved choice is left as it is.
                            val deleted = File(item).delete()
                            if (deleted && context?.let { GpsUtils.getSharedPreference(it, "DirectorySeleted") } == File(item).name) {
                                // A removed folder that was the saved directory choice gives way
                                // to the default folder name, as does a result with nothing
                                // collected.
                                context?.let { GpsUtils.setSharedPreference(it, "DirectorySeleted", "My Gps Camera") }
                            }
                        }
                        updateSelectedPhoto?.updateselectALl(false)

                        binding?.deleteItem?.visibility = View.GONE
                        binding?.addFolderButton?.visibility = View.VISIBLE

                        filelist.clear()
                    } else {
                        context?.let { GpsUtils.setSharedPreference(it, "DirectorySeleted", "My Gps Camera") }
                    }


                } else {
                    // A cancelled request drops the queued paths without deleting anything.
                    filelist.clear()
                }

                // Every DELETEDPHOTOS result ends by closing selection mode and reloading, and the
                // reload also replaces selectedItems.
                backpressed()
                loadFolderdata(true)

            }

        }
    }
}
