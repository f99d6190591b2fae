package app.audio

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.audio2.AudioPlayer
import chatattachments.AudioStatus
import attachment.FileType
import androidx.recyclerview.widget.ListAdapter
import app.ui.binding.AudioPlayerBinding
import app.ui.binding.MessageItemBinding3
import app.ui.binding.OptionsMessageBinding
import app.ui.block.BlockScope
import app.ui.click.ClickDispatcher
import app.ui.diff.ItemDiffCallback
import app.core.common.dpToPx
import attachment.AttachmentUI
import attachment.ui.MessageActionListener
import com.branelor.chat.ui.MessagesThreadViewModel
import com.branelor.chat.ui.models.MessageUI
import com.branelor.palmsc.R

/**
 * Lists one message's attachments. Each row reads message flags and alignment from this adapter,
 * so one adapter instance serves exactly one message.
 */
class MessageAttachmentsAdapter(
    val viewModel: MessagesThreadViewModel,
    val message: MessageUI,
    val gravity: AttachmentGravity,
    val listener: MessageActionListener,
    val playerAdapter: AudioPlayer,
    val currentPlayback: AudioStatus
) : ListAdapter<AttachmentUI, RecyclerView.ViewHolder>(DIFF_CALLBACK ) {

    companion object {

        /**
         * Placeholder height for the image, converted from 122 dp to pixels once, when the
         * companion object is first used.
         */
        val PLACEHOLDER_HEIGHT = dpToPx(122)

        val DIFF_CALLBACK = ItemDiffCallback<AttachmentUI>(15)

    }

    /**
     * Return the view type of the item at `position` for the purposes
     * of view recycling.
     *
     *
     *
     * The default implementation of this method returns 0, making the assumption of
     * a single view type for the adapter. Unlike ListView adapters, types need not
     * be contiguous. Consider using id resources to uniquely identify item view types.
     *
     * @param position position to query
     * @return integer value identifying the type of the view needed to represent the item at
     * `position`. Type codes need not be contiguous.
     */
    override fun getItemViewType(position: Int): Int {

        // The layout resource id doubles as the view type, so onCreateViewHolder can switch on the
        // same ids. Unknown categories fall back to the document layout.
        return when (getItem(position).category) {
            FileType.IMAGE -> {
                R.layout.message_image_attachment_list_item
            }

            FileType.AUDIO -> {
                R.layout.message_audio_attachment_list_item
            }
            else -> R.layout.message_document_attachment_list_item
        }
    }

    /**
     *
     *
     * In response to this method, adapters should update the contents of the [RecyclerView.ViewHolder]'s `itemView` to reflect the item at the given
     * position.
     *
     *
     *
     * Note that unlike [android.widget.ListView], RecyclerView will not call this method
     * again if the position of the item changes in the data set unless the item itself is
     * invalidated or the new position cannot be determined. For this reason, you should only
     * use the `position` parameter while acquiring the related data item inside
     * this method and should not keep a copy of it. If you need the position of an item later
     * on (e.g. in a click listener), use [RecyclerView.ViewHolder.getAdapterPosition] which will
     * have the updated adapter position.
     *
     * Override [.onBindViewHolder] instead if Adapter can
     * handle effcient partial bind.
     *
     * @param holder The ViewHolder to update to represent the contents of the item at the given
     * position in the data set.
     * @param position The position of the item within the adapter's data set.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItem can yield null (hence the non-null assertions below), which throws here rather
        // than binding an empty row.
        val attachment = getItem(position)
        when {
            holder is ImageAttachmentViewHolder -> {
                // Fails fast on a null item before any view is touched.
                attachment!!
                // Only END-gravity lists realign the row. Rows are recycled and nothing resets
                // alignment, so the alignment a holder gets here can carry over to later items.
                if (holder.adapter.gravity == AttachmentGravity.END) {
                    val block: (BlockScope) -> Unit = { scope -> scope.alignEnd(holder) }
                    block(BlockScope())
                }
                // The flag icon needs both conditions: the message is flagged and the flag details
                // say it is visible for the current room info.
                holder.binding.flaggedIcon.visibility =
                    if (holder.adapter.message.isFlagged &&
                        holder.adapter.message.flagDetails.isFlagVisible(holder.adapter.viewModel.roomInfo.userId)
                    ) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                // Both the timestamp and the sent-options button start hidden on every bind, so a
                // recycled holder never shows state left by a previous item.
                holder.binding.timeAgo.visibility = View.GONE
                // Gives the image a 0 to PLACEHOLDER_HEIGHT layout box before the binding has
                // loaded any content.
                holder.binding.avatarImage.layout(0, 0, 0, PLACEHOLDER_HEIGHT)
                // Set before the click listeners so the data-bound views show this attachment.
                holder.binding.setAttachment(attachment)
                holder.binding.optionsSentButton.visibility = View.GONE
                // The click listeners are recreated on every bind so they capture the current
                // attachment, not one from an earlier bind of the recycled holder.
                holder.binding.avatarImage.setOnClickListener(
                    ClickDispatcher(
                        9,
                        holder.adapter,
                        holder
                    )
                )
                // Codes 2 and 3 let one listener class tell the options button from the
                // sent-options button.
                holder.binding.optionsButton.setOnClickListener(
                    AttachmentClickListener(
                        holder.adapter,
                        attachment,
                        2
                    )
                )
                holder.binding.optionsSentButton.setOnClickListener(
                    AttachmentClickListener(
                        holder.adapter,
                        attachment,
                        3
                    )
                )
            }
            // Document and audio rows bind themselves; only image rows are configured inline here.
            holder is AttachmentViewHolder -> {
                holder.bind(attachment!!)
            }
            holder is AudioAttachmentViewHolder -> {
                holder.bind(attachment!!)
            }
        }

    }

    /**
     *
     *
     * Called when RecyclerView needs a new [RecyclerView.ViewHolder] of the given type to represent
     * an item.
     *
     *
     *
     * This new ViewHolder should be constructed with a new [View] that can represent the items
     * of the given type. You can either create a new View manually or inflate it from an XML
     * layout file.
     *
     *
     *
     * The new ViewHolder will be used to display items of the adapter using
     * [.onBindViewHolder]. Since it will be re-used to display
     * different items in the data set, it is a good idea to cache references to sub views of
     * the View to avoid unnecessary [View#findViewById] calls.
     *
     * @param parent The ViewGroup into which the new View will be added after it is bound to
     * an adapter position.
     * @param viewType The view type of the new View.
     *
     * @return A new ViewHolder that holds a View of the given view type.
     * @see .getItemViewType
     * @see .onBindViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Must cover every id getItemViewType returns. An unknown type falls back to an image
        // holder.
        return when (viewType) {
            R.layout.message_image_attachment_list_item -> {
                ImageAttachmentViewHolder(
                    this, DataBindingUtil.inflate<OptionsMessageBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.message_image_attachment_list_item,
                        parent,
                        false
                    )
                )
            }
            R.layout.message_document_attachment_list_item -> {
                AttachmentViewHolder(
                    this, DataBindingUtil.inflate<MessageItemBinding3>(
                        LayoutInflater.from(parent.context),
                        R.layout.message_document_attachment_list_item,
                        parent,
                        false
                    )
                )
            }
            R.layout.message_audio_attachment_list_item -> {
                AudioAttachmentViewHolder(
                    this, DataBindingUtil.inflate<AudioPlayerBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.message_audio_attachment_list_item,
                        parent,
                        false
                    )
                )
            }
            else -> {
                // The fallback inflates the image layout, so its binding type matches
                // ImageAttachmentViewHolder.
                ImageAttachmentViewHolder(
                    this, DataBindingUtil.inflate<OptionsMessageBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.message_image_attachment_list_item,
                        parent,
                        false
                    )
                )
            }
        }
    }
}
