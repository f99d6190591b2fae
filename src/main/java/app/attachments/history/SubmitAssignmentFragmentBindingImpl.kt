/*
 * Binds the views of a submit-assignment screen to a SubmitAssignmentViewModel through a set of
 * dirty bits. Five LiveData sources of the view model each own one bit and one registration slot:
 * current user, title, upload progress, assignment and submission status. The view model itself
 * owns bit 32, and bit 64 forces a full pass. Change notices pass through onFieldChange into the
 * onChange methods, which only set bits under the lock. executeBindings later takes and clears the
 * bits, reads only the sources whose bits are set, and pushes the values into the views. Clicks
 * come back through handleClick, which calls into the view model.
 */
package app.attachments.history

import app.adapters.TextViewBindings as TextAdapters
import android.content.res.ColorStateList
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import attachment.AttachmentUI
import auth.models.AuthServiceUser
import callback.ClickHandler
import com.branelor.attachments.expandable.list.ExpandableAttachmentList
import com.branelor.core.ui.HaveQuestionView
import com.branelor.core.ui.customviews.ExpandableTextView
import com.branelor.core.ui.customviews.WaitProgress
import com.branelor.palmsc.R
import com.branelor.submit.assignment.AssignmentUI
import com.branelor.submit.assignment.SubmissionUI
import com.branelor.submit.assignment.SubmitAssignmentViewModel
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.card.MaterialCardView
import com.google.android.material.chip.Chip
import com.google.android.material.textview.MaterialTextView
import com.launchdarkly.sdk.android.i0_2
import app.progress.BindingClickListener
import app.submit.assignment.SubmissionStatus

/**
 * Hands the mapped views to the base by fixed slot index. Each index must agree with viewIds and
 * with the base's parameter order, or a cast fails or a field gets the wrong view.
 */
class SubmitAssignmentFragmentBindingImpl private constructor(
    root: View,
    bindings: Array<Any?>,
) : DataBindingBase(
    null,
    root,
    bindings[5] as ExpandableAttachmentList?,
    bindings[4] as Chip?,
    bindings[8] as MaterialCardView?,
    bindings[24] as HaveQuestionView?,
    bindings[25] as ImageView?,
    bindings[10] as WaitProgress?,
    bindings[17] as RecyclerView?,
    bindings[1] as MaterialToolbar?,
    bindings[6] as TextView?,
    bindings[19] as TextView?,
    bindings[3] as ExpandableTextView?,
    bindings[16] as MaterialTextView?,
    bindings[21] as TextView?,
    bindings[2] as TextView?
),
    ClickHandler {

    /**
     * Maps 26 slots from the root view. Slots 11 to 25 are found through viewIds; slots 0 to 10
     * are not in that table.
     */
    constructor(root: View) : this(root, mapBindings(null, root, 26, null, viewIds))

    /**
     * Pending-update bits: 1 user, 2 title, 4 upload progress, 8 assignment, 16 status, 32 view
     * model, 64 full refresh. It is read and written only under this object's monitor. The
     * starting -1 is overwritten with 64 by the second init block.
     */
    @JvmField
    var dirtyFlags: Long = -1

    @JvmField
    val firstCard: MaterialCardView
    @JvmField
    val secondCard: MaterialCardView

    init
    {
        // Views that are only type-checked and get no field of their own
        val layout = bindings[11] as AppBarLayout?
        val barrier = bindings[13] as Barrier?
        val cvAssignmentDetails = bindings[12] as MaterialCardView?
        val ivClock = bindings[14] as ImageView?
        val ivSubmissionDropdownArrow = bindings[23] as ImageView?
        val tvGradedLabel = bindings[18] as TextView?
        val tvSubmissionHistoryLabel = bindings[22] as TextView?
        val tvTeacherFeedbackLabel = bindings[20] as TextView?
        val tvYourSubmissionLabel = bindings[15] as MaterialTextView?
        this.chip.setTag(null)
        this.attachmentsList.setTag(null)
        this.gradeView.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(
            null
        )
        // firstCard and secondCard are the only views that get fields declared in this class; they
        // come from slots 7 and 9.
        this.firstCard = bindings[7] as MaterialCardView
        this.firstCard.setTag(null)
        this.secondCard = bindings[9] as MaterialCardView
        this.secondCard.setTag(null)
        this.submitButton.setTag(null)
        this.toolbar.setTag(null)
        this.dueDateView.setTag(null)
        this.instructionsView.setTag(null)
        this.titleView.setTag(null)
        // Stores this binding on the root under R.id.dataBinding, so the binding can be fetched
        // from the view.
        root.setTag(R.id.dataBinding, this)
    }

    /**
     * Reports click id 2 to handleClick, which runs the submit branch. executeBindings attaches it
     * to secondCard.
     */
    @JvmField
    val clickListener: BindingClickListener = BindingClickListener(2, 19, this)
    /**
     * Reports click id 1 to handleClick, which calls updateHasChanges. It is attached as the
     * toolbar navigation listener.
     */
    @JvmField
    val navigationClickListener: BindingClickListener = BindingClickListener(1, 19, this)

    init
    {
        // Initializers run in declaration order, so both listeners already exist here. Setting 64
        // makes the first executeBindings attach them and refresh every view.
        invalidateAll()
    }

    @Synchronized
    fun onChangeViewModel(pos: Int): Boolean {
        if (pos != 0) {
            return false
        }
        dirtyFlags = dirtyFlags or 32L
        return true
    }

    @Synchronized
    fun onChangeAssignment(pos: Int): Boolean {
        if (pos != 0) {
            return false
        }
        dirtyFlags = dirtyFlags or 8L
        return true
    }

    @Synchronized
    fun onChangeGradeState(pos: Int): Boolean {
        if (pos != 0) {
            return false
        }
        dirtyFlags = dirtyFlags or 16L
        return true
    }

    @Synchronized
    fun onChangeTitle(pos: Int): Boolean {
        if (pos != 0) {
            return false
        }
        dirtyFlags = dirtyFlags or 2L
        return true
    }

    @Synchronized
    fun onChangeEnabled(pos: Int): Boolean {
        if (pos != 0) {
            return false
        }
        dirtyFlags = dirtyFlags or 4L
        return true
    }

    override fun handleClick(v: Int)
    {
        when (v)
        {
            1 -> viewModel?.updateHasChanges()
            2 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    val assignment = viewModel.assignment
                    if (assignment != null) {
                        val assignmentUI = assignment.value as AssignmentUI?
                        if (assignmentUI != null) {
                            viewModel.submit(assignmentUI.submission)
                        }
                    }
                }
            }
        }
    }

    override fun executeBindings()
    {
        var dirtyFlags: Long
        // Takes a copy of the bits and clears them in one locked step. A change that arrives while
        // the views are being set then marks the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val viewModel: SubmitAssignmentViewModel? = this.viewModel
        var statusText: String? = null
        var instructions: String?
        var instructionsNotEmpty: Boolean
        var chipColor: Int
        var isNotGuardian: Boolean
        var title: String?
        var isUploadInProgress: Boolean?
        var formattedDueDate: String?
        var isGraded: Boolean
        var attachemntList: List<AttachmentUI>?
        var assignmentTitle: String?
        var hasGrade: Boolean
        var hasAttachments: Boolean
        // 0x7f covers bits 1 through 64. If none is set, every value takes its default in the else
        // branch.
        if ((dirtyFlags and 0x7fL) != 0L) {
            // Each source is read only when its own bit, 32 or 64 is set. Example: a title change
            // sets 2, and 2 and 0x61 gives 0, so the user is not read again.
            if ((dirtyFlags and 0x61L) != 0L) {
                val currUserLiveData = viewModel?.currUser
                // Registers the LiveData under slot 0, the slot that onFieldChange turns into bit
                // 1. The registration is redone on every pass through this branch.
                updateLiveDataRegistration(0, currUserLiveData)
                val currUser = currUserLiveData?.value as AuthServiceUser?
                isNotGuardian = !(currUser?.isGuardian ?: false)
            } else {
                isNotGuardian = false
            }
            if ((dirtyFlags and 0x62L) != 0L) {
                val titleLiveData = viewModel?.titleFlow
                updateLiveDataRegistration(1, titleLiveData)
                title = titleLiveData?.value as String?
            } else {
                title = null
            }
            if ((dirtyFlags and 0x64L) != 0L) {
                val uploadInProgressLiveData = viewModel?.uploadInProgressLive
                updateLiveDataRegistration(2, uploadInProgressLiveData)
                isUploadInProgress = uploadInProgressLiveData?.value as Boolean?
            } else {
                isUploadInProgress = null
            }
            if ((dirtyFlags and 0x68L) != 0L) {
                val assignmentLiveData = viewModel?.assignment
                updateLiveDataRegistration(3, assignmentLiveData)
                val assignment = assignmentLiveData?.value as AssignmentUI?
                val submission: SubmissionUI?
                if (assignment != null) {
                    formattedDueDate = assignment.formattedDueDate
                    attachemntList = assignment.attachments
                    assignmentTitle = assignment.title
                    submission = assignment.submission
                    instructions = assignment.instructions
                } else {
                    instructions = null
                    formattedDueDate = null
                    attachemntList = null
                    assignmentTitle = null
                    submission = null
                }
                // A null list or string counts as non-empty. With no assignment, hasAttachments,
                // instructionsNotEmpty and hasGrade all come out true; hasGrade is also true when
                // the submission or its grade is null.
                val attachmentsEmpty = attachemntList?.isEmpty() ?: false
                val grade: String? = submission?.grade
                val instructionsEmpty = instructions?.isEmpty() ?: false
                hasAttachments = !attachmentsEmpty
                instructionsNotEmpty = !instructionsEmpty
                hasGrade = !(grade?.isEmpty() ?: false)
            } else {
                instructions = null
                formattedDueDate = null
                attachemntList = null
                assignmentTitle = null
                hasGrade = false
                hasAttachments = false
                instructionsNotEmpty = false
            }
            if ((dirtyFlags and 0x70L) != 0L) {
                val submitTypeLiveData = viewModel?.submitType
                updateLiveDataRegistration(4, submitTypeLiveData)
                val status = submitTypeLiveData?.value as SubmissionStatus?
                isGraded = status == SubmissionStatus.Graded
                val isReviewed = status == SubmissionStatus.Reviewed
                if ((dirtyFlags and 0x70L) != 0L) {
                    dirtyFlags = if (isReviewed) dirtyFlags or 256L else dirtyFlags or 128L
                }
                // With a null status, statusText stays null and the chip text is cleared.
                if (status != null) {
                    statusText = status.toString()
                }
                // Reviewed gives teal60. Any other status, null included, gives colorError.
                chipColor = getColorFromResource(
                    this.chip,
                    if (isReviewed) R.color.teal60 else R.color.colorError
                )
            } else {
                chipColor = 0
                isGraded = false
            }
        } else {
            // No bit in 0x7f is set, so none of the view blocks below runs.
            attachemntList = null
            formattedDueDate = null
            instructions = null
            assignmentTitle = null
            statusText = null
            isUploadInProgress = null
            title = null
            chipColor = 0
            isGraded = false
            isNotGuardian = false
            hasAttachments = false
            hasGrade = false
            instructionsNotEmpty = false
        }
        // All assignment-based views are updated together on bit 8, 32 or 64. When the list is
        // null, setAttachments is skipped and the list view keeps its previous attachments.
        if ((dirtyFlags and 0x68L) != 0L) {
            i0_2.k(this.attachmentsList, hasAttachments)
            val attachmentsListView = this.attachmentsList
            if (attachemntList != null) {
                attachmentsListView.setAttachments(attachemntList)
            }
            i0_2.k(this.gradeView, hasGrade)
            TextAdapters.setText(this.dueDateView, formattedDueDate)
            i0_2.k(this.instructionsView, instructionsNotEmpty)
            this.instructionsView.setExpandableText(instructions)
            TextAdapters.setText(this.titleView, assignmentTitle)
            if (android.os.Build.VERSION.SDK_INT >= 4) {
                this.dueDateView.setContentDescription(formattedDueDate)
                this.instructionsView.setContentDescription(instructions)
                this.titleView.setContentDescription(assignmentTitle)
            }
        }
        // The chip's text, colour and the isGraded value are applied only when status, the view
        // model or a full refresh is pending.
        if ((dirtyFlags and 0x70L) != 0L) {
            i0_2.k(this.chip, isGraded)
            TextAdapters.setText(this.chip, statusText)
            this.chip.setChipBackgroundColor(
                ColorStateList.valueOf(chipColor)
            )
        }
        if ((dirtyFlags and 0x61L) != 0L) {
            i0_2.k(this.firstCard, isNotGuardian)
        }
        // Bit 64 alone attaches the listeners. This happens only after invalidateAll, not on data
        // changes.
        if ((dirtyFlags and 0x40L) != 0L) {
            this.secondCard.setOnClickListener(this.clickListener)
            this.toolbar.setNavigationOnClickListener(this.navigationClickListener)
        }
        if ((dirtyFlags and 0x64L) != 0L) {
            // The nullable upload flag is passed through unchanged, so a missing LiveData value
            // reaches the call as null.
            i0_2.k(this.submitButton, isUploadInProgress)
        }
        if ((dirtyFlags and 0x62L) != 0L) {
            // The toolbar title follows titleFlow rather than the assignment's own title, which
            // goes to titleView.
            this.toolbar.setTitle(title)
        }
    }

    override fun hasPendingBindings(): Boolean
    {
        synchronized(this) {
            return this.dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        // Replaces the pending bits with 64 rather than adding to them. Every view mask contains
        // 64, so the next pass redoes all the views anyway.
        synchronized(this) {
            this.dirtyFlags = 64L
        }
        this.requestRebind()
    }

    override fun onFieldChange(i: Int, obj: Any?, i2: Int): Boolean
    {
        when (i) {
            0 -> {
                var changed = false
                if (i2 == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 1L
                        changed = true
                    }
                }
                return changed
            }
            1 -> return onChangeTitle(i2)
            2 -> return onChangeEnabled(i2)
            3 -> return onChangeAssignment(i2)
            4 -> return onChangeGradeState(i2)
            5 -> return onChangeViewModel(i2)
        }
        return false
    }

    companion object {
        @JvmField
        val viewIds: SparseIntArray = SparseIntArray()

        init {
            viewIds.put(R.id.appBarLayout, 11)
            viewIds.put(R.id.cv_assignment_details, 12)
            viewIds.put(R.id.barrier1, 13)
            viewIds.put(R.id.iv_clock, 14)
            viewIds.put(R.id.tv_your_submission_label, 15)
            viewIds.put(R.id.tv_submission_response, 16)
            viewIds.put(R.id.rv_attachments, 17)
            viewIds.put(R.id.tv_graded_label, 18)
            viewIds.put(R.id.tv_grade, 19)
            viewIds.put(R.id.tv_teacher_feedback_label, 20)
            viewIds.put(R.id.tv_teacher_feedback, 21)
            viewIds.put(R.id.tv_submission_history_label, 22)
            viewIds.put(R.id.iv_submission_dropdown_arrow, 23)
            viewIds.put(R.id.have_question_view, 24)
            viewIds.put(R.id.ivTranslatedByGoogle, 25)
        }
    }
}
