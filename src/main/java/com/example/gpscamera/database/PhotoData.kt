/*
 * One Room row per photo file path, keeping location texts and date-time as plain strings.
 */
package com.example.gpscamera.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "photo_data_table")
data class PhotoData(
    @PrimaryKey(autoGenerate = false)
    val filePath: String,
    val locationHighlight: String,
    val fullLocation: String,
    val dateTime: String
)
