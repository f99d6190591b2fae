package app.events

import app.events2.EventRepository
import responses.isSuccess
import responses.value
import result.NoneState
import result.Result
import result.Success
import schools.CurrentSchoolUseCase

/**
 * Loads one page of events for the school returned by the current-school feed, turning a failed
 * repository response into NoneState instead of throwing.
 */
class SectionEventsLoader(
    private val eventsRepository: EventRepository,
    private val currentSectionUseCase: CurrentSchoolUseCase,
) : EventsLoader {
    override suspend fun loadEvents(
        categoryId: Long?,
        query: String,
        pageNumber: Int,
        pageSize: Int,
    ): Result =
        currentSectionUseCase.awaitSchoolFeed().schoolId.let {
            eventsRepository.fetchEvents(
                schoolId = it,
                categoryId = categoryId,
                query = query,
                pageNumber = pageNumber,
                pageSize = pageSize,
            )
        }.let { response ->
            if (response.isSuccess()) Success(response.value) else NoneState()
        }
}
