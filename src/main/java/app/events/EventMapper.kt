package app.events

import models.Event

/** Maps the events of a page to list items. */
class EventMapper {
    fun mapEvents(events: List<Event>): List<EventItem> = events.map { event ->
        EventItem(
            id = event.id,
            feedId = null,
            title = event.title,
            description = event.description,
            location = event.location,
            allDay = event.allDay,
            startDate = event.startDate,
            endDate = event.endDate,
            // All-day events show no time; others show their start and end time.
            time = if (event.allDay) "" else "${event.displayTimeSingleStart} - ${event.displayTimeSingleEnd}",
            latitude = event.lat,
            longitude = event.long,
        )
    }
}
