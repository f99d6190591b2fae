package app.settings

import app.ui.adapter.LifecycleViewHolder
import app.databinding.TimezoneListItemBinding

/**
 * Exposes the binding so the adapter can set the item it shows.
 */
class TimezoneViewHolder(
    val binding: TimezoneListItemBinding
) : LifecycleViewHolder(binding)
