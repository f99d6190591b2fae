/*
 * Fetches a page of events for the school of the current feed, passing the caller's category,
 * query and paging through unchanged.
 */
package app.events

import app.events2.EventRepository
import app.repository2.FeedRepository
import models.EventsPage
import result.NoneState
import result.Result
import result.Success
import result.isSuccess

class SectionEventsLoader(
    private val eventsRepository: EventRepository,
    private val currentSectionUseCase: FeedRepository,
) : EventsLoader {
    override suspend fun loadEvents(
        categoryId: Long?,
        query: String,
        pageNumber: Int,
        pageSize: Int,
    ): Result<EventsPage> =
        currentSectionUseCase.awaitSchoolFeed().id.let {
            // The awaited feed's id becomes the school id. A successful response is rewrapped as a
            // new Success, and any other outcome, whatever failure details it carried, becomes
            // NoneState.
            eventsRepository.fetchEvents(
                schoolId = it,
                categoryId = categoryId,
                query = query,
                pageNumber = pageNumber,
                pageSize = pageSize,
            )
        }.let { response ->
            if (response.isSuccess()) Success((response as Success<EventsPage>).result) else NoneState()
        }
}
