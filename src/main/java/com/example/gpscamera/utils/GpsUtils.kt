/*
 * Gathers the app's shared helpers in one singleton: typed reads and writes over several
 * preference files, template and map-image state in mutable fields, MediaStore lookups and
 * deletions for photos and videos, share and email intents, permission lists per API level, and
 * folder paths under DCIM. Template state flows from gettingAndSettingSharedPref into template1 to
 * template3 and TEMPLATE_SELECTED_STATIC, which setMapImage then reads to pick the map type. The
 * deletion helpers turn file paths into content URIs through getPhotoContentUri or
 * getVideoContentUri. On Android 11 and later they hand those URIs to a system confirmation whose
 * answer returns to the activity under DELETEDPHOTOS or DELETEDVIDEOS. The map bitmap is shared
 * through finalMapBitmap and a file in app storage named like FILE_NAME.
 */
package com.example.gpscamera.utils

import android.Manifest
import android.app.Activity
import android.app.ProgressDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Context.MODE_PRIVATE
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.util.SparseBooleanArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import com.example.gpscamera.R
import com.example.gpscamera.RemoteConfig
import com.example.gpscamera.data.EnableLayoutKeys
import com.example.gpscamera.data.TemplateSeleted
import com.example.gpscamera.database.PhotoData
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.Collections

object GpsUtils {
    /**
     * Exposed as a plain static field to Java callers; being a var, any caller can change the
     * value.
     */
    @JvmField
    var GPS_REQUEST: Int = 101
    const val ALWAYS_OPEN_BACK_CAMERA = "alwaysOpenBackCamera"
    const val BACK_PHOTO_RES_INDEX_KEY = "backPhotoResIndex"
    const val DEFAULTDIRECTORY = "My Gps Camera"
    const val DIRECTORYSELETED = "DirectorySeleted"
    const val FEEDBACK_EMAIL = "feedback@support.example"
    const val FILTERSELECTED = "filterselected"
    const val FILTERSELECTEDVIDEO = "filterselectedvideo"
    const val FLASH_LIGHT_STATE = "flashLightState"
    const val FRAGMENT_TO_OPEN = "FRAGMENT_TO_OPEN"
    const val FRONT_PHOTO_RES_INDEX_KEY = "frontPhotoResIndex"
    var GOOGLE_MAP_API_KEY: String? = null
    const val IS_SOUND_ENABLED = "isSoundEnabled"
    const val LAST_PHOTO_VIDEO_PATH = "lastPhotoVideoPath"
    const val LAST_USED_CAMERA_ID = "lastUsedCamera"
    const val Large = "Large"
    const val Medium = "Medium"
    const val NEWUSER = "newuser"
    const val NEW_STORAGE_USER_USER: String = "new_storage_user"
    const val ORIENT_LANDSCAPE_LEFT: Int = 1
    const val ORIENT_LANDSCAPE_RIGHT: Int = 2
    const val RATING_THRESHOLD: Byte = 4
    const val SELECTEDPATH = "SELECTEDPATH"
    const val SELECTEDRATIO = "selectedratio"
    const val Small = "Small"
    const val TURN_FLASH_OFF_AT_STARTUP = "turnFlashOffAtStartup"
    /**
     * Fixed list of candidate mount points for removable and USB storage.
     */
    private val physicalPaths = arrayListOf<String>(
        "/storage/sdcard1",
        "/storage/extsdcard",
        "/storage/sdcard0/external_sdcard",
        "/mnt/extsdcard",
        "/mnt/sdcard/external_sd",
        "/mnt/external_sd",
        "/mnt/media_rw/sdcard1",
        "/removable/microsd",
        "/mnt/emmc",
        "/storage/external_SD",
        "/storage/ext_sd",
        "/storage/removable/sdcard1",
        "/data/sdext",
        "/data/sdext2",
        "/data/sdext3",
        "/data/sdext4",
        "/sdcard1",
        "/sdcard2",
        "/storage/usbdisk0",
        "/storage/usbdisk1",
        "/storage/usbdisk2"
    )
    /**
     * Process-wide cache of the last map image; setMapImage reuses it while it is non-null, so
     * later calls with other coordinates show the same bitmap.
     */
    var finalMapBitmap: Bitmap? = null
    var LAST_PHOTO_PATH_STATIC: String? = ""
    var BACKGROUNDCOLOR: String? = "#212121"
    var TEXTALPHA = 0f
    var BACKGROUNDALPHA = 0f
    /**
     * bitmapleft and bitmapTop are exposed to Java as static accessors on GpsUtils.
     */
    @JvmStatic
    var bitmapleft = 0
    @JvmStatic
    var bitmapTop = 0
    var writeSettingLauncher: ActivityResultLauncher<Intent>? = null
    var template1: EnableLayoutKeys? = null
    var template2: EnableLayoutKeys? = null
    var template3: EnableLayoutKeys? = null
    var TEMPLATE_SELECTED_STATIC = 1
    /**
     * Reading this before any assignment throws UninitializedPropertyAccessException, so a caller
     * must store a bitmap first.
     */
    @JvmStatic
    lateinit var currentBitmap: Bitmap

    /**
     * Cleared before the first download attempt in setMapImage, so a failed download is not
     * retried while this stays false.
     */
    var new_hit_required = true
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    var REPEAT_INTERVAL = 24 * 60 * 60 * 1000

    /**
     * Loads the saved templates and the selected template number on an IO coroutine and returns at
     * once. A caller that reads template1 to template3 or TEMPLATE_SELECTED_STATIC right after
     * this call may still see the earlier values. The templates come from the "mPreference" file,
     * while the number comes from the "com.example.gpscamera" file, even though both use the key
     * "templateselected".
     */
    fun gettingAndSettingSharedPref(context: Context){
        CoroutineScope(Dispatchers.IO).launch {
            val tempselected = getSavedObjectFromPreference(context,"mPreference","templateselected",
                TemplateSeleted::class.java)
            template1 = tempselected.temp1
            template2 = tempselected.temp2
            template3 = tempselected.temp3
            TEMPLATE_SELECTED_STATIC = getIntSharedPreference(context,"templateselected")
            // getIntSharedPreference yields 0 for a missing key, so 0 is mapped to template 1.
            if(TEMPLATE_SELECTED_STATIC == 0){
                TEMPLATE_SELECTED_STATIC = 1
            }
        }
    }

    /**
     * Deserialises the stored JSON with Gson. A missing key falls back to the JSON of three fresh
     * EnableLayoutKeys, so the caller always receives three template objects.
     */
    private fun getSavedObjectFromPreference(
        context: Context,
        preferenceFileName: String,
        preferenceKey: String,
        classType: Class<TemplateSeleted>
    ): TemplateSeleted {
// 1. Get SharedPreferences object
        val sharedPreferences = context.getSharedPreferences(preferenceFileName, Context.MODE_PRIVATE)
        val gson = Gson()
        val emptytemp1 = EnableLayoutKeys()
        val emptytemp2 = EnableLayoutKeys()
        val emptytemp3 = EnableLayoutKeys()
        val emptyTemplateSelected = TemplateSeleted(emptytemp1,emptytemp2,emptytemp3)
        // fromJson returns null for an empty string or a stored "null", which the elvis operator
        // turns into the empty templates.
        return gson.fromJson(
            sharedPreferences.getString(preferenceKey, gson.toJson(emptyTemplateSelected)),
            classType
        ) ?: emptyTemplateSelected
    }
    /**
     * registerForActivityResult must run before the activity reaches STARTED, or AndroidX throws
     * IllegalStateException, so this belongs in onCreate. A null activity sets the launcher to
     * null, and the result callback ignores every result.
     */
    fun setWriteSettingLauncher(activity: AppCompatActivity?) {
        writeSettingLauncher = activity?.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->

        }
    }
    /**
     * Records only whether media access is partial. If the first permission is granted, it stores
     * false. If the first is denied, the array has exactly three entries and the second is
     * granted, it stores true. Otherwise it writes nothing. With permissionImage on API 34,
     * granting only READ_MEDIA_VISUAL_USER_SELECTED stores true. The array must hold at least one
     * entry.
     */
    fun hasPermissions(context: Context, permissions:Array<String>) {
        if (ContextCompat.checkSelfPermission(context,permissions[0]) == PackageManager.PERMISSION_GRANTED) {
            saveLimitedAccess(context,false)
        }else if(permissions.size == 3){
            if (ContextCompat.checkSelfPermission(context,permissions[1]) == PackageManager.PERMISSION_GRANTED)
            saveLimitedAccess(context,true)
        }
    }

    /**
     * Stored in "MyPreferences", a file separate from the one the typed getters and setters below
     * use.
     */
    fun saveLimitedAccess(context: Context, value: Boolean) {
        val sharedPreferences = context.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putBoolean("limited_access", value)
        editor.apply() // Asynchronous save
    }

    /**
     * Reads false until saveLimitedAccess or hasPermissions has written the key.
     */
    fun getLimitedAccess(context: Context): Boolean {
        val sharedPreferences = context.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE)
        return sharedPreferences.getBoolean("limited_access", false)
    }
    /**
     * Uses the same "MyPreferences" file as saveLimitedAccess but a different key.
     */
    fun saveNoStoragePermission(context: Context, value: Boolean) {
        val sharedPreferences = context.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putBoolean("storage_access", value)
        editor.apply() // Asynchronous save
    }

    fun getNoStoragePermission(context: Context): Boolean {
        val sharedPreferences = context.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE)
        return sharedPreferences.getBoolean("storage_access", false)
    }

    /**
     * Shows the location and time of one photo in a bottom sheet. The inflated layout must contain
     * heading1, subheading1, datetime, copyimage and close_icon, or findViewById returns null and
     * the assignments throw.
     */
    fun DetailBottomSheet(activity: Activity, photosdata: PhotoData) {
        val dialogBtmSheet = BottomSheetDialog(activity, R.style.BootomSheetDialogTheme)
        val view = activity.layoutInflater?.inflate(R.layout.detail_bottom_sheet_layout, null)
        dialogBtmSheet.setContentView(view!!)
        dialogBtmSheet.show()
        view.findViewById<TextView>(R.id.heading1).text = photosdata.locationHighlight
        view.findViewById<TextView>(R.id.subheading1).text = photosdata.fullLocation
        view.findViewById<TextView>(R.id.datetime).text = photosdata.dateTime
        view.findViewById<ImageView>(R.id.copyimage).setOnClickListener {
            val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The copied text is the highlight, a newline, then the full location, for example
            // "A\nB" for highlight "A" and location "B".
            clipboard.setPrimaryClip(
                ClipData.newPlainText(
                    "Label for Clipboard",
                    "${photosdata.locationHighlight}\n${photosdata.fullLocation}"
                )
            )
            Toast.makeText(activity, "Text copied", Toast.LENGTH_SHORT).show()
        }
        view.findViewById<ImageView>(R.id.close_icon).setOnClickListener {
            dialogBtmSheet.dismiss()
        }
    }

    /**
     * Any exception while starting the chooser is swallowed, so a failure to share shows nothing
     * to the user.
     */
    fun shareApp(activity: Activity) {
        try {
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            shareIntent.putExtra(
                Intent.EXTRA_TEXT,
                "Best Geostamp app so far, try this out!\n" + "https://play.google.com/store/apps/details?id=com.geotag.gpscamera"
            )
            activity.startActivity(Intent.createChooser(shareIntent, " GeoStamp : GPS photo geotagging"))
        } catch (e: Exception) {
        }
    }

    /**
     * The mailto URI carries no address, and the recipient goes in EXTRA_EMAIL. ACTION_SENDTO with
     * a mailto scheme limits the chooser to apps that handle email.
     */
    fun sendFeedBack(context: Context, subject: String?, email: String, text: String?) {
        val emailIntent = Intent(Intent.ACTION_SENDTO)
        emailIntent.data = Uri.Builder().scheme("mailto").build()
        emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf<String>(email))
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
        emailIntent.putExtra(Intent.EXTRA_TEXT, text)
        context.startActivity(Intent.createChooser(emailIntent, "Send email..."))
    }
    /**
     * Returns without doing anything if any argument is null. The map type comes from the template
     * chosen by TEMPLATE_SELECTED_STATIC: 1 picks template1, 2 picks template2, and any other
     * value picks template3. A null template puts the text "null" into the request.
     */
    fun setMapImage(latitude: Double?, longitude: Double?, activity: Activity?,mapImageView: ImageView?) {
        if (activity == null || mapImageView == null || latitude == null || longitude == null) return

        // apiKey is a file-level copy taken once when the class loads, so it is refreshed from
        // RemoteConfig here whenever it is still null, and both copies are updated together.
        if (apiKey == null) {
            GOOGLE_MAP_API_KEY = RemoteConfig.getApiKeyid(activity)
            apiKey = GOOGLE_MAP_API_KEY
        }
        val mapType = when(TEMPLATE_SELECTED_STATIC){
            1 -> template1?.mapType
            2 -> template2?.mapType
            else -> template3?.mapType
        }
        // Builds a static map request centred on the coordinates at zoom 16 and 300 by 200 pixels.
        val mapUrl = "https://maps.googleapis.com/maps/api/staticmap?" +
                "center=$latitude,$longitude&zoom=16&size=300x200" +
                "&key=$apiKey&" +
                "maptype=$mapType"

        // The network and file work runs on an IO coroutine in GlobalScope, so it is not cancelled
        // when the activity finishes.
        GlobalScope.launch(Dispatchers.IO) {
            // Attempts a download only once and only when nothing is cached, and it clears the
            // flag first so that concurrent calls do not download again.
            if (new_hit_required && finalMapBitmap == null) {
                new_hit_required = false
                finalMapBitmap = downloadBitmapFromUrl(mapUrl)
            }

            // When the download fails, the last bitmap saved to app storage is used.
            if (finalMapBitmap == null) {
                finalMapBitmap = fetchLatestBitmap(activity, "latest_bitmap.png")
            }
            if (finalMapBitmap != null) {
                // The ImageView may only be touched on the main thread, while the PNG is written
                // from the IO thread after the post.
                activity.runOnUiThread { mapImageView.setImageBitmap(finalMapBitmap) }
                saveBitmap(activity, finalMapBitmap)
            }
        }
    }

    /**
     * Performs blocking network I/O, so it must not run on the main thread, where Android throws
     * NetworkOnMainThreadException. It returns null on any exception, or when BitmapFactory cannot
     * decode the response.
     */
    fun downloadBitmapFromUrl(urlString: String): Bitmap? {
        var inputStream: InputStream? = null
        var bitmap: Bitmap? = null
        try {
            val url = URL(urlString)
            val connection = url.openConnection() as HttpURLConnection
            connection.doInput = true
            connection.connect()

            inputStream = connection.inputStream
            bitmap = BitmapFactory.decodeStream(inputStream)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            inputStream?.close()
        }
        return bitmap
    }

    /**
     * Always writes to "latest_bitmap.png" in the app's private files directory, replacing the
     * previous file. For PNG, Bitmap.compress ignores the quality value of 100. I/O errors are
     * only printed.
     */
    fun saveBitmap(context: Context, bitmap: Bitmap?) {
        val file = File(context.filesDir, "latest_bitmap.png")
        if (file.exists()) {
            file.delete()
        }
        try {
            val fos = FileOutputStream(file)
            bitmap?.compress(Bitmap.CompressFormat.PNG, 100, fos)
            fos.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns null when the file is missing or cannot be decoded. setMapImage passes the same name
     * that saveBitmap writes.
     */
    fun fetchLatestBitmap(context: Context, fileName: String): Bitmap? {
        val file = File(context.filesDir, fileName)
        return if (file.exists()) {
            BitmapFactory.decodeFile(file.absolutePath)
        } else {
            null
        }
    }

    /**
     * Relies on the older activeNetworkInfo API, which returns null when no network is active. A
     * null context makes it report online.
     */
    fun isDeviceOnline(context: Context?): Boolean {
        if (context != null) {
            val connMgr = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connMgr.activeNetworkInfo
            return networkInfo != null && networkInfo.isConnected
        }
        return true
    }

    /**
     * NET_CAPABILITY_INTERNET means the network claims internet access, not that access has been
     * verified. No active network yields null capabilities and therefore false.
     */
    fun isInternetConnected(context: Context?): Boolean {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)

        return when {
            networkCapabilities == null -> {
                false
            }

            networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) -> {
                true
            }

            else -> {
                false
            }
        }
    }
    /**
     * POST_NOTIFICATIONS exists only from API 33; on older versions the system does not treat it
     * as a runtime permission.
     */
    val permissionNotification: String
        get() {
            return Manifest.permission.POST_NOTIFICATIONS
        }
    val permissionMicrophone: String
        get() {
            return Manifest.permission.RECORD_AUDIO
        }
    val permissionCamera: Array<String>
        get() {
            return arrayOf<String>(Manifest.permission.CAMERA)
        }

    fun getPermissionLocation(): Array<String> {
        return arrayOf<String>(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    /**
     * Chooses the media permissions by API level. API 34 and later returns three entries, with the
     * partial-access permission second, which is the shape hasPermissions checks for. API 33
     * returns two entries. Earlier versions return two entries built from WRITE_EXTERNAL_STORAGE.
     * Only the API 34 array has size three.
     */
    val permissionImage: Array<String>
        get() {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                arrayOf<String>(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED, Manifest.permission.READ_MEDIA_VIDEO
                )
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arrayOf<String>(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO
                )
            } else {
                arrayOf<String>(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            }
        }
    val isRPlus: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
    fun isMarshmallowPlus(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
    }
    /**
     * Prefers the usual primary-storage path when it exists on disk. Otherwise it falls back to
     * the external storage directory with any trailing slashes trimmed.
     */
    fun getInternalStoragePath(): String {
        var path = "/storage/emulated/0"
        if (File(path).exists()) {
            return path
        }
        path = Environment.getExternalStorageDirectory().absolutePath.trimEnd('/')
        return path
    }

    /**
     * Finds the MediaStore images row whose DATA column equals the file's absolute path and
     * returns its content URI. If no row matches and the file exists, it inserts a new row into
     * the collection that fits the extension. The extension check is case-sensitive, so ".JPG" or
     * an unknown extension gives null. A missing _ID column or a failed insert also gives null.
     * For example, a .mp4 file with no matching image row is inserted into the video collection.
     */
    fun getPhotoContentUri(context: Context, file: File): Uri? {
        var photoUri: Uri? = null
        val photoPath = file.absolutePath
        val projection = arrayOf<String?>(MediaStore.Images.Media._ID)

        val selection = MediaStore.Images.Media.DATA + "=? "
        val selectionArgs = arrayOf<String?>(photoPath)

        val cursor =
            context.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs, null)
        if (cursor != null && cursor.moveToFirst()) {
            val idColumnIndex = cursor.getColumnIndex(MediaStore.MediaColumns._ID)
            if (idColumnIndex < 0) {
                cursor.close()
                return null
            }
            // The ID is appended as text, for example ID 42 becomes the images collection URI
            // followed by "/42".
            val id = cursor.getInt(idColumnIndex)

            cursor.close()
            photoUri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + id)
        } else {
            cursor?.close()
            if (file.exists()) {
                val values = ContentValues()
                values.put(MediaStore.Images.Media.DATA, photoPath)

                // Pick the media collection from the file extension
                var newCollectionUri: Uri? = null
                if (photoPath.endsWith(".mp3")) {
                    newCollectionUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                } else if (photoPath.endsWith(".mp4")) {
                    newCollectionUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                } else if (photoPath.endsWith(".jpg") || photoPath.endsWith(".png") || photoPath.endsWith(".jpeg")) {
                    newCollectionUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                }
                if (newCollectionUri != null) {
                    try {
                        photoUri = context.contentResolver.insert(newCollectionUri, values)
                    } catch (e: Exception) {
                    }
                }
            }
        }
        return photoUri
    }

    /**
     * Runs the callback on a new raw thread and does not wait for it. The catch handles only an
     * Error thrown while starting the thread. An exception inside callback happens on the other
     * thread and is not caught here.
     */
    fun ensureBackgroundThread(callback: () -> Unit) {
        try {
            Thread {
                callback()
            }.start()
        } catch (e: java.lang.Error) {
        }
    }

    /**
     * Works like getPhotoContentUri but always searches and inserts in the video collection,
     * whatever the extension. Both arguments must be non-null, because the !! operators throw
     * otherwise. Unlike the photo version, a failed insert is not caught.
     */
    internal fun getVideoContentUri(context: Context?, file: File?): Uri? {
        var videoUri: Uri? = null
        val videoPath = file!!.absolutePath
        // and store it in MediaStore DB, so that the video will show up in the list of videos
        val projection = arrayOf<String?>(MediaStore.Video.Media._ID)

        val selection = MediaStore.Video.Media.DATA + "=? "
        val selectionArgs = arrayOf<String?>(videoPath)

        val cursor =
            context!!.contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs, null)
        if (cursor != null && cursor.moveToFirst()) {
            val idcolumn = cursor.getColumnIndex(MediaStore.MediaColumns._ID)
            if (idcolumn < 0) {
                cursor.close()
                return null
            }
            val id = cursor.getInt(idcolumn)

            cursor.close()
            videoUri = Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "" + id)
        } else {
            cursor?.close()
            if (file.exists()) {
                val values = ContentValues()
                values.put(MediaStore.Video.Media.DATA, file.absolutePath)
                videoUri = context.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)
            }
        }
        return videoUri
    }

    /**
     * The view must already be laid out. A width or height of 0 makes Bitmap.createBitmap throw
     * IllegalArgumentException.
     */
    fun getViewBitmap(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        canvas.save()
        return bitmap
    }

    /**
     * Goes through deltePhotos, so each path is resolved in the images collection.
     */
    @RequiresApi(Build.VERSION_CODES.R)
    fun deleteFileOrDirectory(filePaths: ArrayList<String>, activity: Activity?): Boolean {
        return deltePhotos(filePaths, activity)
    }

    /**
     * Collects the selected rows on an IO coroutine, deletes their paths as videos, then dismisses
     * the dialog and calls deleted() on the main thread. The dialog is shown from the calling
     * thread, so this must be called on the main thread. On Android 11 and later, deleted() runs
     * once the system request has been launched, before the user answers it.
     */
    @RequiresApi(Build.VERSION_CODES.R)
    fun deleteVideos(
        selectedItems: SparseBooleanArray?,
        activity: Activity?,
        mediaItems: ArrayList<MediaItem>?,
        deleted: () -> Unit,
    ) {
        val progressDialog = ProgressDialog(activity)
        progressDialog.setMessage("Deleting...")

        progressDialog.show()
        val coroutineScope = CoroutineScope(Dispatchers.IO)
        var selectCount = 0
        coroutineScope.launch {
            when (true) {
                (selectedItems != null && selectedItems.size() > 0) -> {
                    val selectedPositions: MutableList<Int> = ArrayList()
                    // Every key is taken, whatever boolean value it maps to.
                    for (i in 0..<selectedItems.size()) {
                        selectedPositions.add(
                            selectedItems.keyAt(
                                i
                            )
                        )
                    }
                    // Sorting and then reversing visits the positions from the highest to the
                    // lowest, for example keys 1, 4, 2 become 4, 2, 1.
                    Collections.sort(selectedPositions)
                    Collections.reverse(selectedPositions)
                    val pathsToDelete = ArrayList<String>()
                    for (position in selectedPositions) {
                        // A position beyond the end of mediaItems throws, and the catch skips that
                        // item.
                        try {
                            val mediaItem = mediaItems?.get(position)
                            if (mediaItem == null) continue
                            pathsToDelete.add(mediaItem.path)
                        } catch (_: Exception) {
                        }
                    }

                    delteVideos(pathsToDelete, activity)
                    selectCount = pathsToDelete.size
                }
                else -> {}
            }
            CoroutineScope(Dispatchers.Main).launch {
                progressDialog.dismiss()
                deleted()
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.R)
    fun delteVideos(filePaths: List<String>, activity: Activity?): Boolean {
        val urilist = ArrayList<Uri?>()
        val iterateFile = filePaths.iterator()
        while (iterateFile.hasNext()) {
            val filePath = iterateFile.next()

            val file = File(filePath)
            val uri = activity?.let { getVideoContentUri(it, file) }

            if (uri == null) {
                continue
            }

            urilist.add(uri)
        }
        var deletedSuccessfully = true
        try {
            if (isApiLevelAboveQ()) {
                val deleteRequest = activity?.contentResolver?.let {
                    MediaStore.createDeleteRequest(it, urilist)
                }

                // Video deletions use request code DELETEDVIDEOS so the activity can tell their result
                // apart from photo deletions.
                activity?.startIntentSenderForResult(deleteRequest?.intentSender, DELETEDVIDEOS, null, 0, 0, 0, null)
                activity?.contentResolver?.notifyChange(Uri.parse("content://media"), null)
            } else {
                deletedSuccessfully = true
                for (i in filePaths.indices) {
                    val file = File(filePaths[i])

                    if (file.delete()) {
                        activity?.contentResolver?.delete(
                            MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "_data=?",
                            arrayOf(
                                file.absolutePath
                            )
                        )
                    } else {
                        deletedSuccessfully = false
                    }
                }
            }
        } catch (e: Exception) {
        }
        return deletedSuccessfully
    }

    /**
     * Returns [free, total, used] for the app's Java heap as currently allocated, not device RAM.
     * For example, total 64 MB and free 20 MB give used 44 MB. If an exception occurs, used stays
     * -1.
     */
    fun getUsedMemorySize(): LongArray {
        var freeSize = 0L
        var totalSize = 0L
        var usedSize: Long = -1
        try {
            val runtime = Runtime.getRuntime()
            freeSize = runtime.freeMemory()
            totalSize = runtime.totalMemory()
            usedSize = totalSize - freeSize
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return longArrayOf(freeSize, totalSize, usedSize)
    }

    @RequiresApi(Build.VERSION_CODES.R)
    fun delteFolder(filePaths: List<String>, activity: Activity, filesOnly: Boolean, callback: () -> Unit): Boolean {
        var allSuccess = true
        val listItemsToDelete = ArrayList<String>()

        if (filesOnly) {
            for (filePath in filePaths) {
                val file = File(filePath)
                if (file.isDirectory) {
                    val files = file.listFiles()
                    if (files != null) {
                        for (childFile in files) {
                            if (!childFile.isDirectory) {
                                listItemsToDelete.add(childFile.path)
                            }
                        }
                    }
                }
            }
        } else {
            for (filePath in filePaths) {
                val file = File(filePath)
                if (file.isDirectory) {
                    val files = file.listFiles()
                    if (files != null) {
                        for (childFile in files) {
                            listItemsToDelete.add(childFile.path)
                        }
                    }
                }
            }
        }
        // When children were collected, their deletion result is not checked, so the method
        // returns true.
        if (listItemsToDelete.size >= 1) {
            deleteFileOrDirectory(listItemsToDelete, activity)
            listItemsToDelete.clear()
        } else {
            for (filePath in filePaths) {
                val file = File(filePath)
                // File.delete removes a directory only when it is empty.
                if (file.delete()) {
                    // Takes the last path segment, for example "Trip" from ".../My Gps
                    // Camera/Trip". If that folder was the stored selection, the selection is
                    // reset to the default name.
                    val filename = filePath.substring(filePath.lastIndexOf("/") + 1)

                    if (getSharedPreference(activity, DIRECTORYSELETED).equals(filename)) {
                        setSharedPreference(activity, DIRECTORYSELETED, DEFAULTDIRECTORY)
                    }
                } else {
                    allSuccess = false
                }
            }
        }
        callback()
        return allSuccess
    }

    /**
     * Returns DCIM/"My Gps Camera" on shared storage and creates it first if it is missing.
     */
    fun getDefaultDiretory(): File {
        val rootpath = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), DEFAULTDIRECTORY)
        if (!rootpath.exists()) {
            rootpath.mkdirs()
        }
        return rootpath
    }

    /**
     * A stored folder name other than the default resolves to a subfolder of the default
     * directory, for example "Trip" becomes DCIM/My Gps Camera/Trip, and the subfolder is created
     * if missing. With no stored name, or the default name, it returns the default directory
     * itself.
     */
    fun getSelectedFolderPath(context: Context): File {
        val selectedDirectory: String? = getSharedPreference(context, DIRECTORYSELETED)
        if (selectedDirectory != null && DEFAULTDIRECTORY != selectedDirectory) {
            val rootpath = File(getDefaultDiretory(), selectedDirectory)
            setSharedPreference(context, DIRECTORYSELETED, selectedDirectory)

            if (!rootpath.exists()) {
                rootpath.mkdirs()
            }
            return rootpath
        }

        return getDefaultDiretory()
    }

    /**
     * Lists only the subdirectories of the default directory. It returns null only when that path
     * is still missing or is not a directory after getDefaultDiretory has tried to create it.
     */
    fun getAllDirectoryUnderDefaultDirectory(): List<File>? {
        val rootPath = GpsUtils.getDefaultDiretory()
        if (rootPath.exists() && rootPath.isDirectory) {
            return (rootPath.listFiles()?.asList() ?: emptyList()).filter { it.isDirectory }
        }
        return null
    }

    /**
     * trimIndent removes the common leading indent of the template. The three memory lines call
     * getUsedMemorySize separately, so they come from three samples and need not add up.
     */
    fun getDeviceConfiguration(): String {
        return """
             Modal:-${Build.MODEL}
             Device:-${Build.DEVICE}
             Display:-${Build.DISPLAY}
             OS:-${System.getProperty("os.version")}
             API Level:-${Build.VERSION.SDK}
             product:-${Build.PRODUCT}
             Total memory:-${getUsedMemorySize()?.get(1)}
             Free memory:-${getUsedMemorySize()?.get(0)}
             Used memory:-${getUsedMemorySize()?.get(2)}
             
             """.trimIndent()
    }

    /**
     * Returns null when the key is absent, so callers can tell a missing key from a stored value.
     * All getters and setters named like this one share the "com.example.gpscamera" file.
     */
    fun getSharedPreference(ctx: Context, key: String?): String? {
        val PREFS_NAME = "com.example.gpscamera"
        val preference = ctx.getSharedPreferences(PREFS_NAME, MODE_PRIVATE)
        return if (preference.contains(key)) {
            preference.getString(key, "")
        } else {
            null
        }
    }

    fun setSharedPreference(ctx: Context, key: String?, value: String?) {
        val PREFS_NAME = "com.example.gpscamera"
        val preference = ctx.getSharedPreferences(PREFS_NAME, MODE_PRIVATE)
        val editor = preference.edit()
        editor.putString(key, value)
        editor.apply() // Asynchronous update
    }

    /**
     * Returns the _ID of the first row for the URI, closing the cursor through use. It throws
     * IllegalArgumentException when the query returns null or no rows.
     */
    private fun getImageId(resolver: ContentResolver, imageUri: Uri): Long {
        resolver.query(imageUri, arrayOf(MediaStore.Images.ImageColumns._ID), null, null, null)
            ?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val idColumnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns._ID)
                    return cursor.getLong(idColumnIndex)
                }
            }

        throw IllegalArgumentException("Image not found: $imageUri")
    }

    /**
     * Same lookup as the overload above, but an absent key returns defaultValue instead of null.
     */
    fun getSharedPreference(ctx: Context, key: String?, defaultValue: String?): String? {
        val PREFS_NAME = "com.example.gpscamera"
        val preference = ctx.getSharedPreferences(PREFS_NAME, MODE_PRIVATE)
        return if (preference.contains(key)) {
            preference.getString(key, "")
        } else {
            defaultValue
        }
    }

    fun setIntSharedPreference(ctx: Context, key: String?, value: Int) {
        val PREFS_NAME = "com.example.gpscamera"
        val preference = ctx.getSharedPreferences(PREFS_NAME, MODE_PRIVATE)
        val editor = preference.edit()
        editor.putInt(key, value)
        editor.apply() // Asynchronous update
    }

    /**
     * A null value returns early, so the previous entry for the key stays unchanged. With file
     * "mPreference" and key "templateselected" this writes what getSavedObjectFromPreference
     * reads.
     */
    fun saveObjectToSharedPreference(
        context: Context,
        preferenceFileName: String?,
        preferenceKey: String?,
        value: Any?
    ) {
        if (value == null) return

        val sharedPreferences =
            context.getSharedPreferences(preferenceFileName, Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        val valueGson = Gson().toJson(value)
        editor.putString(preferenceKey, valueGson)
        editor.apply() // Asynchronous update
    }

    /**
     * Returns 0 both for a missing key and for any Throwable, such as the key holding another
     * type, so callers cannot tell those cases from a stored 0.
     */
    fun getIntSharedPreference(ctx: Context, key: String?): Int {
        return try {
            val PREFS_NAME = "com.example.gpscamera"
            val preference = ctx.getSharedPreferences(PREFS_NAME, MODE_PRIVATE)
            if (preference.contains(key)) {
                preference.getInt(key, 0)
            } else {
                0
            }
        } catch (throwable: Throwable) {
            0

        }
    }

    fun setLongSharedPreference(ctx: Context, key: String?, value: Long) {
        val PREFS_NAME = "com.example.gpscamera"
        val preference = ctx.getSharedPreferences(PREFS_NAME, MODE_PRIVATE)
        val editor = preference.edit()
        editor.putLong(key, value)
        editor.apply() // Asynchronous update
    }

    /**
     * The fallback of 0 inside getLong is not used, because contains has already confirmed the
     * key.
     */
    fun getLongSharedPreference(ctx: Context, key: String?, defaultValue: Long): Long {
        val PREFS_NAME = "com.example.gpscamera"
        val preference = ctx.getSharedPreferences(PREFS_NAME, MODE_PRIVATE)
        return if (preference.contains(key)) {
            preference.getLong(key, 0)
        } else {
            defaultValue
        }
    }

    fun SetBooleanSharedPreference(ctx: Context, key: String?, value: Boolean) {
        val PREFS_NAME = "com.example.gpscamera"
        val preference = ctx.getSharedPreferences(PREFS_NAME, MODE_PRIVATE)
        val editor = preference.edit()
        editor.putBoolean(key, value)
        editor.apply() // Asynchronous update
    }

    /**
     * When the key holds a value of another type, getBoolean throws ClassCastException. The catch
     * logs it and returns defaultValue, leaving the stored value as it was.
     */
    fun GetBooleanSharedPreference(ctx: Context, key: String?, defaultValue: Boolean): Boolean {
        val PREFS_NAME = "com.example.gpscamera"
        val preference = ctx.getSharedPreferences(PREFS_NAME, MODE_PRIVATE)
        var returnValue = defaultValue
        try {
            returnValue = preference.getBoolean(key, returnValue)
        } catch (e: ClassCastException) {
            Log.e(
                "GetBooleanSharedPref",
                "Key '$key' is not a Boolean, resetting to default."
            )
        }
        return returnValue
    }

    /**
     * Deletes the selected photos and videos in one pass. Each selected position is resolved to a
     * content URI according to its MediaType. The dialog is shown and dismissed through
     * main-thread coroutines, while the lookups and deletions run on IO. With a null activity it
     * returns at once, and deleted() is not called.
     */
    fun deletePhotosVideos(
        selectedItems: SparseBooleanArray?,
        activity: Activity?,
        mediaItems: List<MediaItem?>?,
        deleted: () -> Unit,
    ) {
        if (activity == null) return

        val progressDialog = ProgressDialog(activity)
        // Show progress dialog on the main thread
        CoroutineScope(Dispatchers.Main).launch {
            progressDialog.setMessage("Deleting...")
            progressDialog.show()
        }

        CoroutineScope(Dispatchers.IO).launch {
            try {
                if (selectedItems != null && selectedItems.size() > 0) {
                    val selectedIndices = ArrayList<Int>()
                    // Keys are read in the SparseBooleanArray's ascending order, and every key is
                    // used regardless of its boolean value.
                    for (i in 0..<selectedItems.size()) {
                        selectedIndices.add(selectedItems.keyAt(i))
                    }

                    val uriList = ArrayList<Uri?>()
                    val pathList = ArrayList<String>()

                    for (position in selectedIndices) {
                        try {
                            val mediaItem = mediaItems?.get(position) ?: continue
                            val mediaFile = File(mediaItem.path)


                            val contentUri = if (mediaItem.type == MediaType.PHOTO) {
                                getPhotoContentUri(activity, mediaFile)
                            } else {
                                getVideoContentUri(activity, mediaFile)
                            }

                            // The URI and path are added together so that the same index refers to
                            // one item in both lists; the pre-Android 11 loop below depends on
                            // this.
                            if (contentUri != null) {
                                uriList.add(contentUri)
                                pathList.add(mediaFile.path)
                            }

                        } catch (_: Exception) {
                            // Skip this item if an error occurs
                        }
                    }


                    if (uriList.isNotEmpty()) {
                        if (isApiLevelAboveQ()) {
                            val deleteRequest = activity.contentResolver?.let {
                                MediaStore.createDeleteRequest(it, uriList)
                            }

                            // On Android 11 and later the system shows its own confirmation. The
                            // answer comes back to the activity's result callback under request
                            // code DELETEDPHOTOS, so the files may still exist when deleted() runs below.
                            deleteRequest?.intentSender?.let { activity.startIntentSenderForResult(it, DELETEDPHOTOS,null, 0, 0, 0, null) }
                            activity.contentResolver?.notifyChange(Uri.parse("content://media"), null)
                        } else {

                            for ((index, uri) in uriList.withIndex()) {
                                val file = File(pathList[index])

                                if (file.delete()) {
                                    // The collection is picked by whether the URI text contains
                                    // "images"; anything else is treated as video.
                                    activity.contentResolver?.delete(
                                        uri.toString().let { uriString ->
                                            when {
                                                uriString.contains("images") -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                                                else -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                                            }
                                        },
                                        "_data=?",
                                        arrayOf(file.absolutePath)
                                    )
                                }
                            }
                        }
                    }
                }
            } catch (ex: Exception) {

                Log.e("deletePhotosVideos","Error while deleting: ${ex.message}")
            }

            // Dismiss the dialog and invoke the callback on the main thread
            CoroutineScope(Dispatchers.Main).launch {
                // The check covers the case where the dialog is no longer showing when the dismiss
                // runs.
                if (progressDialog.isShowing) {
                    progressDialog.dismiss()
                }
                deleted()
            }
        }
    }
    /**
     * True from API 30 (Android 11) on, matching isRPlus; MediaStore.createDeleteRequest needs
     * that level.
     */
    fun isApiLevelAboveQ(): Boolean {
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.Q
    }
    enum class MediaType {
        PHOTO, VIDEO
    }

    /**
     * Each position in a selection refers to one element of a list of these; path is the file path
     * on disk.
     */
    data class MediaItem(val type: MediaType, val path: String, val duration: String)

    @RequiresApi(Build.VERSION_CODES.R)
    fun deltePhotos(filePaths: List<String>, activity: Activity?): Boolean {
        val urilist = ArrayList<Uri?>()
        val iterateFile = filePaths.iterator()
        while (iterateFile.hasNext()) {
            val filePath = iterateFile.next()

            val file = File(filePath)
            val uri = activity?.let { getPhotoContentUri(it, file) }

            if (uri == null) {
                continue
            }

            urilist.add(uri)
        }
        var deletedSuccessfully = true
        try {
            if (isApiLevelAboveQ()) {
                val deleteRequest = activity?.contentResolver?.let {
                    MediaStore.createDeleteRequest(it, urilist)
                }

                // The outcome is decided later in the system dialog, so this branch always returns
                // true. Request code DELETEDPHOTOS is shared with deletePhotosVideos.
                activity?.startIntentSenderForResult(deleteRequest?.intentSender, DELETEDPHOTOS,null, 0, 0, 0, null)
                activity?.contentResolver?.notifyChange(Uri.parse("content://media"), null)
            } else {
                deletedSuccessfully = true
                for (i in filePaths.indices) {
                    val file = File(filePaths[i])

                    if (file.delete()) {
                        activity?.contentResolver?.delete(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_data=?",
                            arrayOf(
                                file.absolutePath
                            )
                        )
                    } else {
                        deletedSuccessfully = false
                    }
                }
            }
        } catch (_: java.lang.Exception) {
        }
        return deletedSuccessfully
    }

    /**
     * FLAG_GRANT_READ_URI_PERMISSION lets the receiving player read a content URI owned by this
     * app. Failures such as no matching player are swallowed.
     */
    fun openVideoInExternalPlayer(activity: Activity, videoUri: Uri) {
        try {
            val videoIntent = Intent(Intent.ACTION_VIEW)
            videoIntent.setDataAndType(videoUri, "video/*")
            videoIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            activity.startActivity(videoIntent)
        } catch (_: java.lang.Exception) {
        }
    }

    fun sharePhotos(
        selectedItems: SparseBooleanArray?,
        activity: Activity?,
        mediaItems: List<MediaItem?>?,
        shared: () -> Unit,
    ) {
        GlobalScope.launch(Dispatchers.Main) {
            var uriList: ArrayList<Uri?>? = null
            withContext(Dispatchers.IO) {
                when (true) {
                    (selectedItems != null && selectedItems.size() > 0) -> {
                        val arrayListPath = ArrayList<String>()
                        for (i in 0..<selectedItems.size()) {
                            // A null mediaItems list or a null entry skips that position.
                            val mediaItem = mediaItems?.get(selectedItems.keyAt(i)) ?: continue
                            arrayListPath.add(mediaItem.path)
                        }
                        uriList = getPhotosUri(activity, arrayListPath)
                    }
                    else -> {}
                }
            }
            shared()
            when (true) {
                (uriList != null && uriList!!.size > 0) -> {
                    val sendIntent = Intent()
                    sendIntent.setAction(Intent.ACTION_SEND_MULTIPLE)
                    sendIntent.setType("image/*")
                    sendIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uriList)
                    sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    if (activity != null) {
                        activity.startActivity(Intent.createChooser(sendIntent, "Sharing Photos"))
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Uses the "com.geotag.gpscamera.fileprovider" authority, which must match the provider
     * declared for the app. FileProvider throws IllegalArgumentException for a file outside its
     * configured paths. With a null context, each list entry is null.
     */
    fun getPhotosUri(context: Context?, arrayListPath: ArrayList<String>): ArrayList<Uri?> {
        val uriList = ArrayList<Uri?>()
        var uri: Uri? = null
        for (i in arrayListPath.indices) {
            val file = File(arrayListPath[i])
            if (context != null) {
                uri = FileProvider.getUriForFile(context, "com.geotag.gpscamera.fileprovider", file)
            }
            uriList.add(uri)
        }
        return uriList
    }

    /**
     * A non-null activity counts as alive until it is destroyed, even while it is finishing.
     */
    fun getActivityIsAlive(activity: Activity?): Boolean {
        return activity != null && !activity.isDestroyed
    }

    /**
     * Returns "" when the package is not found. The versionName itself may be null.
     */
    fun getAppVersionName(context: Context): String? {
        try {
            return context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            return ""
        }
    }
}

/**
 * Initialised once from GpsUtils.GOOGLE_MAP_API_KEY when this file's class loads. Later changes to
 * that field reach it only through setMapImage, which assigns both.
 */
var apiKey = GpsUtils.GOOGLE_MAP_API_KEY

const val VERSION_CODE_FOR_VIDEO_PLAYER=351
const val TIMER_STATE = "TIMER_STATE"

/**
 * Three flash modes numbered 0 to 2.
 */
const val FLASH_OFF = 0
const val FLASH_ON = 1
const val FLASH_AUTO = 2

const val CAMERA_PERMISSION = 34
const val LOCATION_PERMISSION_REQUEST_CODE = 0x6F

const val STATE_INIT = 0
const val STATE_PREVIEW = 1
const val STATE_PICTURE_TAKEN = 2
const val STATE_WAITING_LOCK = 3
const val STATE_WAITING_PRECAPTURE = 4
const val STATE_WAITING_NON_PRECAPTURE = 5
const val STATE_RECORDING = 8

const val FRESH_USER = "FRESH_USER"


const val SD_CARD_PATH = "sd_card_path"
const val SD_TREE_URI = "tree_uri"
const val OTG_REAL_PATH = "otg_real_path"
const val KEY_OTG_PARTITION = "otg_partition"

/**
 * Matches a volume path such as "/storage/1A2B-3C4D": the /storage/ prefix, then two groups of
 * four letters or digits joined by a hyphen.
 */
const val SD_OTG_PATTERN = "^/storage/[A-Za-z0-9]{4}-[A-Za-z0-9]{4}$"

/**
 * The same volume ID form as SD_OTG_PATTERN without the /storage/ prefix, for example "1A2B-3C4D".
 */
const val SD_OTG_SHORT = "^[A-Za-z0-9]{4}-[A-Za-z0-9]{4}$"

/**
 * Same file name that setMapImage and saveBitmap use as string literals.
 */
const val FILE_NAME = "latest_bitmap.png"

/**
 * The photo and video delete requests use these two request codes, which differ by one so that the
 * activity's result handler can tell the two apart.
 */
const val DELETEDPHOTOS=94_03_40
const val DELETEDVIDEOS=94_03_41
