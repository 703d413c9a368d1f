/*
 * Small Activity helpers. One shows a bottom sheet asking for an update and closes the whole task
 * unless the user accepts. One checks that an activity exists and is not destroyed, and one runs a
 * block on the main thread.
 */
package com.example.gpscamera.inappupdate

import android.app.Activity
import android.view.LayoutInflater
import com.example.gpscamera.R
import com.example.gpscamera.databinding.UpdateRequiredViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

fun Activity.updateRequired(callBack: () -> Unit) {
    // Stays true unless the user chooses to update, so closing the sheet exits the app
    var exitOnClose: Boolean = true

    val binding = UpdateRequiredViewBinding.inflate(LayoutInflater.from(this))

    val updateDialog: BottomSheetDialog =
        BottomSheetDialog(this, R.style.CustomBottomSheetDialogTheme)
    updateDialog.setContentView(binding.root)

    updateDialog.show()

    updateDialog.setOnDismissListener {
        if (exitOnClose) {
            this.finishAffinity()
        }
    }

    updateDialog.setOnCancelListener {
        if (exitOnClose) {
            this.finishAffinity()
        }
    }

    binding.closeBtn.setOnClickListener {
        this.finishAffinity()
    }

    binding.updateBtn.setOnClickListener {
        // The flag must be cleared before dismiss, because dismiss fires the dismiss listener
        // above, which would otherwise finish the task.
        exitOnClose = false
        callBack.invoke()
        updateDialog.dismiss()
    }
}

fun getActivityIsAlive(activity: Activity?): Boolean {
    return activity != null && !activity.isDestroyed
}

fun uiThread(callback: () -> Unit) {
    // Each call makes a new scope that nothing keeps or cancels, and launch on Dispatchers.Main
    // posts the block rather than running it inline.
    CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
        callback.invoke()
    }
}
