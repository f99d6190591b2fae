/*
 * Turns each value it receives into one PagingSource.LoadResult.Page and emits it to downStream,
 * with dataType picking both the payload and the paging source it is read against: 0 reads a
 * ValsaLinList through ScoresPagingSource, 1 maps AthleticsScorePage scores through
 * QuestionPagingSource's mapper, and any other value maps FormsList forms through
 * SearchPagingSource's mapper. Each branch derives its keys the same way from currentKey and the
 * page's totalPages.
 */
package app.repository

import androidx.paging.PagingSource
import app.pririlor.suspendwrappers.QuestionPagingSource
import app.model2.ValsaLinList
import app.prefs.Resource
import app.prefs.unboxInt
import app.search.SearchPagingSource
import formmodels.FormsList
import kotlinx.coroutines.flow.FlowCollector
import athleticsmodels.AthleticsScorePage

class ScoresCollector(
    private val downStream: FlowCollector<PagingSource.LoadResult<Int, Any>>,
    private val pagingSource: PagingSource<Int, Any>,
    private val currentKey: Int,
    private val loadParams: PagingSource.LoadParams<Int>,
    private val dataType: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (dataType == 0) {
            // These casts are unchecked, so a dataType that does not match the paging source or
            // the emitted value throws ClassCastException, and a Resource whose data is null
            // throws NullPointerException at the !!.
            val data = value as Resource<ValsaLinList>
            val articles = data.data!!.elements
            // nextKey is null once currentKey reaches totalPages, so key 3 of 3 pages ends the
            // feed while key 2 asks for 3. itemsBefore is the previous key, passed through
            // unboxInt, times loadSize.
            downStream.emit(
                PagingSource.LoadResult.Page(
                    data = articles as List<Any>,
                    prevKey = (pagingSource as ScoresPagingSource).previousPage(currentKey),
                    nextKey = if (currentKey < data.data!!.totalPages) {
                        currentKey.plus(1)
                    } else {
                        null
                    },
                    itemsBefore = (pagingSource.previousPage(currentKey)).unboxInt() * loadParams.loadSize
                )
            )
        } else if (dataType == 1) {
            val data = value as Resource<AthleticsScorePage>
            val page = data.data!!

            // Unlike dataType 0, these scores go through the source's mapper before being paged.
            val schedules = (pagingSource as QuestionPagingSource).mapper.mappedData(page.scores)

            downStream.emit(
                PagingSource.LoadResult.Page(
                    data = schedules,
                    prevKey = pagingSource.previousPage(currentKey),
                    nextKey = if (currentKey < page.totalPages) {
                        currentKey.plus(1)
                    } else {
                        null
                    },
                    itemsBefore = (pagingSource.previousPage(currentKey)).unboxInt() * loadParams.loadSize
                )
            )
        } else {
            val data = value as Resource<FormsList>
            val schedules = (pagingSource as SearchPagingSource).mapper.mappedData(data.data!!.forms)

            downStream.emit(
                PagingSource.LoadResult.Page(
                    data = schedules,
                    prevKey = pagingSource.previousPageNumber(currentKey),
                    nextKey = if (currentKey < data.data!!.totalPages) {
                        currentKey.plus(1)
                    } else {
                        null
                    },
                    itemsBefore = (pagingSource.previousPageNumber(currentKey)).unboxInt() * loadParams.loadSize
                )
            )
        }
    }
}
