package com.example.gpscamera

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.provider.MediaStore
import android.util.Log
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.example.gpscamera.data.AdressData
import com.example.gpscamera.databinding.ActivityMainBinding
import com.example.gpscamera.gpsvideo.gpuvideoandroid.filter.GlBitmapOverlaySample
import com.example.gpscamera.interfaces.CameratoActivityListener
import com.example.gpscamera.interfaces.RecyclerViewListener
import com.google.android.material.imageview.ShapeableImageView
import java.io.File
import java.io.FileInputStream

@Suppress("DEPRECATION")
class MainActivity : AppCompatActivity(), CameratoActivityListener, RecyclerViewListener {

    private var binding: ActivityMainBinding? = null


    fun updateFlashlightState(state: Int) {
        // Only state 0 shows the flash-off icon; every other value shows flash-on.
        val flashLightIcon = if (state == 0) R.drawable.flashoff else R.drawable.flashon
        binding?.toggleFlash?.setImageResource(flashLightIcon)
    }

    var shapeableImageView: ShapeableImageView? = null
    var mapImageView: ShapeableImageView? = null
    var tempdata: AdressData? = null
    var relativecontainer: RelativeLayout? = null
    var glBitmapOverlaySample: GlBitmapOverlaySample? = null
    var mLastHandledOrientation = 0
    var margin_bottom: Int? = null
    var margin_top: Int? = null
    private var mIsCameraAvailable = false

    fun setIsCameraAvailable(mIsCameraAvailable: Boolean) {
        this.mIsCameraAvailable = mIsCameraAvailable
    }

    @SuppressLint("ClickableViewAccessibility")
    companion object {
        var targetRotation = 0f
        var lastitemselectedVideo = 0
        var lastitemselected = 0
        var limitedImagePermission = false

        fun exportMp4ToGallery(context: Context, filePath: String?) {
            // A null path is a silent no-op: no entry, no toast.
            if(filePath==null){
                return
            }
            try {
                val values = ContentValues().apply {
                    put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
                    put(MediaStore.Video.Media.RELATIVE_PATH, "Movies/MyAppVideos")
                    // The gallery entry reuses the source file's name, e.g. "/data/x/clip.mp4"
                    // becomes "clip.mp4" under Movies/MyAppVideos.
                    put(MediaStore.Video.Media.DISPLAY_NAME, File(filePath).name)
                }

                val resolver = context.contentResolver
                val uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)

                if (uri == null) {
                    Toast.makeText(context, "Failed to insert video into gallery", Toast.LENGTH_SHORT).show()
                    return
                }

                // openOutputStream may return null; the !! then throws inside the try, so that
                // failure is only logged, with no toast.
                resolver.openOutputStream(uri).use { outputStream ->
                    FileInputStream(filePath).use { inputStream ->
                        inputStream.copyTo(outputStream!!)
                    }
                }

                // Notify gallery
                context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri))
                // Scans the source path, not the new content Uri; the null callback means
                // completion is never reported.
                MediaScannerConnection.scanFile(
                    context,
                    arrayOf(filePath),
                    arrayOf("video/mp4"),
                    null
                )
            } catch (e: Exception) {
                // Any failure in insert, copy or scan ends here and is only logged.
                Log.e("MainActivity", "Error: $e")
            }
        }

    }

}
