package com.example.gpscamera.interfaces

import com.example.gpscamera.utils.GpsUtils
import java.util.ArrayList

interface UpdateSelectedPhotos {
    fun updateselected(i: Int)
    fun openMainActivity()
    fun foldername(selectedFolderName: String)
    /**
     * Hands over the whole media list together with the tapped index, not just the single item.
     */
    fun photoclicked(phooArray: ArrayList<GpsUtils.MediaItem>?, i: Int)
    fun updateselectALl(b: Boolean)
    fun updateselectedColor(b: Boolean)

}
