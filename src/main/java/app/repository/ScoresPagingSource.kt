package app.repository

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.bumptech.glide.e_2
import valsalin.ValsaLinDependencies
import valsalin.ScoresRequest
import flows.WrappedFlow

class ScoresPagingSource(
    val repository: ValsaLinDependencies, val type: Long?,
    val time: Long
) : PagingSource<Int, Any>() {
    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        return state.anchorPosition?.let {
            state.closestPageToPosition(it)?.let { classsectionListItem ->
                classsectionListItem.prevKey?.let {
                    // Refresh reloads the anchored page: the key after its previous page, or
                    // failing that, the key before its next page.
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
            val scores = ScoresRequest(repository, time, type, page, params.loadSize).flow
            return e_2.v(
                ScoresFlow(WrappedFlow(scores, 3), this, page, params, 0)
            ) as LoadResult<Int, Any>
        } catch (exception: Exception) {
            // Any failure while building the load becomes an Error result instead of being thrown
            // to the paging library.
            return LoadResult.Error(exception)
        }
    }
}
