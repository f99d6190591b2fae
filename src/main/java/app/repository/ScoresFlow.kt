package app.repository

import androidx.paging.PagingSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The loaded states of [upstream] turned into pages by [ScoresCollector]; [dataType] picks the
 * payload as there.
 */
class ScoresFlow(
    private val upstream: Flow<Any?>,
    private val pagingSource: PagingSource<Int, Any>,
    private val currentKey: Int,
    private val loadParams: PagingSource.LoadParams<Int>,
    private val dataType: Int,
) : Flow<PagingSource.LoadResult<Int, Any>> {
    override suspend fun collect(collector: FlowCollector<PagingSource.LoadResult<Int, Any>>) {
        upstream.collect(ScoresCollector(collector, pagingSource, currentKey, loadParams, dataType))
    }
}
