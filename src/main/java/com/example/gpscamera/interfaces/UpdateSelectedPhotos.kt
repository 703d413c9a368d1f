/*
 * Callbacks from a photo picker to its host: selected count, selection-mode and all-selected
 * state, folder name, opening a photo, and returning.
 */
package com.example.gpscamera.interfaces

import com.example.gpscamera.utils.GpsUtils
import java.util.ArrayList

interface UpdateSelectedPhotos {
    fun updateselected(selectedCount: Int)
    fun openMainActivity()
    fun foldername(selectedFolderName: String)
    fun photoclicked(photos: ArrayList<GpsUtils.MediaItem>?, position: Int)
    fun updateselectALl(selectionMode: Boolean)
    fun updateselectedColor(allSelected: Boolean)

}
