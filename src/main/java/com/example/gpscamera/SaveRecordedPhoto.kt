package com.example.gpscamera

import com.example.gpscamera.database.PhotoData

/**
 * Saves a PhotoData record for the captured file, then exports that file to the gallery.
 */
suspend fun MainActivity.saveRecordedPhoto() {
    val tempdata = tempdata

    // The record is saved only when filepath, header, subheading and time are all non-null; the
    // export below runs either way, even with a null path.
    filepath?.let { path ->
        tempdata?.header?.let { h ->
            tempdata?.subheading?.let { sub ->
                tempdata?.time?.let { t ->
                    val photoData = PhotoData(path, h, sub, t)
                    savePhotoData(photoData)
                }
            }
        }
    }

    MainActivity.exportMp4ToGallery(applicationContext, filepath)
}
