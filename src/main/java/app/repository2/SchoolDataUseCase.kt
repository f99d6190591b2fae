package app.repository2

import app.flow.IndexedFlow
import app.pages.fetch.FetchStreamCoroutine
import app.pages.fetch.LanguageRepository
import fetchresult.FetchResult
import kotlinx.coroutines.flow.flow
import result.Result
import resultext.isSuccess

class SchoolDataUseCase(
    val schoolId: Long,
    val repository: LanguageRepository,
    val kind: Int
) : SchoolDataSource {

    override fun observeSchool(): IndexedFlow {
        return IndexedFlow(flow(FetchStreamCoroutine(repository, schoolId, null)), 8)
    }

    override suspend fun fetchSchool(): Result {
        // Kind 0 reads items fresh; every other value, including negatives, reads the cached
        // items.
        val response = when (kind) {
            0 -> repository.getItems(schoolId)
            else -> repository.getCachedItems(schoolId)
        }

        // Only a success response is cast to FetchResult.Success; any other response becomes
        // NoneState, so callers never see the failure detail.
        return if (response.isSuccess()) Success((response as FetchResult.Success).data)
        else NoneState()
    }

    override suspend fun updateLanguages(data: List<Any>): Result {
        // The save result is ignored, so this always reports Success.
        repository.saveItems(data)
        return Success(Unit)
    }

    override suspend fun updateSchoolStatus(id: Long, active: Boolean) {
        repository.updateItems(id, active)
    }
}
