/*
 * Callback receiving the path and name of a clicked folder.
 */
package com.example.gpscamera.interfaces

interface folderClickAdapter {
    fun folderItemClicked(path: String, folderName: String)
}
