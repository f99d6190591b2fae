/*
 * Room DAO that makes the local schools table match the server list, with schools matched by id.
 */
package app.sync2

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.notifications.entity.SchoolEntity

@Dao
interface SchoolSyncer {

    // Deletes stored schools missing from the API list, then stores the API list.
    suspend fun refreshSchools(apiSchools: List<SchoolEntity>) {
        val dbSchools = getDbSchools()
        // Each stored school is checked against the whole API list; an empty API list removes all
        // stored schools.
        val removedSchools = dbSchools.filter { dbSchool -> apiSchools.none { it.id == dbSchool.id } }

        deleteSchools(removedSchools)
        // REPLACE updates schools that already exist and adds new ones.
        insertSchools(apiSchools)
    }

    @Query("select * from schools")
    suspend fun getDbSchools(): List<SchoolEntity>

    @Delete
    suspend fun deleteSchools(schools: List<SchoolEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSchools(schools: List<SchoolEntity>)

}
