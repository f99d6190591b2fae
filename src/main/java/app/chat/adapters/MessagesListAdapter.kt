/*
 * Pages chat summaries into a list with two row types, using the layout resource id itself as the
 * view type. getItemViewType picks the layout, and onCreateViewHolder inflates it with the shared
 * view model bound. onBindViewHolder fills the row: group rows delegate to
 * GroupMessageViewHolder.bind, while other rows get a role subtitle, preview text, unread styling,
 * title and time here.
 */
package app.chat.adapters

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.chat.model.ChatUI
import app.prefs.isPositive
import app.ui.adapter.LifecycleViewHolder
import app.ui.binding.MessageItemBinding
import app.ui.binding.MessagesListItemBinding
import app.ui.diff.ItemDiffCallback
import com.branelor.chat.ui.MessagesListViewModel
import com.branelor.palmsc.R
import androidx.paging.PagingDataAdapter

class MessagesListAdapter(
    val viewModel: MessagesListViewModel
) : PagingDataAdapter<ChatUI, LifecycleViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LifecycleViewHolder =
        if (viewType == R.layout.messages_list_group_item) {
            GroupMessageViewHolder(
                DataBindingUtil.inflate<MessageItemBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.messages_list_group_item,
                    parent,
                    false
                ).apply {
                    setViewModel(this@MessagesListAdapter.viewModel)
                }
            )
        } else {
            MessageViewHolder2(
                DataBindingUtil.inflate<MessagesListItemBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.messages_list_item,
                    parent,
                    false
                ).apply {
                    viewModel = this@MessagesListAdapter.viewModel
                }
            )
        }

    override fun getItemViewType(position: Int): Int {
        // A null item, which the paging library gives for a position that is not loaded yet, takes
        // the non-group layout.
        val item = getItem(position)
        // Chats with three or more participants use the group layout
        return if (item?.let { it.totalParticipants >= 3 } == true) {
            R.layout.messages_list_group_item
        } else {
            R.layout.messages_list_item
        }
    }

    override fun onBindViewHolder(holder: LifecycleViewHolder, position: Int) {
        getItem(position)?.let {
            if (holder is MessageViewHolder2) {
                val binding = holder.binding
                binding.item = it

                // Guardians in a chat whose participant count passes isPositive get a subtitle
                // such as "<guardian label> <wards of> A, B, +1". Every other role gets only its
                // label.
                val role = if (it.totalParticipants.isPositive() && it.senderRole == R.string.guardian_participant) {
                    "${holder.getParticipantLabel(it.senderRole)} ${holder.itemView.resources.getString(R.string.wards_of)} ${getModifiedWards(
                        ward = it.wards
                    )}"
                } else {
                    holder.getParticipantLabel(it.senderRole)
                }
                binding.subtitleView.text = role

                binding.timestampView.apply {
                    // The preview goes into timestampView, and an empty last message becomes the
                    // sender plus the sent-an-attachment text.
                    text = "${it.sentBy} ${binding.root.context.getString(R.string.sent_an_attachment)}"
                        .takeIf { _ -> it.lastMessage.isEmpty() } ?: it.lastMessage
                    typeface = if (it.unreadMessages) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
                }

                binding.badge.apply {
                    visibility = if (it.unreadMessages) View.VISIBLE else View.GONE
                }

                binding.titleView.text = it.title
                binding.timeAgo.text = it.timeAgo
            } else if (holder is GroupMessageViewHolder) {
                holder.bind(it)
            }
        }
    }

    /**
     * Shortens a ward list to its first two names plus a count of the rest, joined with ", ". For
     * example, [A, B, C, D] gives "A, B, +2", two or fewer names are joined as they are, and an
     * empty list gives an empty string.
     */
    private fun getModifiedWards(ward: List<String>): String {
        return  ward.let {
            if (it.size > 2)
                it.subList(0, 2)
                    .toMutableList()
                    .also { modifiedWardsList ->
                        modifiedWardsList.add("+${it.size - 2}")
                    }.joinToString()
            else
                it.joinToString()
        }
    }

    companion object {
        private val DIFF_CALLBACK = ItemDiffCallback<ChatUI>(14)
    }

}
