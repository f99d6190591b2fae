/*
 * Holds a news list item binding so an adapter can reach its views.
 */
package app.home.feed

import androidx.recyclerview.widget.RecyclerView
import app.databinding.HomeFeedListNewsItemBinding

class SimpleViewHolder(val binding: HomeFeedListNewsItemBinding) : RecyclerView.ViewHolder(binding.root)
