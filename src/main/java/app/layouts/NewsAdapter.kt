/*
 * Shows NewsUI items in a RecyclerView. Each row inflates the news list item layout through data
 * binding and is bound to its NewsUI together with a CallbackDispatcher tied to this adapter. List
 * updates are diffed by a shared NewsDiffCallback of kind 0, which matches articles by id and
 * compares their contents with equals.
 */
package app.layouts

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.adapters.MessagesThreadAdapter
import app.pririlor.coroutines.CallbackDispatcher
import app.databinding.NewsListItemBinding
import com.branelor.media.news.ui.NewsViewModel
import com.branelor.media.news.ui.model.NewsUI
import com.branelor.palmsc.R

class NewsAdapter(
    val newsViewModel: NewsViewModel
) : MessagesThreadAdapter<NewsUI, NewsViewHolder>(diffCallback as DiffUtil.ItemCallback<NewsUI>) {

    /** Where a tapped article opens its details. */
    val navigation get() = newsViewModel

    companion object {
        /**
         * A single instance serves every adapter. Kind 0 selects the NewsUI branch, which the
         * constructor's unchecked cast relies on.
         */
        val diffCallback = NewsDiffCallback<NewsUI>(0)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val NewsListItemBinding = DataBindingUtil.inflate<NewsListItemBinding>(layoutInflater, R.layout.news_list_item, parent, false)
        return NewsViewHolder(NewsListItemBinding)
    }

    override fun onBindViewHolder(holder: NewsViewHolder, position: Int) {
        // When there is no item at this position, the holder keeps whatever it showed before.
        val newsItem = getItem(position) ?: return
        holder.bind(newsItem, CallbackDispatcher(8, this))
    }
}
