/*
 * Row holder that keeps its TimezoneItemBinding so the adapter can set each item.
 */
package app.settings

import app.ui.adapter.LifecycleViewHolder
import app.settings2.TimezoneItemBinding

class TimezoneViewHolder(
    val binding: TimezoneItemBinding
) : LifecycleViewHolder(binding)
