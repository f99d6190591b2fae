package app.rooms.streams

import com.branelor.rooms.streams.provider.domain.StreamFilter
import com.branelor.rooms.streams.provider.domain.StreamList
import com.branelor.rooms.streams.provider.domain.StreamType

import app.documents.paging.PagedDataSource

import app.streams.mapping.StreamListContinuation
import app.streams.mapping.TranslationRepository

import app.classwork.list.StreamPostMapper

import pt.Flow

import attachment.FileType

import app.streams.model.AnnouncementStreamUi
import app.streams.model.AssessmentItem
import app.streams.model.AssignmentItem
import app.streams.model.StreamListType
import app.streams.model.StreamPostUi

import app.core.common.resolveLinkTitle

class StreamPageSource(
    val repository: TranslationRepository,
    val mapper: StreamPostMapper,
    val listType: StreamListType
) : PagedDataSource() {

    /**
     * The position is the page's totalCount, not the index of an item within the page.
     */
    override fun getPosition(item: Any): Int = (item as StreamList).totalCount

    /**
     * A page whose streamList is null yields an empty item list instead of failing.
     */
    override fun getItems(page: Any): List<Any> = (page as StreamList).streamList?.map {
        mapper.toStreamPostUi(it)
    } ?: emptyList()

    override fun getKey(data: Any): String = (data as StreamList).nextPageToken

    override fun createLoad(loadSize: Int, key: String): Flow<*> {
        // ALL_POSTS requests the published filter with 0 as the last argument. Every other list
        // type passes a stream type name with 1.
        return when (listType) {
            StreamListType.ALL_POSTS -> StreamListContinuation(
                repository,
                key,
                loadSize,
                StreamFilter.FILTER_PUBLISHED.name,
                0
            ).flow

            else -> StreamListContinuation(
                repository, key, loadSize, getStreamType(listType), 1
            ).flow
        }
    }

    /**
     * Each item must be a StreamPostUi or the cast throws. Assessments pass through unchanged.
     */
    override fun prepareItems(items: List<Any>): List<StreamPostUi> = items.map { streamPostUi ->
        when (streamPostUi as StreamPostUi) {
            is AssessmentItem -> streamPostUi
            is AssignmentItem -> streamPostUi.copy(attachments = streamPostUi.attachments.map {
                // Only LINK attachments get a title resolved from their URL. Other attachments
                // keep their own title.
                it.copy(title = if (it.category == FileType.LINK) it.url.resolveLinkTitle() else it.title)
            })
            is AnnouncementStreamUi -> streamPostUi.copy(attachments = streamPostUi.attachments.map {
                it.copy(title = if (it.category == FileType.LINK) it.url.resolveLinkTitle() else it.title)
            })
        }
    }

    /**
     * Any list type other than ANNOUNCEMENTS maps to the unspecified stream type.
     */
    private fun getStreamType(screenRoomStreamType: StreamListType): String {
        return when (screenRoomStreamType) {
            StreamListType.ANNOUNCEMENTS -> StreamType.STREAM_TYPE_ANNOUNCEMENT.name
            else -> StreamType.STREAM_TYPE_UNSPECIFIED.name
        }
    }
}
