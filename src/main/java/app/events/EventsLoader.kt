package app.events

import models.EventsPage
import result.Result

/** Loads a page of events of the selected section. */
interface EventsLoader {
    suspend fun loadEvents(categoryId: Long?, query: String, pageNumber: Int, pageSize: Int): Result<EventsPage>
}
