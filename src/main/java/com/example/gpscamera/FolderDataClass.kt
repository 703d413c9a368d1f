package com.example.gpscamera

/**
 * One row of the folder list: the folder's path, how many files it holds, when it was last
 * changed and its display name.
 */
class FolderDataClass(
    var path: String,
    var no_of_files: Int,
    var modified_date: String,
    var dir_name: String
)
