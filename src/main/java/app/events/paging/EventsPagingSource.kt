/*
 * Loads event items page by page for Paging, with page numbers as keys starting at 1. load asks
 * the loader for one page of the requested size, maps it, and builds a Page whose previous key is
 * one lower and whose next key stops at the loader's total page count; any non-Success result
 * becomes an error. getRefreshKey picks a key near the last viewed position so that a refresh
 * reloads around it.
 */
package app.events.paging

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import app.events.EventItem
import app.events.EventMapper
import app.events.EventsLoader
import app.prefs.unboxInt
import result.Success

class EventsPagingSource(
    val getEventsUseCase: EventsLoader,
    val mapper: EventMapper,
    val filter: String?,
    val ownerId: Long?
) : PagingSource<Int, EventItem>() {

    override fun getRefreshKey(state: PagingState<Int, EventItem>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        val page = state.closestPageToPosition(anchorPosition)
        // A closest page with prevKey 2 gives 3; a first page has no prevKey, so its nextKey 2
        // gives 1.
        return page?.prevKey?.plus(1) ?: page?.nextKey?.minus(1)
    }

    fun getPreviousKey(page: Int): Int? {
        return if (page > 1) page - 1 else null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, EventItem> {
        val page = params.key ?: 1
        val eventsPagingHolder = getEventsUseCase.loadEvents(ownerId, filter.orEmpty(), page, params.loadSize)

        return when (eventsPagingHolder) {
            is Success -> {
                val pageEvents = eventsPagingHolder.result!!.events
                val events = mapper.mapEvents(pageEvents)

                LoadResult.Page(
                    data = events,
                    prevKey = getPreviousKey(page),
                    nextKey = if (page < eventsPagingHolder.result!!.totalPages) page + 1 else null,
                    itemsBefore = (getPreviousKey(page)).unboxInt() * params.loadSize
                )
            }
            else -> LoadResult.Error(Exception())
        }
    }
}
