/*
 * Loads the first page for a thread attachments source, sending each success to the paging
 * callback and every state to stateLiveData.
 */
package app.documents.paging

import app.prefs.SuccessState
import load.LoadParams
import paging.InitialCallback

internal suspend fun ThreadAttachmentsDataSource.initialLoadCoroutine(
    params: LoadParams,
    callback: InitialCallback) {
    // params.key must be a Number, or the cast throws ClassCastException.
    val itemId = (params.key as Number).toInt()
    val itemCount = params.requestedLoadSize
    return results(
        itemCount,
        itemId
    )
        .collect {
            if (it is SuccessState<*>) {
                val list = itemsOf(it.data)
                val key = keyOf(it.data)
                callback.onResult(key, list)
            }
            stateLiveData.postValue(it)
        }
}
