package assignmentbinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.CharCounterInputBinding
import com.branelor.attachments.expandable.list.ExpandableAttachmentList
import com.branelor.core.ui.HaveQuestionView
import com.branelor.core.ui.customviews.ExpandableTextView
import com.branelor.core.ui.customviews.WaitProgress
import com.branelor.palmsc.R
import com.branelor.submit.assignment.AssignmentUI
import com.branelor.submit.assignment.SubmitAssignmentViewModel
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.card.MaterialCardView
import com.google.android.material.chip.Chip

/**
 * Binding of view_assignment_fragment: the assignment's title, instructions, due date and files
 * come from the view model's assignment; the submission, grade and feedback texts are set by the
 * fragment's observers.
 */
class ViewAssignmentFragmentBindingImpl private constructor(root: View, bindings: Array<Any?>) :
    ViewDataBinding(null, root, 1) {

    val contentLayout: View = bindings[0] as View
    val toolbar: MaterialToolbar = bindings[1] as MaterialToolbar
    val titleText: TextView = bindings[2] as TextView
    val instructionsText: ExpandableTextView = bindings[3] as ExpandableTextView
    val statusChip: Chip = bindings[4] as Chip
    val attachmentsList: ExpandableAttachmentList = bindings[5] as ExpandableAttachmentList
    val dueDateText: TextView = bindings[6] as TextView
    val submissionCard: MaterialCardView = bindings[7] as MaterialCardView
    val gradeCard: MaterialCardView = bindings[8] as MaterialCardView
    val historyCard: MaterialCardView = bindings[9] as MaterialCardView
    val loadingImage: WaitProgress = bindings[10] as WaitProgress
    val submissionText: TextView = bindings[11] as TextView
    val submissionsRecycler: RecyclerView = bindings[12] as RecyclerView
    val gradeText: TextView = bindings[13] as TextView
    val feedbackText: TextView = bindings[14] as TextView
    val messageInput: HaveQuestionView = bindings[15] as HaveQuestionView

    /** The files picked for the submission. */
    val actionView: ExpandableAttachmentList = bindings[16] as ExpandableAttachmentList

    /** The question card's text input and send button. */
    val inputBinding: QuestionInput get() = QuestionInput(messageInput.binding)

    class QuestionInput(val charCounterInput: CharCounterInputBinding)

    var mViewModel: SubmitAssignmentViewModel? = null

    /** Bit 0 the assignment, bit 0x20 the view model; -1 until the first bind. */
    var mDirtyFlags: Long = -1L

    constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 17, null, VIEWS_BY_ID))

    init {
        for (i in 0..10) (bindings[i] as View).tag = null
        invalidateAll()
    }

    fun setViewModel(viewModel: SubmitAssignmentViewModel?) {
        mViewModel = viewModel
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x20L }
        requestRebind()
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (value !is SubmitAssignmentViewModel?) return false
        setViewModel(value)
        return true
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { mDirtyFlags != 0L }

    override fun invalidateAll() {
        synchronized(this) { mDirtyFlags = 0x40L }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        if (localFieldId != 0) return false
        synchronized(this) { mDirtyFlags = mDirtyFlags or 1L }
        return true
    }

    override fun executeBindings() {
        val flags: Long
        synchronized(this) {
            flags = mDirtyFlags
            mDirtyFlags = 0
        }
        if (flags == 0L) return
        val assignmentLive: LiveData<AssignmentUI>? = mViewModel?.assignment
        updateLiveDataRegistration(0, assignmentLive)
        val assignment = assignmentLive?.value
        TextViewBindingAdapter.setText(titleText, assignment?.title)
        instructionsText.setExpandableText(assignment?.instructions)
        TextViewBindingAdapter.setText(dueDateText, assignment?.formattedDueDate)
        attachmentsList.submitList(assignment?.attachments)
    }

    companion object {
        private val VIEWS_BY_ID = SparseIntArray().apply {
            put(R.id.tv_submission_response, 11)
            put(R.id.rv_attachments, 12)
            put(R.id.tv_grade, 13)
            put(R.id.tv_teacher_feedback, 14)
            put(R.id.have_question_view, 15)
            put(R.id.action_view, 16)
        }
    }
}
