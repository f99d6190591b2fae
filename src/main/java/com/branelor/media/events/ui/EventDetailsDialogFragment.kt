package com.branelor.media.events.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import app.core.common.formatDateOnly
import app.events.EventItem
import com.branelor.palmsc.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * An event's details, the destination of the events list's action_events_to_event_details: its
 * title, date, time, place and description from the "event" argument.
 */
class EventDetailsDialogFragment : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.event_details_dialog_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        @Suppress("DEPRECATION")
        val event = requireArguments().getParcelable<EventItem>("event") ?: return
        view.findViewById<TextView>(R.id.tv_event_details_title).text = event.title
        view.findViewById<TextView>(R.id.tv_event_details_date).text = event.startDate.formatDateOnly()
        view.findViewById<TextView>(R.id.tv_event_details_time).apply { text = event.time; isVisible = event.time.isNotEmpty() }
        view.findViewById<TextView>(R.id.tv_event_details_location).apply { text = event.location; isVisible = event.location.isNotEmpty() }
        view.findViewById<TextView>(R.id.tv_event_details_description).text = event.description
    }
}
