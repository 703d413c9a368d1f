/*
 * Process-wide Room database for photo rows, built lazily on first request and then shared through
 * getDatabase.
 */
package com.example.gpscamera.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [PhotoData::class], version = 1, exportSchema = false)
abstract class PhotoDatabase : RoomDatabase() {
    abstract fun photoDao(): PhotoDao

    companion object {
        @Volatile
        private var INSTANCE: PhotoDatabase? = null

        fun getDatabase(context: Context): PhotoDatabase {
            return INSTANCE ?: synchronized(this) {
                // Rechecks under the lock, so a thread that waited does not build a second
                // database.
                INSTANCE?.let { return it }
                // Using the application context keeps the singleton from holding on to the
                // caller's context.
                val instance = Room.databaseBuilder(
                    context.applicationContext,
                    PhotoDatabase::class.java,
                    "photo_database"
                ).build()
                INSTANCE = instance
                instance
            }
        }
    }
}
