package datasource

import app.coroutines2.DiningLoader
import diningpaging.DiningPagingSource

/** Makes the dining paging sources for the picked menu query, keeping the current one. */
class DiningMenuItemDataSourceFactory(private val repository: DiningLoader) {
    var queryId: Long? = null
    var pagingSource: DiningPagingSource? = null

    fun create(): DiningPagingSource = DiningPagingSource(repository, queryId).also { pagingSource = it }
}
