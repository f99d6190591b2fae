/*
 * Pages a feed by key: each load builds a ValsaLinPagingSource for the page, keeps only the
 * SuccessState values of its stateFlow, and returns the first result that ScoresFlow makes from
 * them with data type 0. Any exception becomes LoadResult.Error, including the one first() throws
 * when the flow completes without an element.
 */
package app.repository

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.prefs.SuccessState
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import valsalin.ValsaLinDependencies
import valsalin.ValsaLinPagingSource

class ScoresPagingSource(
    val repository: ValsaLinDependencies, val type: Long?,
    val time: Long
) : PagingSource<Int, Any>() {
    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        return state.anchorPosition?.let {
            state.closestPageToPosition(it)?.let { classsectionListItem ->
                classsectionListItem.prevKey?.let {
                    // The page nearest the anchor is reloaded: a prevKey of 2 gives 3, and with no
                    // prevKey a nextKey of 4 also gives 3.
                    it + 1
                } ?: classsectionListItem.nextKey?.let { it - 1 }
            }
        }
    }

    /** Returns the key of the page before [page], or null for the first page. */
    fun previousPage(page: Int) = if (page <= 1) null else page - 1

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        try {
            // Start refresh at page 1 if undefined.
            val page = params.key ?: 1
            val scores = ValsaLinPagingSource(repository, time, type, page, params.loadSize).stateFlow
            return ScoresFlow(scores.filterIsInstance<SuccessState<*>>(), this, page, params, 0).first()
        } catch (exception: Exception) {
            return LoadResult.Error(exception)
        }
    }
}
