package app.pririlor.suspendwrappers

import androidx.room.RoomSQLiteQuery
import flowops.MappedFlow
import forms.FormsPageRequest
import forms.FormsRepository
import paging.LoadParams
import paging.LoadResult
import paging.LoadResultError
import paging.PagingSource
import paging.PagingState
import pagingflows.PageResultFlow

class QuestionPagingSource(
    val repository: FormsRepository,
    val mapper: RoomSQLiteQuery,
    val filterIds: String,
    val filterType: String?
) : PagingSource<Int, Any>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        try {
            // Pages are 1-based; a null key means the first load.
            val filterPage = params.key ?: 1
            val response = FormsPageRequest(
                    repository, params.loadSize, filterIds, filterType, filterPage).flow
            @Suppress("UNCHECKED_CAST")
            return com.bumptech.glide.e_2.v(
                PageResultFlow(MappedFlow(response, 26), this, filterPage, params, 1)
            ) as LoadResult<Int, Any>
        } catch (e: Exception) {
            // Any exception becomes an error result instead of escaping load.
            return LoadResultError(e)
        }
    }

    /**
     * Page 1 has no previous page, so 1 or below gives null; page 3 gives 2.
     */
    fun previousPage(page: Int): Int? = if (page <= 1) null else page - 1

    // Refresh around the page closest to the anchor: next after its previous key, else before its next key.
    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        // With prevKey 2 this gives 3; with only nextKey 4 it gives 3; no anchor gives null.
        return state.anchorPosition?.let { state.closestPageToPosition(it)?.run { prevKey?.plus(1) ?: nextKey?.minus(1) } }
    }
}
