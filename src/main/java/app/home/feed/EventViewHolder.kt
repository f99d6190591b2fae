/*
 * Keeps an event row's binding so the adapter can set its item.
 */
package app.home.feed

import androidx.recyclerview.widget.RecyclerView
import app.app.databinding.EventsHomeFeedListItemBinding

class EventViewHolder(val binding: EventsHomeFeedListItemBinding) : RecyclerView.ViewHolder(binding.root)
