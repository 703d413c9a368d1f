/*
 * Saves each still image the camera delivers. The reader's first plane is copied to bytes and the
 * image is closed; the bytes are then decoded, rotated, passed through removeMirrorEffect for
 * camera "1", filtered and merged with a bitmap of the stamp overlay. The result is then saved and
 * media scanned. A throwable in either stage shows as a long toast on the main thread.
 */
package com.example.gpscamera

import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.ImageReader
import android.widget.Toast

import com.example.gpscamera.helper.FilterManager
import com.example.gpscamera.utils.GpsUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import java.nio.ByteBuffer

internal suspend fun CameraPreviewGps.imageAvailable(reader: ImageReader) {

    try {
        // The bytes are copied before close() because the plane's buffer belongs to the Image and
        // is invalid once it is closed.
        val image = reader.acquireNextImage()
        val buffer: ByteBuffer = image.planes.first().buffer
        // The array is sized to remaining(), so the get on the next line copies the whole plane in
        // one call.
        val data = ByteArray(buffer.remaining())
        buffer[data]
        image.close()
        imageAvailable(data)
    }catch (e:Throwable){
        withContext(Dispatchers.Main) { Toast.makeText(mActivity, "Save picture ${e}", Toast.LENGTH_LONG).show() }
    }
}

/**
 * Turns the camera's JPEG bytes into the saved photo: upright, filtered, with the stamp on it.
 */
internal suspend fun CameraPreviewGps.imageAvailable(data: ByteArray) {

    try {
        var bitmap = BitmapFactory.decodeByteArray(data, 0, data.size)
        // Orientation is read from the original bytes, since the decoded bitmap carries no
        // metadata.
        val orientation = getImageOrientation(data)
        bitmap = rotateBitmap(bitmap, orientation)
        if (mCameraId == "1") {
            bitmap = removeMirrorEffect(bitmap)
        }

        val filterManager = FilterManager(null,context)
        bitmap = filterManager.applyFilterToBitmap(bitmap)

        // A null from the filter ends the save silently, with no file and no toast.
        if(bitmap == null){
            return
        }

        // The stamp views are changed and drawn on the main thread; views refuse other threads.
        val viewBitmap = withContext(Dispatchers.Main) {
        // Template 1 clears the image view and the frame background; every other template only
        // makes the image view background transparent.
        if (GpsUtils.TEMPLATE_SELECTED_STATIC == 1) {
            mActivity?.shapeableImageView?.setImageBitmap(null)
            mActivity?.frameContainerLayout?.setBackgroundColor(Color.TRANSPARENT)
        } else if (GpsUtils.TEMPLATE_SELECTED_STATIC == 2) {
            mActivity?.shapeableImageView?.setBackgroundColor(Color.TRANSPARENT)
        } else {
            mActivity?.shapeableImageView?.setBackgroundColor(Color.TRANSPARENT)
        }

        if (GpsUtils.finalMapBitmap != null) {
            mActivity?.mapImageView?.setImageBitmap(GpsUtils.finalMapBitmap)
        }
        // Draw the overlay layout onto the photo when it can be rendered
        mActivity?.relativecontainer?.takeIf { it.width > 0 && it.height > 0 }?.let { GpsUtils.getViewBitmap(it) }
        }
        // A null overlay comes from a missing activity or a container with zero width or height;
        // the photo is then saved without the stamp.
        if (viewBitmap != null) {
            savingAndMediascanning(bitmapOverlayBottom(bitmap, viewBitmap))
        } else {
            savingAndMediascanning(bitmap)
        }
    }catch (e:Throwable){
        withContext(Dispatchers.Main) { Toast.makeText(mActivity, "Save picture ${e}", Toast.LENGTH_LONG).show() }
    }
}
