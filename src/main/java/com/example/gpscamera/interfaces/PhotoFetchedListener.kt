/*
 * Callback that receives the fetched photo URIs as one list.
 */
package com.example.gpscamera.interfaces

import android.net.Uri

interface PhotoFetchedListener {
    fun photoFetched(photos: List<Uri>)
}
