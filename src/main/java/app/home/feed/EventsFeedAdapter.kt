/*
 * Shows a list of events followed by one trailing see-all row, and gives every row binding the
 * home view model. The item count is one more than the list, and the position equal to the list
 * size gets the see-all layout id. That id then picks the holder type when rows are created. Only
 * event rows receive an item on bind; the see-all row works from the view model alone.
 */
package app.home.feed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.app.databinding.EventsHomeFeedListItemBinding
import app.app.databinding.EventsHomeFeedSeeAllItemBinding
import com.branelor.app.home.ui.HomeViewModel
import com.branelor.palmsc.R
import app.events.EventItem
class EventsFeedAdapter(
    private val viewModel: HomeViewModel,
    private val itemList: List<EventItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemViewType(position: Int): Int {
        // With 3 events, positions 0 to 2 are events and position 3 is see-all.
        return if (position == itemList.size) {
            R.layout.events_home_feed_see_all_item
        } else {
            R.layout.events_home_feed_list_item
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == R.layout.events_home_feed_see_all_item){
            SeeAllViewHolder(
                EventsHomeFeedSeeAllItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ).apply {
                    viewModel = this@EventsFeedAdapter.viewModel
                }
            )
        } else {
            EventViewHolder(
                EventsHomeFeedListItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ).apply {
                    viewModel = this@EventsFeedAdapter.viewModel
                }
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The see-all holder is skipped, so itemList is never indexed at its size here.
        if (holder is EventViewHolder) {
            holder.binding.also {
                it.item = itemList[position]
            }
        }
    }

    // One extra row at the end for the "see all" item
    override fun getItemCount() = itemList.size+1
}
