/*
 * Supplies pages of stream posts to the paging base class. createLoad starts a
 * StreamListContinuation flow for each page request, filtered by listType. itemsOf maps each
 * fetched StreamList through the mapper, keyOf yields the token for the next page, and positionOf
 * reports the total count. prepareItems then swaps link attachments' file names for resolved
 * titles.
 */
package app.rooms.streams

import com.branelor.rooms.streams.provider.domain.StreamFilter
import com.branelor.rooms.streams.provider.domain.StreamList
import com.branelor.rooms.streams.provider.domain.StreamType

import app.documents.paging.PagedDataSource

import app.streams.mapping.StreamListContinuation
import app.streams.mapping.TranslationRepository

import app.classwork.list.StreamPostMapper

import app.prefs.Resource
import kotlinx.coroutines.flow.Flow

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
) : PagedDataSource<StreamList, StreamPostUi>() {

    override fun positionOf(data: StreamList): Int = data.totalCount

    override fun itemsOf(data: StreamList): List<StreamPostUi> = data.streamList.map {
        mapper.toStreamPostUi(it)
    }

    override fun keyOf(data: StreamList): String = data.nextPageToken

    /**
     * The cast is unchecked because generic types are erased at runtime, so a mismatched element
     * type surfaces only where values are later used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createLoad(loadSize: Int, key: String): Flow<Resource<Any>> {
        return when (listType) {
            // ALL_POSTS asks for published posts with 0; every other list type passes a stream
            // type name with 1 instead.
            StreamListType.ALL_POSTS -> StreamListContinuation(
                repository,
                key,
                loadSize,
                StreamFilter.FILTER_PUBLISHED.name,
                0
            ).stateFlow as Flow<Resource<Any>>

            else -> StreamListContinuation(
                repository, key, loadSize, getStreamType(listType), 1
            ).stateFlow as Flow<Resource<Any>>
        }
    }

    /**
     * Assessments pass through unchanged, while assignment and announcement attachments of
     * category LINK get their fileName replaced by resolveLinkTitle(url). Any other attachment
     * keeps its name.
     */
    override suspend fun prepareItems(items: List<StreamPostUi>): List<StreamPostUi> = items.map { streamPostUi ->
        when (streamPostUi) {
            is AssessmentItem -> streamPostUi
            is AssignmentItem -> streamPostUi.copy(attachments = streamPostUi.attachments.map {
                it.copy(fileName = if (it.category == FileType.LINK) resolveLinkTitle(it.url) else it.fileName)
            })
            is AnnouncementStreamUi -> streamPostUi.copy(attachments = streamPostUi.attachments.map {
                it.copy(fileName = if (it.category == FileType.LINK) resolveLinkTitle(it.url) else it.fileName)
            })
        }
    }

    private fun getStreamType(screenRoomStreamType: StreamListType): String {
        return when (screenRoomStreamType) {
            // Only ANNOUNCEMENTS maps to a concrete stream type; any other non-ALL_POSTS type
            // falls back to the unspecified one.
            StreamListType.ANNOUNCEMENTS -> StreamType.STREAM_TYPE_ANNOUNCEMENT.name
            else -> StreamType.STREAM_TYPE_UNSPECIFIED.name
        }
    }
}
