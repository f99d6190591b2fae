/*
 * Holds a ThreadDetailsBinding row, using its root as the item view for a participant entry.
 */
package app.chat.adapters

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ThreadDetailsBinding

class ParticipantViewHolder(
    val binding: ThreadDetailsBinding
) : RecyclerView.ViewHolder(binding.root)
