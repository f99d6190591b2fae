package com.branelor.media.events.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import app.events.EventItem
import com.branelor.palmsc.R

public class EventsFragmentDirections private constructor() {

    /** Opens an event's details, with the event, a feed id (0: none) and whether it came from a feed. */
    private data class ActionEventsToEventDetails(
        public val event: EventItem,
        public val feedId: Long,
        public val fromFeed: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.action_events_to_event_details

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putParcelable("event", this.event)
                result.putLong("feedId", this.feedId)
                result.putBoolean("fromFeed", this.fromFeed)
                return result
            }
    }

    public companion object {
        public fun actionEventsToEventDetails(event: EventItem, feedId: Long, fromFeed: Boolean): NavDirections =
            ActionEventsToEventDetails(event, feedId, fromFeed)
    }
}
