/*
 * A list adapter for live feed items. It inflates live_feed_list_item into a LiveFeedViewHolder
 * and binds each item with a RETRY_LOAD_ACTION built around this adapter. Items count as the same
 * when their ids match and as unchanged when they are equal. A changed item with the same id is
 * therefore rebound in place.
 */
package app.livefeed.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.livefeed.model.LiveFeed
import com.branelor.app.ui.base.AssignmentListAdapter
import com.branelor.app.ui.base.FeedItemAction
import app.ui.diff.ItemDiffCallback
import com.branelor.palmsc.R

class LiveFeedAdapter(private val viewModel: LiveFeedViewModel) : AssignmentListAdapter(DIFF_CALLBACK) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder only ever creates LiveFeedViewHolder.
        val holder = holder as LiveFeedViewHolder
        // A null item at this position is not bound, so the holder keeps whatever it showed
        // before.
        getItem(position)?.let { holder.bind(it, FeedItemAction.RETRY_LOAD_ACTION(this)) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.live_feed_list_item, parent, false)
        return LiveFeedViewHolder(view)
    }

    companion object {
        /**
         * The first lambda tests identity by id. The trailing lambda tests content with full
         * equality.
         */
        private val DIFF_CALLBACK = ItemDiffCallback<LiveFeed>(
            { oldItem, newItem -> oldItem.id == newItem.id },
        ) { oldItem, newItem -> oldItem == newItem }
    }
}
