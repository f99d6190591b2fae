/*
 * Binds the assignment-submission screen's views to its view model. Each LiveData the view model
 * exposes is registered under a local field id, and a change to it sets a matching bit in
 * mDirtyFlags. executeBindings takes and clears those bits under the object lock and re-reads only
 * the LiveData whose own bit, the view-model bit 0x40 or the full-refresh bit 0x80 is set. It then
 * pushes those values into the views. Clicks arrive through four OnClickListener objects whose ids
 * route into onClick, which calls back into the view model.
 */
package app.attachments.history

import androidx.lifecycle.viewModelScope

import adapters.InverseListener
import android.content.res.ColorStateList
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import attachment.AttachmentUI
import auth.models.AuthServiceUser
import androidx.databinding.adapters.TextViewBindingAdapter
import callbacks.ClickCallback
import com.branelor.attachments.expandable.list.ExpandableAttachmentList
import com.branelor.core.ui.HaveQuestionView
import com.branelor.core.ui.customviews.ExpandableTextView
import com.branelor.core.ui.customviews.WaitProgress
import com.branelor.palmsc.R
import com.branelor.submit.assignment.AssignmentUI
import com.branelor.submit.assignment.SubmissionUI
import com.branelor.submit.assignment.TeacherUI
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.chip.Chip
import com.google.android.material.textfield.TextInputEditText
import com.launchdarkly.sdk.android.i0_2
import kotlinx.coroutines.launch
import app.prefs.orFalse
import listeners.OnClickListener
import app.submit.assignment.SubmissionStatus
import app.submit.assignment.SubmitAssignmentSuspend

/**
 * Casts fixed slots of the array from mapBindings into the views the base class holds. Slot order
 * must match that array, or construction fails with a ClassCastException.
 */
class SubmitAssignmentBinding private constructor(root: View, bindings: Array<Any?>) : FragmentBindingBase(
    null,
    root,
    bindings[8] as ExpandableAttachmentList,
    bindings[25] as MaterialButton,
    bindings[14] as MaterialButton,
    bindings[15] as MaterialButton,
    bindings[7] as Chip,
    bindings[11] as TextInputEditText,
    bindings[28] as HaveQuestionView,
    bindings[2] as ImageView,
    bindings[29] as ImageView,
    bindings[16] as WaitProgress,
    bindings[24] as RecyclerView,
    bindings[1] as MaterialToolbar,
    bindings[4] as TextView,
    bindings[9] as TextView,
    bindings[6] as ExpandableTextView,
    bindings[3] as TextView,
    bindings[5] as TextView
), ClickCallback {
    /**
     * Created before the first init block runs. It is attached as the text watcher of
     * et_additional_message only in a pass where bit 0x80 is set.
     */
    public val responseTextListener: InverseListener = InverseListener(26, this)
    /**
     * Dirty bits: 0x1 titleFlow, 0x2 currentUser, 0x4 originalTitle, 0x8 isSendingLive, 0x10
     * assignmentLive, 0x20 submitType, 0x40 view model, 0x80 full refresh. Starting at -1 sets
     * every bit, so hasPendingBindings reports true until invalidateAll replaces the value with
     * 0x80.
     */
    public var mDirtyFlags: Long = -1L
    /**
     * These three views are not passed to the base class, so they are assigned in the init block
     * from slots 10, 12 and 13.
     */
    public val cv_submission_status: MaterialCardView
    public val b_add_attach: MaterialCardView
    public val cv_assignment_details: LinearLayout

    /**
     * Clears the tag on each bound view and stores this binding on the root under
     * R.id.dataBinding, so it can be found from the root view.
     */
    init {
        attachmentsList.setTag(null)
        b_teacher_info.setTag(null)
        b_submit.setTag(null)
        chipStatus.setTag(null)
        et_additional_message.setTag(null)
        ivLogo.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        cv_submission_status = bindings[10] as MaterialCardView
        cv_submission_status.setTag(null)
        b_add_attach = bindings[12] as MaterialCardView
        b_add_attach.setTag(null)
        cv_assignment_details = bindings[13] as LinearLayout
        cv_assignment_details.setTag(null)
        loadProgress.setTag(null)
        submitToolbar.setTag(null)
        tvCreateDate.setTag(null)
        tvDueDate.setTag(null)
        tvInstructions.setTag(null)
        tvTeacherName.setTag(null)
        tvTitle.setTag(null)
        root.setTag(R.id.dataBinding, this)
    }

    /**
     * The first argument is the id that onClick switches on: 1 toolbar navigation, 2 b_add_attach,
     * 3 and 4 the two buttons wired in the 0x80 pass.
     */
    public val attachmentsListener: OnClickListener = OnClickListener(2, 19, this)
    public val btnListener: OnClickListener = OnClickListener(1, 19, this)
    public val teacherListener: OnClickListener = OnClickListener(4, 19, this)
    public val submitListener: OnClickListener = OnClickListener(3, 19, this)

    /**
     * Placed after the listener properties, so they are already assigned when invalidateAll sets
     * 0x80 and requests the first rebind.
     */
    init {
        invalidateAll()
    }

    /**
     * Builds the 30-slot view array from the root, using sViewsWithIds for views that have no
     * expressions.
     */
    public constructor(root: View) : this(
        root,
        mapBindings(null, root, 30, null, sViewsWithIds)
    )

    /**
     * Local field 6. Every group mask in executeBindings includes 0x40, so a change here refreshes
     * all view groups.
     */
    public fun onViewModelChanged(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x40L
                    return true
                }
            }
        }
        return false
    }

    /**
     * Local field 4 is assignmentLive, so bit 0x10 refreshes the assignment details group (mask
     * 0xd0).
     */
    public fun onAssignmentChanged(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
                    return true
                }
            }
        }
        return false
    }

    /**
     * Local field 5 is submitType, so bit 0x20 refreshes the status chip and submit text (mask
     * 0xe0).
     */
    public fun onDueStatusChanged(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x20L
                    return true
                }
            }
        }
        return false
    }

    /**
     * Local field 2 is originalTitle, so bit 0x4 refreshes the toolbar title.
     */
    public fun onTitleChanged(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 4L
                    return true
                }
            }
        }
        return false
    }

    /**
     * Local field 3 is isSendingLive, so bit 0x8 refreshes loadProgress.
     */
    public fun onSubmitEnabledChanged(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 8L
                    return true
                }
            }
        }
        return false
    }

    /**
     * Local field 1 is currentUser, so bit 0x2 refreshes the visibility of the submission and
     * details cards.
     */
    public fun onLoadingChanged(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 2L
                    return true
                }
            }
        }
        return false
    }

    /**
     * Each branch reads viewModel fresh and does nothing while it is null. Ids 1 and 3 only call
     * updateHasChanges.
     */
    public override fun onClick(sourceId: Int) {
        when (sourceId) {
            1 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    viewModel.updateHasChanges()
                }
            }
            // Submits the current assignment's submission. Nothing happens if assignmentLive or
            // its value is null.
            2 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    val assignmentLive = viewModel.assignmentLive
                    if (assignmentLive != null) {
                        val assignment = assignmentLive.value as AssignmentUI?
                        if (assignment != null) {
                            viewModel.submit(assignment.submission)
                        }
                    }
                }
            }
            3 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    viewModel.updateHasChanges()
                }
            }
            // Decides whether to submit or to report missing attachments. Example: fileRequired
            // true, attachments empty and attachmentsLive empty leads to
            // setUploadProgress(missing_attachments) with no launch. With fileRequired false,
            // SubmitAssignmentSuspend is launched at once in viewModelScope.
            4 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    val assignmentState = viewModel.assignmentState
                    // The casts are non-nullable, so assignmentState and attachments must both
                    // hold values before this button is clicked.
                    if ((assignmentState.value as AssignmentUI).fileRequired &&
                        (viewModel.attachments.value as Collection<*>).isEmpty()
                    ) {
                        if ((assignmentState.value as AssignmentUI).fileRequired.orFalse()) {
                            // A second check on a separate LiveData, attachmentsLive, where null
                            // counts as empty. The suspend submission starts only when that list
                            // has items.
                            val collection = viewModel.attachmentsLive.value as Collection<*>?
                            if (collection == null || collection.isEmpty()) {
                                viewModel.setUploadProgress(R.string.missing_attachments)
                            } else {
                                viewModel.viewModelScope.launch { viewModel.SubmitAssignmentSuspend() }
                            }
                        }
                    } else {
                        viewModel.viewModelScope.launch { viewModel.SubmitAssignmentSuspend() }
                    }
                }
            }
        }
    }

    /**
     * Reads only the LiveData whose group bit is set, computes plain values, then writes views
     * grouped by the same masks. Each locally computed value keeps its default when its group is
     * not dirty.
     */
    override fun executeBindings() {
        // Copies and zeroes the flags atomically. A change that arrives while views are being
        // written sets a fresh bit for the next pass instead of being lost.
        var dirtyFlags = synchronized(this) {
            mDirtyFlags.also {
                mDirtyFlags = 0L
            }
        }
        val viewModel = this.viewModel
        var stVal: String? = null
        var isUserActionsVisible = false
        var avatarUrl: String? = null
        var isInstructionVisible = false
        var isChipVisible = false
        var titleValue: String? = null
        var chipColor = 0
        var originalTitle: String? = null
        var isSending: Boolean? = null
        var instructions: String? = null
        var formattedDueDate: String? = null
        var attachments: List<AttachmentUI>? = null
        var title: String? = null
        var formattedCreateDate: String? = null
        var isSubmitButtonVisible = false
        var fullName: String? = null
        if (dirtyFlags and 0xffL != 0L) {
            // Each mask is its own bit plus 0x40 and 0x80. Example: dirtyFlags 0x10 gives 0x10 &
            // 0xc1 = 0, so titleFlow is neither re-registered nor re-read.
            if (dirtyFlags and 0xc1L != 0L) {
                val titleFlow = viewModel?.titleFlow
                // Re-registering under the same local id keeps onFieldChange's routing aligned
                // with the LiveData now held by the view model.
                updateLiveDataRegistration(0, titleFlow)
                titleValue = titleFlow?.value as String?
            }
            if (dirtyFlags and 0xc2L != 0L) {
                // A null user leaves isUserActionsVisible true; only a guardian hides the cards.
                val currentUser = viewModel?.currentUser
                updateLiveDataRegistration(1, currentUser)
                val user = currentUser?.value as AuthServiceUser?
                isUserActionsVisible = !(user?.isGuardian ?: false)
            }
            if (dirtyFlags and 0xc4L != 0L) {
                val originalTitleLive = viewModel?.originalTitle
                updateLiveDataRegistration(2, originalTitleLive)
                originalTitle = originalTitleLive?.value as String?
            }
            if (dirtyFlags and 0xc8L != 0L) {
                val isSendingLive = viewModel?.isSendingLive
                updateLiveDataRegistration(3, isSendingLive)
                isSending = isSendingLive?.value as Boolean?
            }
            // With a null assignment, every detail value stays null, and the derived flags fall
            // back as traced below.
            if (dirtyFlags and 0xd0L != 0L) {
                val assignmentLive = viewModel?.assignmentLive
                updateLiveDataRegistration(4, assignmentLive)
                val assignment = assignmentLive?.value as AssignmentUI?
                val teacher: TeacherUI?
                val submission: SubmissionUI?
                if (assignment != null) {
                    formattedDueDate = assignment.formattedDueDate
                    attachments = assignment.attachments
                    teacher = assignment.teacher
                    title = assignment.title
                    formattedCreateDate = assignment.formattedCreateDate
                    submission = assignment.submission
                    instructions = assignment.instructions
                } else {
                    teacher = null
                    submission = null
                }
                if (teacher != null) {
                    fullName = teacher.fullName
                    avatarUrl = teacher.avatarUrl
                }
                // Example: submission null gives isReviewed false, so the buttons are shown.
                // Instructions null gives isInstructionsEmpty false, so the instructions view is
                // flagged visible. Only an empty string hides it.
                val isReviewed = submission?.reviewed ?: false
                val isInstructionsEmpty = instructions?.isEmpty() ?: false
                isSubmitButtonVisible = !isReviewed
                isInstructionVisible = !isInstructionsEmpty
            }
            // The chip is flagged visible only for Overdue. Its color is teal60 for Reviewed and
            // colorError for every other status, null included.
            val statusFlags = dirtyFlags and 0xe0L
            if (statusFlags != 0L) {
                val submitTypeLive = viewModel?.submitType
                updateLiveDataRegistration(5, submitTypeLive)
                val status = submitTypeLive?.value as SubmissionStatus?
                isChipVisible = status == SubmissionStatus.Overdue
                val isReviewedStatus = status == SubmissionStatus.Reviewed
                if (statusFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (isReviewedStatus) 512L else 256L)
                }
                // stVal stays null for a null status, so the button and chip text are set to null.
                if (status != null) {
                    stVal = status.toString()
                }
                val chipColorRes = if (isReviewedStatus) {
                    R.color.teal60
                } else {
                    R.color.colorError
                }
                // Resolves the color resource into a color int that is later wrapped by
                // ColorStateList.valueOf.
                chipColor = getColorFromResource(chipStatus, chipColorRes)
            }
        }
        // The attachment list is replaced only when the assignment supplies a non-null list.
        // Otherwise it keeps its previous contents.
        if (dirtyFlags and 0xd0L != 0L) {
            if (attachments != null) {
                attachmentsList.setAttachments(attachments)
            }
            i0_2.k(b_teacher_info, isSubmitButtonVisible)
            i0_2.k(b_submit, isSubmitButtonVisible)
            i0_2.n(ivLogo, avatarUrl, fullName, null, null, null)
            TextViewBindingAdapter.setText(tvCreateDate, formattedCreateDate)
            TextViewBindingAdapter.setText(tvDueDate, formattedDueDate)
            i0_2.k(tvInstructions, isInstructionVisible)
            tvInstructions.setExpandableText(instructions)
            TextViewBindingAdapter.setText(tvTeacherName, fullName)
            TextViewBindingAdapter.setText(tvTitle, title)
            // Content descriptions repeat the displayed values, so accessibility services read the
            // same text.
            if (android.os.Build.VERSION.SDK_INT >= 4) {
                ivLogo.setContentDescription(fullName)
                tvCreateDate.setContentDescription(formattedCreateDate)
                tvDueDate.setContentDescription(formattedDueDate)
                tvInstructions.setContentDescription(instructions)
                tvTeacherName.setContentDescription(fullName)
                tvTitle.setContentDescription(title)
            }
        }
        // Listener objects do not change, so they are attached only on a full refresh.
        // b_teacher_info gets submitListener (id 3) and b_submit gets teacherListener (id 4, the
        // attachment check and submission).
        if (dirtyFlags and 0x80L != 0L) {
            b_teacher_info.setOnClickListener(submitListener)
            b_submit.setOnClickListener(teacherListener)
            TextViewBindingAdapter.setTextWatcher(et_additional_message, null, null, null, responseTextListener)
            b_add_attach.setOnClickListener(attachmentsListener)
            submitToolbar.setNavigationOnClickListener(btnListener)
        }
        // The status text goes both on b_submit and on the chip.
        if (dirtyFlags and 0xe0L != 0L) {
            TextViewBindingAdapter.setText(b_submit, stVal)
            i0_2.k(chipStatus, isChipVisible)
            TextViewBindingAdapter.setText(chipStatus, stVal)
            chipStatus.setChipBackgroundColor(ColorStateList.valueOf(chipColor))
            if (android.os.Build.VERSION.SDK_INT >= 4) {
                chipStatus.setContentDescription(stVal)
            }
        }
        // The titleFlow value is pushed into the message field, which also carries
        // responseTextListener.
        if (dirtyFlags and 0xc1L != 0L) {
            TextViewBindingAdapter.setText(et_additional_message, titleValue)
        }
        if (dirtyFlags and 0xc2L != 0L) {
            i0_2.k(cv_submission_status, isUserActionsVisible)
            i0_2.k(cv_assignment_details, isUserActionsVisible)
        }
        // A null isSending is passed through as is.
        if (dirtyFlags and 0xc8L != 0L) {
            i0_2.k(loadProgress, isSending)
        }
        // The toolbar shows originalTitle, while tvTitle shows the assignment's title.
        if (dirtyFlags and 0xc4L != 0L) {
            submitToolbar.setTitle(originalTitle)
        }
    }

    /**
     * Any set bit, including the initial -1 or a pending 0x80, counts as pending.
     */
    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    /**
     * Overwrites rather than ORs, because every group mask contains 0x80, so that bit alone forces
     * a full pass.
     */
    public override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 128L
        }
        requestRebind()
    }

    /**
     * Only fieldId 0 marks a field dirty; any other fieldId, or a local id above 6, returns false
     * and changes nothing. Local ids 0 to 5 match the updateLiveDataRegistration ids used in
     * executeBindings.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        var changed = false
        return when (localFieldId) {
            0 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 1L
                        changed = true
                    }
                }
                changed
            }
            1 -> onLoadingChanged(fieldId)
            2 -> onTitleChanged(fieldId)
            3 -> onSubmitEnabledChanged(fieldId)
            4 -> onAssignmentChanged(fieldId)
            5 -> onDueStatusChanged(fieldId)
            6 -> onViewModelChanged(fieldId)
            else -> false
        }
    }

    companion object {
        // Views without binding expressions, mapped to their index in the bindings array
        @JvmField
        public val sViewsWithIds: SparseIntArray = SparseIntArray()

        /**
         * Indices 17 and up are filled by mapBindings from these ids; some of them are also cast
         * in the class constructor.
         */
        init {
            sViewsWithIds.put(R.id.appBarLayout, 17)
            sViewsWithIds.put(R.id.cv_assignment_details, 18)
            sViewsWithIds.put(R.id.barrier1, 19)
            sViewsWithIds.put(R.id.iv_clock, 20)
            sViewsWithIds.put(R.id.tv_your_submission_label, 21)
            sViewsWithIds.put(R.id.tv_submission_response_label, 22)
            sViewsWithIds.put(R.id.til_submission_response, 23)
            sViewsWithIds.put(R.id.rv_attachments, 24)
            sViewsWithIds.put(R.id.b_add_attach, 25)
            sViewsWithIds.put(R.id.tv_submission_history_label, 26)
            sViewsWithIds.put(R.id.iv_submission_dropdown_arrow, 27)
            sViewsWithIds.put(R.id.have_question_view, 28)
            sViewsWithIds.put(R.id.ivTranslatedByGoogle, 29)
        }
    }
}
