/*
 * Shows a paged list of attachment files, each row with the file's name, its size in KB or MB, and
 * an icon picked from its MIME type. onCreateViewHolder inflates a row and gives its holder this
 * adapter. onBindViewHolder then fills the row and sets its tap handler from that adapter, the
 * file and the index passed in at construction.
 */
package app.forms.details

import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import attachments.AttachmentFile
import attachments.FileType
import clicklisteners.AttachmentClickListener
import com.branelor.media.sytalix.details.FormV2DetailsViewModel
import com.branelor.palmsc.R
import app.ui.diff.ItemDiffCallback
import formbindings.FormsAttachmentListItemBinding
import paging.PagedItemAdapter

class AttachmentsAdapter(
    val viewModel: FormV2DetailsViewModel, val index: Int
) : PagedItemAdapter<AttachmentFile, AttachmentViewHolder>(DIFF_CALLBACK, 1) {
    companion object {
        val DIFF_CALLBACK = ItemDiffCallback<AttachmentFile>(26)
    }

    override fun onBindViewHolder(holder: AttachmentViewHolder, position: Int) {
        val file = getItem(position)
        holder.binding.tvFileName.text = file.fileName
        // Integer division truncates, so 1,536,000 bytes gives 1500 KB and anything under 1024
        // bytes shows as 0 KB.
        val fileSizeKb = file.fileSize.toLong() / 1024
        // From 1024 KB up the MB figure also truncates, so 1500 KB shows as 1 MB.
        holder.binding.tvFileSize.text =
            if (fileSizeKb < 1024) "$fileSizeKb KB" else "${fileSizeKb / 1024} MB"
        holder.binding.clAttachment.setOnClickListener(AttachmentClickListener(holder.adapter, file, index, 1))


        // Image, DOC and PDF types get their own icons, and every other result of fromMimeType
        // falls back to the generic file icon.
        if (FileType.fromMimeType(file.mimeType) == FileType.IMAGE) {
            holder.binding.ivFileType.setImageDrawable(
                ContextCompat.getDrawable(
                    holder.binding.root.context, R.drawable.ic_photo_attachments
                )
            )
        } else if (FileType.fromMimeType(file.mimeType) == FileType.DOC) {
            holder.binding.ivFileType.setImageDrawable(
                ContextCompat.getDrawable(
                    holder.binding.root.context, R.drawable.ic_doc
                )
            )
        } else if (FileType.fromMimeType(file.mimeType) == FileType.PDF) {
            holder.binding.ivFileType.setImageDrawable(
                ContextCompat.getDrawable(
                    holder.binding.root.context, R.drawable.ic_pdf_attachments
                )
            )
        } else {
            holder.binding.ivFileType.setImageDrawable(
                ContextCompat.getDrawable(
                    holder.binding.root.context, R.drawable.ic_generic_file
                )
            )
        }
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row view itself.
     */
    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): AttachmentViewHolder =
        AttachmentViewHolder(
            this, FormsAttachmentListItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
}
