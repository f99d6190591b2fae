/*
 * Fetches one page of a school's events from the API and converts the reply into a Response. Any
 * thrown exception, non-success HTTP status or missing body becomes
 * Error(UnknownFailure.INSTANCE). Otherwise the raw entries are mapped into Event values and
 * wrapped in Success with paging metadata.
 */
package app.events2

import app.events.api.EventsApi
import dining.api.MenusPaginationHolder
import pagination.toPagingMeta
import models.Event
import models.EventsPage
import result.states.Error
import result.states.Response
import result.Success
import result.states.UnknownFailure

class EventRepository(
    private val api: EventsApi,
    private val mapper: MenusPaginationHolder,
) {
    suspend fun fetchEvents(
        schoolId: Long,
        categoryId: Long?,
        query: String,
        pageNumber: Int,
        pageSize: Int,
    ): Response<EventsPage> {
        val response = try {
            api.fetchEvents(schoolId, categoryId, query, pageNumber, pageSize)
        } catch (e: Exception) {
            // This return leaves the whole function, not just the try expression, and the
            // exception itself is discarded.
            return Error(UnknownFailure.INSTANCE)
        }
        return if (!response.isSuccessful) {
            Error(UnknownFailure.INSTANCE)
        } else {
            val body = response.body() ?: return Error(UnknownFailure.INSTANCE)

            // A null event list becomes an empty list, so paging is still built with a count of 0.
            // Missing fields default to 0, "" or false, and formattedStart/formattedEnd fill both
            // the date and the display-time fields.
            val events = body.events?.map {
                Event(
                    id = it.id ?: 0,
                    title = it.title.orEmpty(),
                    location = it.venue.orEmpty(),
                    description = it.description.orEmpty(),
                    allDay = it.allDay ?: false,
                    startDate = it.formattedStart.orEmpty(),
                    endDate = it.formattedEnd.orEmpty(),
                    lat = it.latitude.orEmpty(),
                    long = it.longitude.orEmpty(),
                    displayTimeSingleStart = it.formattedStart.orEmpty(),
                    displayTimeSingleEnd = it.formattedEnd.orEmpty(),
                )
            } ?: emptyList()

            // The paging metadata is given the number of events mapped from this response and the
            // requested pageSize, not the total count across pages.
            Success(EventsPage(events, body.meta.toPagingMeta(events.size, pageSize)))
        }
    }
}
