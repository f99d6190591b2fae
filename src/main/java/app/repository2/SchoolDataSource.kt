package app.repository2

import kotlinx.coroutines.flow.Flow
import domain.School
import result.Result

/** The organization's schools (or, for kind 0, its languages). */
interface SchoolDataSource {
    fun observeSchool(): Flow<Any?>

    suspend fun fetchSchool(): Result<List<School>>

    suspend fun updateLanguages(data: List<Any>): Result<Unit>

    suspend fun updateSchoolStatus(id: Long, active: Boolean)
}
