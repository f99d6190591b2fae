package datasource

import app.coroutines2.DiningLoader
import diningpaging.DiningPagingSource
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Makes the dining paging sources for the picked menu query ([selectedId], all when null), keeping
 * the current one in [tertiary] so a new pick can invalidate it.
 */
class DiningMenuItemDataSourceFactory(private val repository: DiningLoader) {
    var selectedId: Long? = null
    val tertiary = MutableStateFlow<DiningPagingSource?>(null)

    fun create(): DiningPagingSource = DiningPagingSource(repository, selectedId).also { tertiary.value = it }
}
