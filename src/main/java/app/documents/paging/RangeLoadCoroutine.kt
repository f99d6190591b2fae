/*
 * Loads a later page as page 1 at a third of the requested size; collectLatest drops handling of a
 * state once a newer one arrives.
 */
package app.documents.paging

import kotlinx.coroutines.flow.collectLatest
import page.PageParams
import paging.PageCallback

internal suspend fun ThreadAttachmentsDataSource.rangeLoadCoroutine(
    params: PageParams,
    callback: PageCallback
) {
    val itemId = 1
    // Integer division: a requested size of 20 asks for 6 items.
    val itemCount = params.requestedLoadSize / 3
    results(
        itemCount,
        itemId
    )
        .collectLatest { state ->
            loadStateCoroutine(params, callback, state)
        }
}
