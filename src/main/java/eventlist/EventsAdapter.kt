package eventlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import app.core.common.formatDateOnly
import app.events.EventItem
import app.ui.diff.ItemDiffCallback
import com.branelor.media.events.ui.EventsViewModel
import com.branelor.palmsc.R

/**
 * The paged events of the selected date; a tap on a row selects its event, which opens its
 * details.
 */
class EventsAdapter(
    private val viewModel: EventsViewModel,
    val recyclerView: RecyclerView
) : PagingDataAdapter<EventItem, EventsAdapter.EventViewHolder>(ItemDiffCallback<EventItem>(25)) {

    class EventViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val date: TextView = view.findViewById(R.id.tv_event_date)
        val title: TextView = view.findViewById(R.id.tv_event_title)
        val time: TextView = view.findViewById(R.id.tv_event_time)
        val location: TextView = view.findViewById(R.id.tv_event_location)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventViewHolder =
        EventViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.events_list_item, parent, false))

    override fun onBindViewHolder(holder: EventViewHolder, position: Int) {
        // Paged items can be null placeholders; those rows are left unbound.
        val event = getItem(position) ?: return
        holder.date.text = event.startDate.formatDateOnly()
        holder.title.text = event.title
        holder.time.text = event.time
        holder.location.text = event.location
        holder.location.visibility = if (event.location.isEmpty()) View.GONE else View.VISIBLE
        holder.itemView.setOnClickListener { viewModel.selectEvent(event.id) }
    }
}
