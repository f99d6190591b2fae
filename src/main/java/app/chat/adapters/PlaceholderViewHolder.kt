/*
 * Wraps a BaseBinding's root as the item view without keeping the binding itself.
 */
package app.chat.adapters

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.BaseBinding

class PlaceholderViewHolder(
    binding: BaseBinding,
) : RecyclerView.ViewHolder(binding.root)
