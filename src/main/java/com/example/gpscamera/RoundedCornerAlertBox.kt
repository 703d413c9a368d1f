/*
 * Builds the permission-denied dialog in onCreate: it picks a title and message from requestCode,
 * fills the layout and wires two buttons. Both buttons dismiss the dialog, and only "Yes" goes on
 * to openSetting. openSetting then either defers to the hosting PermissionActivity or starts the
 * system app-details page itself.
 */
package com.example.gpscamera

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.Window
import android.widget.TextView

/**
 * Shown when a permission was denied: says why the app needs it and offers to open the app's page
 * in system settings, where it can still be granted. requestCode tells which permission: camera
 * 101, location 102, storage 104 (PermissionActivity), microphone 105, notifications 106
 * (MainActivity).
 */
class RoundedCornerAlertBox(private val activity: Activity, private val requestCode: Int) :
    Dialog(activity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestWindowFeature has to run before setContentView, or the platform throws once
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.rounded_corner_alert_box)
        // The layout draws its own rounded card.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Unlisted codes, 106 included, get the notification message; 105 and the fallback have no
        // title, so the title view is hidden.
        val (title, message) = when (requestCode) {
            101 -> R.string.camera_permission to R.string.access_the_camera_for_photos_and_videos_stored_on_your_android_device
            102 -> R.string.location_permission to R.string.allow_device_loaction_permission
            104 -> R.string.storage_permission to R.string.please_allow_storage_permission
            105 -> null to R.string.allow_device_mic_permission
            else -> null to R.string.allow_device_notification_permission
        }
        findViewById<TextView>(R.id.tvTitle)?.let { titleView ->
            if (title != null) titleView.setText(title) else titleView.visibility = View.GONE
        }
        findViewById<TextView>(R.id.tvSubTitle)?.setText(message)

        // "Yes" takes the user to the settings page.
        findViewById<View>(R.id.yes_button)?.setOnClickListener {
            // Dismissing first closes the dialog before the settings screen takes over.
            dismiss()
            openSetting()
        }
        findViewById<View>(R.id.close_btn)?.setOnClickListener {
            // Close only dismisses; the permission stays denied.
            dismiss()
        }
    }

    /**
     * PermissionActivity opens the settings through its own launcher, so it re-reads the grants
     * when the user comes back; other screens just open the page.
     */
    private fun openSetting() {
        if (activity is PermissionActivity) {
            activity.openSetting()
        } else {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            // The data is a package: URI naming this app, which the app-details screen needs to
            // open this app's page.
            intent.data = Uri.fromParts("package", activity.packageName, null)
            activity.startActivity(intent)
        }
    }
}
