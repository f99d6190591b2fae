/*
 * Feeds paged BaseIdEntity items into a RecyclerView with two row types. The layout resource id
 * serves as the view type, so getItemViewType and onCreateViewHolder agree on it. onBindViewHolder
 * dispatches on the holder class, and row clicks are forwarded to the view model.
 */
package app.ui.diff

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.NewsListItemBinding
import app.layouts.NewsViewHolder
import app.livefeed.model.LiveFeed
import app.livefeed.ui.LiveFeedViewHolder
import app.model2.BaseIdEntity
import com.branelor.app.home.combined.ui.ValsaLinViewModel
import com.branelor.media.news.ui.model.NewsUI
import com.branelor.palmsc.R

/**
 * Paging adapter that shows [LiveFeed] and [NewsUI] items in one list.
 */
class ValsaLinAdapter(
    private val viewModel: ValsaLinViewModel,
) : PagingDataAdapter<BaseIdEntity, RecyclerView.ViewHolder>(diffCallback) {

    companion object {
        /**
         * A single shared diff callback, built with argument 0, is passed to the paging adapter to
         * compare snapshots.
         */
        val diffCallback = ItemDiffCallback<BaseIdEntity>(0)
    }

    /**
     * Any item that is not a LiveFeed, including a null placeholder, gets the news layout.
     */
    override fun getItemViewType(position: Int): Int =
        if (getItem(position) is LiveFeed) R.layout.live_feed_list_item
        else R.layout.news_list_item

    /**
     * Null items, such as placeholders, leave the row unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is LiveFeedViewHolder ->
                getItem(position)?.let {
                    // The lambda's position parameter shadows the adapter position and is passed
                    // to the view model together with the images.
                    holder.bind(it as LiveFeed) { images, position -> viewModel.onLiveFeedClick(images, position) }
                }

            is NewsViewHolder ->
                getItem(position)?.let { holder.bind(it as NewsUI) { item -> viewModel.onNewsClick(item) } }
        }
    }

    /**
     * Live feed rows use plain inflation; every other view type is inflated through data binding
     * as NewsListItemBinding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == R.layout.live_feed_list_item) {
            val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
            LiveFeedViewHolder(view)
        } else {
            val binding: NewsListItemBinding =
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    viewType, parent, false
                )
            NewsViewHolder(binding)
        }
}
