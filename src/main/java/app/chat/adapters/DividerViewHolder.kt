/*
 * Holds a FlaggedMessageBinding for a list row, using its root view as the item view.
 */
package app.chat.adapters

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FlaggedMessageBinding

class DividerViewHolder(
    val binding: FlaggedMessageBinding
) : RecyclerView.ViewHolder(binding.root)
