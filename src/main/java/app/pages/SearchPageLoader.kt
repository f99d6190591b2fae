package app.pages

import app.data.fetch.StaffDirectoryRepository
import app.repository2.SchoolSyncManager
import responses.isNoneResponse
import result.NoneState
import result.Result
import result.Success

class SearchPageLoader(
    private val repository: StaffDirectoryRepository,
    private val currentSectionUseCase: SchoolSyncManager
) {
    /**
     * Same flow as PageLoader, but filtered by the search query; groupId may be null.
     */
    suspend fun searchPages(searchQuery: String, groupId: Long?, page: Int): Result {
        val schoolId = currentSectionUseCase.awaitSchoolFeed().schoolId
        val directoryResult = repository.dataSource.fetchDirectory(searchQuery, groupId, page, schoolId)

        return if (directoryResult.isNoneResponse()) {
            NoneState()
        } else {
            Success((directoryResult as app.news2.SuccessResponse).value)
        }
    }
}
