/*
 * Binds a chat summary into the group-chat row. The preview text's bold weight and the badge
 * follow the unread flag, and the relative time is copied across.
 */
package app.chat.adapters

import android.graphics.Typeface
import android.view.View
import app.chat.model.ChatUI
import app.ui.adapter.LifecycleViewHolder
import app.ui.binding.MessageItemBinding
import com.branelor.palmsc.R

class GroupMessageViewHolder(val binding: MessageItemBinding) :
    LifecycleViewHolder(binding) {
    fun bind(chatUI: ChatUI) {
        binding.item = chatUI

        binding.nameText.apply {
            // An empty last message is shown as the sender followed by the sent-an-attachment
            // text.
            text = "${chatUI.sentBy} ${binding.root.context.getString(R.string.sent_an_attachment)}"
                .takeIf { chatUI.lastMessage.isEmpty() } ?: chatUI.lastMessage
            typeface = if (chatUI.unreadMessages) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }

        binding.badge.apply {
            visibility = if (chatUI.unreadMessages) View.VISIBLE else View.GONE
        }

        binding.timeAgo.text = chatUI.timeAgo
    }

}
