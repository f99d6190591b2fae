/*
 * Fetches one page of the staff directory for the school that SchoolSyncManager resolves,
 * suspending until that school is known. Any non-Success result becomes NoneState, and a success
 * is rewrapped in a new Success.
 */
package app.pages

import app.data.fetch.StaffDirectoryRepository
import app.repository2.SchoolSyncManager
import result.NoneState
import result.Result
import result.Success

class PageLoader(
    private val repository: StaffDirectoryRepository,
    private val currentSectionUseCase: SchoolSyncManager
) {
    suspend fun fetchPage(groupId: Long?, page: Int, pageSize: Int): Result<*> {
        val schoolId = currentSectionUseCase.awaitSchoolFeed().id
        val directoryResult = repository.fetchDirectoryPage(page, pageSize, schoolId, groupId)

        return if (directoryResult !is Success<*>) {
            NoneState()
        } else {
            Success(directoryResult.result)
        }
    }
}
