package app.layouts

import androidx.recyclerview.widget.RecyclerView
import app.databinding.NewsListItemBinding
import com.branelor.media.news.ui.model.NewsUI

/** One article row of the news lists (the news section and the combined feed). */
class NewsViewHolder(val binding: NewsListItemBinding) : RecyclerView.ViewHolder(binding.root) {

    /** Shows [item]; a tap on the row hands it to [onClick]. */
    fun bind(item: NewsUI, onClick: (NewsUI) -> Any?) {
        binding.setItem(item)
        binding.root.setOnClickListener { onClick(item) }
        binding.executePendingBindings()
    }
}
