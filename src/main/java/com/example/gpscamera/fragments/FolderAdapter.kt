/*
 * Lists folders with file counts and modified dates, letting the user mark one folder as primary
 * or select rows. The primary choice lives in shared preferences under DirectorySeleted and is
 * read on every bind, so a switch tap plus a full refresh moves the check. Selection mode follows
 * showSelectedCheckBox, with checked states from a SparseBooleanArray the caller owns. Selection
 * taps and long presses go to the LongPressListener, and normal taps go to folderClickAdapter.
 */
package com.example.gpscamera.fragments

import android.content.Context
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView

import com.example.gpscamera.FolderDataClass
import com.example.gpscamera.LongPressListener
import com.example.gpscamera.R
import com.example.gpscamera.interfaces.folderClickAdapter
import com.example.gpscamera.utils.GpsUtils

class FolderAdapter : RecyclerView.Adapter<FolderAdapter.VH> {
    val context: Context
    var mListfile: List<FolderDataClass>
    var isAllSelected = false
    /**
     * Caller-owned checked states by position; while null, bind leaves checkboxes untouched.
     */
    private var selectedItems: SparseBooleanArray? = null
    /**
     * True while in selection mode: checkboxes replace primary switches, and taps report state
     * instead of opening the folder.
     */
    private var showSelectedCheckBox = false


    private val folderClickAdapter: folderClickAdapter
    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val folder_name: TextView
        val total_files: TextView
        val primary_switch: SwitchCompat
        val primary_relative_switch: RelativeLayout
        val set_primary_text: TextView

        val item_check_view: CheckBox

        init {
            folder_name = itemView.findViewById(R.id.folder_name)
            total_files = itemView.findViewById(R.id.total_files)
            primary_relative_switch = itemView.findViewById(R.id.primary_switch_container)
            primary_switch = itemView.findViewById(R.id.primary_switch)
            set_primary_text = itemView.findViewById(R.id.set_primary_text)
            item_check_view = itemView.findViewById(R.id.item_check_view)


        }
    }

    private fun setCheckItem(isCheck: Boolean, checkBox: CheckBox) {
        checkBox.isChecked = isCheck
    }

    private var longpressListener: LongPressListener
    private var longpressed = false

    constructor(
        context: Context,
        longpressListener: LongPressListener,
        mListfile: List<FolderDataClass>,
        folderClickAdapter: folderClickAdapter
    ) {
        this.folderClickAdapter = folderClickAdapter
        this.context = context
        this.longpressListener = longpressListener
        this.mListfile = mListfile
    }

    /**
     * Keeps a reference, so changes the caller makes later show on the next bind.
     */
    fun setSelectedSparseArray(selectedItems: SparseBooleanArray) {
        this.selectedItems = selectedItems
    }

    /**
     * Does not refresh rows itself; the caller must notify the adapter afterwards.
     */
    fun showSelectedCheckBox(showSelectedCheckBox: Boolean) {
        this.showSelectedCheckBox = showSelectedCheckBox

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val v = LayoutInflater.from(parent.context).inflate(
            R.layout.allfolderitem, parent, false
        )
        return VH(v)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val name: String = mListfile[position].dir_name
        val fileCount: Int = mListfile[position].no_of_files
        holder.folder_name.text = name
        // Joins the count, the files label and modified_date, with nothing between the label and
        // the date.
        holder.total_files.text =
            fileCount.toString() + context.getString(R.string.files) + "" + mListfile[position].modified_date

        // Name of the folder currently chosen as primary
        val primaryFolderName = GpsUtils.getSharedPreference(
            context,
            "DirectorySeleted",
            "My Gps Camera"
        )

        // Exact name match against the stored preference; with nothing stored, only a folder named
        // My Gps Camera counts as primary.
        if (primaryFolderName == mListfile[position].dir_name) {
            holder.primary_switch.isChecked = true
            holder.set_primary_text.visibility = View.VISIBLE
        } else {
            holder.set_primary_text.visibility = View.GONE
            holder.primary_switch.isChecked = false
        }
        val isChecked = selectedItems?.get(position)
        if (isChecked != null) {
            setCheckItem(isChecked, holder.item_check_view)
        }

        // Row 0 hides both controls in selection mode; outside selection mode every row shows the
        // switch and no checkbox.
        if (showSelectedCheckBox && position == 0) {
            holder.primary_switch.visibility = View.GONE
            holder.item_check_view.visibility = View.GONE
        } else if (showSelectedCheckBox && position != 0) {
            holder.item_check_view.visibility = View.VISIBLE
            holder.primary_switch.visibility = View.GONE
        } else {
            holder.item_check_view.visibility = View.GONE
            holder.primary_switch.visibility = View.VISIBLE
        }
        // In selection mode, passes the checkbox state as currently shown, with the position, to
        // the listener. Otherwise it opens the folder and stores its path under SELECTEDPATH.
        holder.itemView.setOnClickListener { view ->
            if (showSelectedCheckBox) {
                longpressListener.onCheckViewClicked(holder.item_check_view.isChecked, position)
            } else {
                folderClickAdapter.folderItemClicked(mListfile[position].path, name)
                context?.let { GpsUtils.setSharedPreference(it,"SELECTEDPATH",mListfile[position].path) }
            }
        }

        // Row 0 returns false, so its long press is not consumed; other rows go to the listener
        // and consume the press.
        holder.itemView.setOnLongClickListener {
            if (position == 0) {
                return@setOnLongClickListener false
            } else {
                longpressed = true
                longpressListener.onLongPressListener(holder.itemView, position)
                return@setOnLongClickListener true
            }
        }

        // A full refresh is needed because the previously primary row must also lose its check.
        holder.primary_relative_switch.setOnClickListener { v ->
            GpsUtils.setSharedPreference(context, "DirectorySeleted", mListfile[position].dir_name)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return mListfile.size
    }


}
