/*
 * Room queries that save and fetch photo rows keyed by file path.
 */
package com.example.gpscamera.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface PhotoDao {
    /**
     * A row with the same filePath replaces the old one, since it is the key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Throws(Exception::class)
    suspend fun insert(photoData: PhotoData)

    /**
     * Returns null when no row matches.
     */
    @Query("SELECT * FROM photo_data_table WHERE filePath = :filePath")
    suspend fun getPhotoData(filePath: String): PhotoData?
}
