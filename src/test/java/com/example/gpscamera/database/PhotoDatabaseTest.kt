/*
 * Checks the Room photo table under Robolectric: a PhotoData row inserted through the DAO comes
 * back equal when looked up by its file path.
 */
package com.example.gpscamera.database

import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PhotoDatabaseTest {

    @Test
    fun storesPhotoDataByItsPath() = runBlocking {
        val dao = PhotoDatabase.getDatabase(RuntimeEnvironment.getApplication()).photoDao()
        val data = PhotoData("/DCIM/My Gps Camera/a.jpg", "Main Street", "1 Main Street, Town", "01/02/2026 10:00")
        dao.insert(data)
        assertEquals(data, dao.getPhotoData(data.filePath))
        // b.jpg was never inserted, so the lookup by that path finds no row.
        assertNull(dao.getPhotoData("/DCIM/My Gps Camera/b.jpg"))
    }
}
