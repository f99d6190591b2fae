package app.attachments.history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.submit.ui.SubmissionHistoryUI
import com.branelor.attachments.expandable.list.ExpandableAttachmentList
import com.branelor.core.ui.customviews.ExpandableTextView
import com.branelor.palmsc.R
import com.google.android.material.chip.Chip

/**
 * Binding of a submission history row (submission_history_list_item): the entry's date, status,
 * text and files; [SubmissionHistoryBinding] binds them.
 */
abstract class AttachmentItemBinding(
    bindingComponent: Any?,
    root: View,
    val lateIndicator: Chip,
    val attachmentList: ExpandableAttachmentList,
    val statusIcon: ImageView,
    val dateText: TextView,
    val statusText: TextView,
    val historyStatusText: TextView,
    val descriptionText: ExpandableTextView,
) : ViewDataBinding(bindingComponent, root, 0) {

    /** The entry the row shows. */
    var submission: SubmissionHistoryUI? = null

    val etlAttachments: ExpandableAttachmentList get() = attachmentList

    /** The entry's text, folded back when the files are toggled. */
    val collapseControl: ExpandableTextView get() = descriptionText

    /** The row itself and its status icon both open or fold the files. */
    val viewButton: View get() = root
    val actionButton: View get() = statusIcon

    /** Binds the entry at once, so what the adapter sets afterwards stays. */
    fun setItem(item: SubmissionHistoryUI?) {
        submission = item
        invalidateAll()
        executePendingBindings()
    }

    /** The row has no layout variables; setItem binds the entry. */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AttachmentItemBinding {
            val view = inflater.inflate(R.layout.submission_history_list_item, parent, false)
            if (attachToParent) parent?.addView(view)
            return SubmissionHistoryBinding(view)
        }
    }
}
