/*
 * Paging source for notifications, keyed by 1-based page number. Each load requests the given
 * page, or page 1 when there is no key, using the load size as the limit. It returns a Page with
 * neighbouring keys and a count of items before it. A result that is not a DataState becomes an
 * Error.
 */
package notifications.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.coroutines.pages.NotificationCountFetcher
import app.notifications2.Notification
import app.notifications2.Notifications
import state.DataState
import app.prefs.unboxInt

class NotificationsPagingSource(
    private val getNotificationsUseCase: NotificationCountFetcher
): PagingSource<Int, Notification>() {

    /**
     * Derives the refresh key from the page closest to the anchor: a prevKey of 2 gives 3, and a
     * first page with nextKey 2 gives 1.
     */
    override fun getRefreshKey(state: PagingState<Int, Notification>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.let { closestPage ->
                closestPage.prevKey?.plus(1) ?: closestPage.nextKey?.minus(1)
            }
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Notification> {
        val params2 = params
        val page = params2.key ?: 1
        val limit = params2.loadSize

        val results = getNotificationsUseCase.fetchNotifications(page, limit)
        if (results !is DataState<*>) {
            return LoadResult.Error(Exception())
        }
        // The data inside a DataState is assumed to be Notifications; any other type makes this
        // cast throw.
        val data = results.data as Notifications

        val prevPage = getPrevKey(page)
        // nextKey becomes null once page reaches totalPages (page 5 of 5), which ends appending;
        // prevKey is null on page 1, which ends prepending.
        val nextPage = getNextKey(page, data.totalPages)
        // itemsBefore is the previous page number times the limit; page 3 with a limit of 20 gives
        // 2 * 20 = 40.
        val itemCount = getPrevKey(page).unboxInt() * limit

        return LoadResult.Page(
            data = data.notifications,
            prevKey = prevPage,
            nextKey = nextPage,
            itemsBefore = itemCount
        )
    }

    // predicting the next page number
    private fun getNextKey(page: Int, totalPages: Int) =
        if (page >= totalPages) null else page + 1

    // predicting previous page number
    private fun getPrevKey(page: Int) = if (page <= 1) null else page - 1

}
