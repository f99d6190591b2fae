package app.home.feed

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProfileRowBinding

/**
 * Holder with no bind logic; callers work on the binding directly.
 */
class SimpleViewHolder(val binding: ProfileRowBinding) : RecyclerView.ViewHolder(binding.root)
