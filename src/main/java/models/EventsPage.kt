package models

import com.branelor.api.models.PagingMeta

/** One page of events, with the page count of the list. */
data class EventsPage(
    val events: List<Event>,
    val meta: PagingMeta,
) {
    val totalPages: Int
        get() = meta.totalPages
}
