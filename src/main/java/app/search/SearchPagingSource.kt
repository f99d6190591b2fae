/*
 * Pages form search results for one search string, mapping each repository item through the mapper
 * and keying pages by 1-based page number.
 */
package app.search

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.core.FormsRepository
import xt.DiningFeedMapper
import model.FormV2Item
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class SearchPagingSource(
    private val repository: FormsRepository,
    val mapper: DiningFeedMapper,
    private val search: String,
) : PagingSource<Int, FormV2Item>() {

    private fun Int.previousPageNumber(): Int? {
        // Only pages above 1 have a previous page, so 3 gives 2 and 1 gives null.
        return takeIf { it > 1 }?.minus(1)
    }

    /** The page before [page], or null for the first page. */
    @JvmName("previousPage")
    fun previousPageNumber(page: Int): Int? = page.previousPageNumber()

    override fun getRefreshKey(state: PagingState<Int, FormV2Item>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // The refresh key is the anchor's page, worked out from its neighbours: prevKey 2
            // gives 3, or if prevKey is null, nextKey 4 gives 3.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, FormV2Item> {
        return try {
            val pageNumber = params.key ?: 1
            repository.getSearchResult(
                pageSize = params.loadSize,
                pageNumber = pageNumber,
                search = search,
            ).map {
                // A failed repository result becomes an empty list, which loads as an empty page
                // with no next key. Only the first emission of the flow is used.
                it.getOrNull()?.map { it }.orEmpty()
            }.map { items ->
                val list = items.map { item -> mapper.mapResponse(item) }
                val previousPageNumber = pageNumber.previousPageNumber()

                // A page shorter than loadSize, for example 7 items when 20 were requested, is
                // treated as the last page.
                LoadResult.Page(
                    data = list,
                    prevKey = if (previousPageNumber != 0) previousPageNumber else null,
                    nextKey = if (list.isEmpty()) null else if (list.size >= params.loadSize) pageNumber + 1 else null,
                )
            }.first()
        } catch (ex: Exception) {
            LoadResult.Error(ex)
        }
    }
}
