/*
 * Searches the staff directory by query for the school that SchoolSyncManager resolves, suspending
 * until it is known. Any non-Success result becomes NoneState, and a success is rewrapped in a new
 * Success.
 */
package app.pages

import app.data.fetch.StaffDirectoryRepository
import app.repository2.SchoolSyncManager
import result.NoneState
import result.Result
import result.Success

class SearchPageLoader(
    private val repository: StaffDirectoryRepository,
    private val currentSectionUseCase: SchoolSyncManager
) {
    suspend fun searchPages(searchQuery: String, groupId: Long?, page: Int): Result<*> {
        val schoolId = currentSectionUseCase.awaitSchoolFeed().id
        val directoryResult = repository.fetchDirectory(searchQuery, groupId, page, schoolId)

        return if (directoryResult !is Success<*>) {
            NoneState()
        } else {
            Success(directoryResult.result)
        }
    }
}
