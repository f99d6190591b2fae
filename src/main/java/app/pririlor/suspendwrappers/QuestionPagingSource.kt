/*
 * Pages athletics scores by page number for a comma-joined id filter and an optional filter type.
 * Each load builds a pager for the requested page and size and turns its first success state into
 * the page result. Any exception becomes LoadResult.Error.
 */
package app.pririlor.suspendwrappers

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.athletics.api.AthleticsDataSource
import app.athletics.api.AthleticsScorePager
import app.mappers.AthleticsMapper
import app.prefs.SuccessState
import app.repository.ScoresFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first

class QuestionPagingSource(
    val repository: AthleticsDataSource,
    val mapper: AthleticsMapper,
    val filterIds: String,
    val filterType: String?
) : PagingSource<Int, Any>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        try {
            // A null key, as on the first load, starts paging at page 1.
            val filterPage = params.key ?: 1
            val response = AthleticsScorePager(
                    repository, params.loadSize, filterIds, filterType, filterPage).stateFlow
            @Suppress("UNCHECKED_CAST")
            return ScoresFlow(response.filterIsInstance<SuccessState<*>>(), this, filterPage, params, 1).first()
        } catch (e: Exception) {
            return LoadResult.Error(e)
        }
    }

    /**
     * Page 1 or lower has no previous page, so 1 gives null and 3 gives 2.
     */
    fun previousPage(page: Int): Int? = if (page <= 1) null else page - 1

    // Refresh around the page closest to the anchor: next after its previous key, else before its next key.
    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        return state.anchorPosition?.let { state.closestPageToPosition(it)?.run { prevKey?.plus(1) ?: nextKey?.minus(1) } }
    }
}
