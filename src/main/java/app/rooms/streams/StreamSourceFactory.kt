/*
 * Creates a StreamPageSource for the paging framework, passing it the shared mapper, the
 * repository and the current listType.
 */
package app.rooms.streams

import app.documents.paging.DataSourceFactory
import app.documents.paging.PagedDataSource
import app.streams.mapping.TranslationRepository
import app.classwork.list.StreamPostMapper
import app.streams.model.StreamPostUi
import com.branelor.rooms.streams.provider.domain.StreamList
import app.streams.model.StreamListType

class StreamSourceFactory(
    val mapper: StreamPostMapper,
    val repository: TranslationRepository
) : DataSourceFactory<StreamList, StreamPostUi>() {

    /**
     * Read only when a source is created, so a change affects later sources, not ones already
     * built.
     */
    var listType: StreamListType = StreamListType.ALL_POSTS

    override fun createDataSource(): PagedDataSource<StreamList, StreamPostUi> = StreamPageSource(
        repository,
        mapper,
        listType
    )
}
