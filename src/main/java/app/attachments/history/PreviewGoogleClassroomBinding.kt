package app.attachments.history

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.branelor.attachments.expandable.list.ExpandableAttachmentList
import com.branelor.core.ui.customviews.ExpandableTextView
import com.branelor.palmsc.R
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton

/**
 * Binding of the Google Classroom preview (preview_google_classroom_fragment): its views by id; the
 * fragment fills them from the assignment it is given.
 */
class PreviewGoogleClassroomBinding private constructor(root: View, bindings: Array<Any?>) :
    ViewDataBinding(null, root, 0) {

    val title: MaterialToolbar = bindings[1] as MaterialToolbar
    val dueDateAndTime: TextView = bindings[2] as TextView
    val tvInstructionsTitle: TextView = bindings[3] as TextView
    val tvInstructions: ExpandableTextView = bindings[4] as ExpandableTextView
    val tvAttachmentTitle: TextView = bindings[5] as TextView
    val attachmentsList: ExpandableAttachmentList = bindings[6] as ExpandableAttachmentList
    val openInGoogle: MaterialButton = bindings[7] as MaterialButton

    constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 8, null, VIEWS_BY_ID))

    init {
        root.tag = null
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {}

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {}

    companion object {
        private val VIEWS_BY_ID = SparseIntArray().apply {
            put(R.id.title, 1)
            put(R.id.due_date_and_time, 2)
            put(R.id.tv_instructions_title, 3)
            put(R.id.tv_instructions, 4)
            put(R.id.tv_attachment_title, 5)
            put(R.id.attachments_list, 6)
            put(R.id.open_in_google, 7)
        }
    }
}
