/*
 * Displays attachments in a list whose rows carry a progress control, and can switch one row to
 * success or error without rebinding it. Full binds go through bindAttachment, which resets the
 * progress and wires clicks to the holder's listener. Partial binds read integer payloads sent
 * through notifyItemChanged, as markAttachmentError does with payload 2.
 */
package app.chat.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.LifecycleAdapter
import app.ui.binding.AttachmentDownloadBinding
import app.ui.diff.ItemDiffCallback
import attachment.AttachmentUI
import attachment.ui.MessageActionListener

class AttachmentListAdapter(
    val listener: MessageActionListener
) : LifecycleAdapter<AttachmentUI, AttachmentViewHolder>(DIFF_CALLBACK) {

    override fun createHolder(parent: RecyclerView, viewType: Int): AttachmentViewHolder =
        AttachmentViewHolder(
            binding = AttachmentDownloadBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            ),
            listener = listener
        )

    override fun onBindViewHolder(holder: AttachmentViewHolder, position: Int) =
        bindAttachment(holder, position)

    override fun onBindViewHolder(
        holder: AttachmentViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val binding = holder.binding
        // With no payloads the whole row is rebound. Otherwise each payload of 1 or 2 updates only
        // the progress control, and any other value is ignored.
        payloads.takeIf { it.isNotEmpty() }?.forEach { payload ->
            // 1: download finished, 2: download failed
            when (payload) {
                1 -> binding.progress.setSuccess()
                2 -> binding.progress.setError()
            }
        } ?: bindAttachment(holder, position)
    }

    /**
     * Finds the first item whose url matches and posts payload 2 for it, so the partial bind shows
     * the error state.
     */
    fun markAttachmentError(url: String) {
        currentList?.let { list ->
            notifyItemChanged(
                list.indexOfFirst { it.url == url },
                2
            )
        }
    }

    fun bindAttachment(holder: AttachmentViewHolder, position: Int) {
        val binding = holder.binding
        getItem(position)?.let { attachment ->
            binding.attachment = attachment
            // Resetting here stops a recycled row from keeping the success or error state of the
            // item it showed before.
            binding.progress.setInitial()
            binding.root.setOnClickListener { holder.listener.onMessageLongPressed(attachment) }
            binding.progress.setInitLoadingClick {
                holder.listener.onMessageDeleted(attachment)
            }
        }
    }

    companion object {
        private val DIFF_CALLBACK = ItemDiffCallback<AttachmentUI>(13)
    }
}
