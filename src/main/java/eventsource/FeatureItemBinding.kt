package eventsource

import app.events.EventMapper
import app.events.EventsLoader
import app.events.paging.EventsPagingSource

/**
 * Makes the events paging sources for the picked date and filter, keeping the current one so a
 * change of either can invalidate it.
 */
class FeatureItemBinding(
    private val getEventsUseCase: EventsLoader,
    private val mapper: EventMapper,
) {
    var selectedDate: String? = null
    var filterId: Long? = null
    var pagingSource: EventsPagingSource? = null

    fun create(): EventsPagingSource =
        EventsPagingSource(getEventsUseCase, mapper, selectedDate, filterId).also { pagingSource = it }
}
