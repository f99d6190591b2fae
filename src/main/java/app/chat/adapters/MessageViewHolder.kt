/*
 * Holds a message row binding and its adapter. On creation it routes clicks on the row's card to a
 * ClickDispatcher built with 5, the adapter and this holder.
 */
package app.chat.adapters

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.MessageItemBinding2
import app.ui.click.ClickDispatcher

class MessageViewHolder(
    val adapter: MessagesThreadAdapter,
    val binding: MessageItemBinding2
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // the first argument selects the dispatcher's action
        binding.cardView.setOnClickListener(
            ClickDispatcher(5, adapter, this)
        )
    }
}
