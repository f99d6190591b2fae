/*
 * Creates ClassworkPagingSource instances for the paged classwork list, passing along the shared
 * mapper and repository.
 */
package rooms.classwork

import com.branelor.rooms.streams.provider.domain.StreamFilter
import app.classwork.list.StreamPostMapper
import app.assignment.ui.Descriptor
import app.documents.paging.DataSourceFactory
import com.branelor.rooms.streams.provider.domain.StreamList
import app.streams.mapping.TranslationRepository

class ClassworkPagingSourceFactory(
        private val mapper: StreamPostMapper,
        private val repository: TranslationRepository
) : DataSourceFactory<StreamList, Descriptor>() {
    /**
     * Read on each createDataSource call, so a change applies only to sources created afterwards.
     */
    var filter: StreamFilter = StreamFilter.FILTER_CREATED

    /**
     * The filter's enum name fills the source's courseId parameter.
     */
    override fun createDataSource() = ClassworkPagingSource(
        mapper,
        repository,
        filter.name
    )
}
