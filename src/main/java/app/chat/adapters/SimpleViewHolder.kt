/*
 * Holds a FabTextBinding row, using its root view as the item view.
 */
package app.chat.adapters

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FabTextBinding

class SimpleViewHolder(
    val binding: FabTextBinding
) : RecyclerView.ViewHolder(binding.root)
