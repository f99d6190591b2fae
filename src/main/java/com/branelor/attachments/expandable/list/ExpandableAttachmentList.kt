package com.branelor.attachments.expandable.list

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.attachments.ImageTextItemBinding
import app.ui.attachments.ImageTextItemBindingImpl
import app.ui.attachments.RecyclerTextBinding
import app.ui.attachments.RecyclerTextBindingImpl
import attachment.AttachmentUI
import com.branelor.attachments.AttachmentViewerFragment
import com.branelor.palmsc.R

/**
 * The attachments of a post or submission as a list that shows the first few files and expands
 * to all of them; the text under the list tells how many more there are.
 */
class ExpandableAttachmentList @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val binding: RecyclerTextBinding
    private val adapter = AttachmentAdapter()
    private var attachments: List<AttachmentUI> = emptyList()
    private var expanded = false
    private var enabledClicks = true

    /**
     * Called with the attachment a reader taps; without it the tap opens the attachment viewer on
     * the list's attachments.
     */
    var onAttachmentClick: ((AttachmentUI) -> Unit)? = null

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.expandable_attachment_list, this, true)
        binding = RecyclerTextBindingImpl(arrayOf(getChildAt(0), getChildAt(1)))
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        binding.emptyText.setOnClickListener { toggle() }
        update()
    }

    fun submitList(list: List<AttachmentUI>?) {
        attachments = list.orEmpty()
        update()
    }

    fun setAttachments(list: List<AttachmentUI>?) = submitList(list)

    fun setList(list: List<AttachmentUI>?) = submitList(list)

    fun toggle() {
        expanded = !expanded
        update()
    }

    fun toggleExpanded() = toggle()

    /**
     * Some attachments are folded away.
     */
    val hasHiddenItems: Boolean get() = !expanded && attachments.size > COLLAPSED_COUNT

    /**
     * There are more attachments than the folded list shows.
     */
    val hasExtraItems: Boolean get() = attachments.size > COLLAPSED_COUNT

    fun expand() {
        expanded = true
        update()
    }

    fun clear() {
        attachments = emptyList()
        expanded = false
        update()
    }

    fun reset() = clear()

    fun disable() {
        enabledClicks = false
    }

    fun show() {
        visibility = VISIBLE
    }

    /**
     * An expanded list folds back on Back; true when that used the press.
     */
    fun onBackPress(): Boolean {
        if (!expanded) return false
        expanded = false
        update()
        return true
    }

    private fun update() {
        val shown = if (expanded) attachments else attachments.take(COLLAPSED_COUNT)
        adapter.items = shown
        adapter.notifyDataSetChanged()
        val hidden = attachments.size - shown.size
        binding.emptyText.visibility = if (attachments.size > COLLAPSED_COUNT) VISIBLE else GONE
        binding.emptyText.text = resources.getString(if (hidden > 0) R.string.see_more else R.string.see_less)
    }

    private inner class AttachmentAdapter : RecyclerView.Adapter<AttachmentHolder>() {
        var items: List<AttachmentUI> = emptyList()

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttachmentHolder =
            AttachmentHolder(
                ImageTextItemBindingImpl(
                    LayoutInflater.from(parent.context).inflate(R.layout.expandable_attachment_list_item, parent, false)
                )
            )

        override fun onBindViewHolder(holder: AttachmentHolder, position: Int) {
            val attachment = items[position]
            holder.binding.mAttachment = attachment
            holder.binding.name.text = attachment.fileName
            holder.binding.invalidateAll()
            holder.binding.executePendingBindings()
            holder.itemView.setOnClickListener {
                if (enabledClicks) onAttachmentClick?.invoke(attachment)
                    ?: AttachmentViewerFragment.navigate(findNavController(), attachments, attachments.indexOf(attachment))
            }
        }
    }

    private class AttachmentHolder(val binding: ImageTextItemBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        private const val COLLAPSED_COUNT = 2

        @JvmStatic
        fun expand(list: ExpandableAttachmentList) = list.expand()

        @JvmStatic
        fun clearAll(list: ExpandableAttachmentList) = list.clear()
    }
}
