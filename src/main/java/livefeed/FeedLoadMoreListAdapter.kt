package livefeed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.livefeed.model.LiveFeed
import app.livefeed.ui.LiveFeedViewHolder
import com.branelor.app.livefeed.ui.LiveFeedViewModel
import com.branelor.palmsc.R

/**
 * The live feed's rows (live_feed_list_item), page by page as the paged list loads them; the last
 * load's state is kept in [networkState].
 */
class FeedLoadMoreListAdapter(private val viewModel: LiveFeedViewModel) :
    PagedListAdapter<LiveFeed, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    var networkState: Any? = null
        private set

    fun setNetworkState(state: Any?) {
        networkState = state
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        LiveFeedViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.live_feed_list_item, parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A null item, such as a placeholder, is left unbound; a tapped image is not opened here.
        getItem(position)?.let { (holder as LiveFeedViewHolder).bind(it) { _, _ -> } }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<LiveFeed>() {
            override fun areItemsTheSame(oldItem: LiveFeed, newItem: LiveFeed) = oldItem.feedId == newItem.feedId
            override fun areContentsTheSame(oldItem: LiveFeed, newItem: LiveFeed) = oldItem == newItem
        }
    }
}
