package app.documents.paging

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

/**
 * Creates the paged sources of one list and keeps the latest one, so its load states can be
 * observed and it can be retried or invalidated.
 */
abstract class DataSourceFactory<Data : Any, Item : Any> : DataSource.Factory<String, Item>() {

    val sourceLiveData = MutableLiveData<PagedDataSource<Data, Item>>()

    abstract fun createDataSource(): PagedDataSource<Data, Item>

    final override fun create(): DataSource<String, Item> =
        createDataSource().also { sourceLiveData.postValue(it) }
}
