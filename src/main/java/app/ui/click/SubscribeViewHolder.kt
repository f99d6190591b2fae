/*
 * Holds the subscribe row's binding and uses its root as itemView.
 */
package app.ui.click

import androidx.recyclerview.widget.RecyclerView
import app.databinding.SchoolsMenuCheckItemBinding as SchoolsMenuSubscribeItemBinding

class SubscribeViewHolder(
    val binding: SchoolsMenuSubscribeItemBinding
) : RecyclerView.ViewHolder(binding.root)
