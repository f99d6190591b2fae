/*
 * Keeps a MessageDetailBinding row together with its owning MessagesThreadAdapter, for code that
 * acts on that row.
 */
package app.chat.adapters

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.MessageDetailBinding

class MessageSeenViewHolder(
    val adapter: MessagesThreadAdapter,
    val binding: MessageDetailBinding
) : RecyclerView.ViewHolder(binding.root)
