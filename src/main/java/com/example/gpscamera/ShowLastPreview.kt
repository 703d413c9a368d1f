/*
 * Loads lastPhotoVideoPath into lastPreview; does nothing if binding or view is null.
 */
package com.example.gpscamera

fun MainActivity.showLastPreview() {
    this.binding?.lastPreview?.let {
        loadUri(it, lastPhotoVideoPath)
    }
}
