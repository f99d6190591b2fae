/*
 * Holds the see-all row; its binding is not kept after construction.
 */
package app.home.feed

import androidx.recyclerview.widget.RecyclerView
import app.app.databinding.EventsHomeFeedSeeAllItemBinding

class SeeAllViewHolder(binding: EventsHomeFeedSeeAllItemBinding) : RecyclerView.ViewHolder(binding.root)
