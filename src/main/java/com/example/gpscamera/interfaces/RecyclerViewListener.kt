/*
 * Callback for a list item click, given an Int for the item.
 */
package com.example.gpscamera.interfaces

interface RecyclerViewListener {
    fun onRecyclerviewItemclicked(clickedItem: Int)
}
