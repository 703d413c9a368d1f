/*
 * Callback for media scanning: once per path with its URI, once with all paths.
 */
package com.example.gpscamera.interfaces

import android.net.Uri

interface ScannerListener {
    fun allComplete(paths: Array<String>)
    fun oneComplete(path: String, uri: Uri)
}
