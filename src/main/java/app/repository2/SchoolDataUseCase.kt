/*
 * Serves the schools of one schoolId from a LanguageRepository, mapping repository responses into
 * Result values or DataState. The kind value picks the source for one-shot fetches, while
 * observeSchool always streams through fetchStream.
 */
package app.repository2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import state.DataState
import app.pages.fetch.LanguageRepository
import app.pages.fetch.fetchStream
import domain.School
import result.NoneState
import result.Result
import result.Success
import result.isSuccess

class SchoolDataUseCase(
    val schoolId: Long,
    val repository: LanguageRepository,
    val kind: Int
) : SchoolDataSource {

    // A successful load is passed on as DataState with the schools; a failed one as NoneState.
    override fun observeSchool(): Flow<Any?> {
        return repository.fetchStream(schoolId).map { response ->
            if (response is Success<*>) DataState(response.result) else NoneState()
        }
    }

    /**
     * Any failed response becomes NoneState, so callers lose the failure detail.
     */
    override suspend fun fetchSchool(): Result<List<School>> {
        val response = when (kind) {
            // Only kind 0 reads getItems; every other value, such as 1 or -1, reads
            // getCachedItems.
            0 -> repository.getItems(schoolId)
            else -> repository.getCachedItems(schoolId)
        }

        // The cast assumes a successful repository response always carries a List of School.
        @Suppress("UNCHECKED_CAST")
        return if (response.isSuccess()) Success((response as Success<List<School>>).result)
        else NoneState()
    }

    override suspend fun updateLanguages(data: List<Any>): Result<Unit> {
        // The result of saveItems is not inspected, so this always reports Success.
        repository.saveItems(data)
        return Success(Unit)
    }

    override suspend fun updateSchoolStatus(id: Long, active: Boolean) {
        repository.updateItems(id, active)
    }
}
