/*
 * Binds one assignment card in the streams list. The three setters store the assignment, user or
 * view model, OR bit 1, 2 or 4 into dirtyFlags, notify the property and request a rebind.
 * executeBindings takes and clears the flags under the lock and then refreshes the view groups
 * whose masks match. Card content follows the assignment through mask 9, while the action button's
 * label follows submission state and guardian status through mask 0xb. The view model is read only
 * in onCallbackClick, which navigates to the submit or view screen.
 */
package app.streams.binding

import androidx.databinding.adapters.TextViewBindingAdapter
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.StyleSpan
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import app.assessment.AssessmentBindingAdapter.formatDate
import app.assessment.AssessmentBindingAdapter.formatTime
import app.prefs.orFalse
import app.progress.BindingClickListener
import app.submit.assignment.SubmitAssignmentDirections
import app.submit.assignment.ViewAssignmentDirections
import auth.models.AuthServiceUser
import app.listeners.BindingListener
import com.branelor.attachments.expandable.list.ExpandableAttachmentList
import com.branelor.core.ui.customviews.ExpandableTextView
import com.branelor.palmsc.R
import com.branelor.rooms.streams.ui.StreamsViewModel
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.chip.Chip
import com.google.android.material.textview.MaterialTextView
import com.launchdarkly.sdk.android.i0_2
import app.streams.model.AssignmentItem

/**
 * Same positional-cast scheme as the assessment card, but with 19 slots and
 * AbstractAssignmentBinding as the base. A mismatched slot fails at construction.
 */
class AssignmentItemBinding private constructor(
    view: View,
    bindings: Array<Any?>
) : AbstractAssignmentBinding(
    null,
    view,
    bindings[5] as ExpandableAttachmentList,
    bindings[11] as MaterialButton,
    bindings[7] as MaterialButton,
    bindings[1] as Chip,
    bindings[2] as ImageView,
    bindings[3] as TextView,
    bindings[4] as TextView,
    bindings[8] as MaterialTextView,
    bindings[16] as TextView,
    bindings[14] as ExpandableTextView,
    bindings[6] as MaterialTextView,
    bindings[15] as TextView,
    bindings[13] as ExpandableTextView
), BindingListener {

    // Dirty bits: 1 assignment, 2 user, 4 view model, 8 full invalidation
    @JvmField
    var dirtyFlags: Long = -1L
    /**
     * Slot 9. It is VISIBLE when showIcon is true and GONE otherwise, including when showIcon is
     * null.
     */
    @JvmField
    val iconView: ImageView
    /**
     * Attached to actionButton only under bit 8. It is built with this binding as its listener
     * argument so clicks can reach onCallbackClick.
     */
    @JvmField
    val clickListener: BindingClickListener

    /**
     * mapBindings fills a 19-slot array (indexes 0 to 18), using viewIdMap to place views that are
     * found by id.
     */
    constructor(view: View) : this(
        view,
        mapBindings(null, view,
            19,
            null,
            AssignmentItemBinding.viewIdMap
        )
    )

    init {
        val bCollapse = bindings[12] as MaterialButton
        val chip4 = bindings[10] as Chip
        val clDate = bindings[17] as ConstraintLayout
        val imageView = bindings[18] as ImageView
        // The bound views' layout tags are cleared once they are held in the array; the root card
        // at slot 0 is included.
        attachmentList.setTag(null)
        actionButton.setTag(null)
        labelChip.setTag(null)
        avatarImage.setTag(null)
        val root = bindings[0] as MaterialCardView
        root.setTag(null)
        iconView = bindings[9] as ImageView
        iconView.setTag(null)
        authorNameText.setTag(null)
        dateText.setTag(null)
        dueDateText.setTag(null)
        pointsText.setTag(null)
        // Registering this binding on the root lets it be looked up from the view later.
        view.setTag(R.id.dataBinding, this)
        // Created before invalidateAll, so it exists when the first executeBindings attaches it.
        clickListener = BindingClickListener(1, 17, this)
        // Replaces the initial all-ones flags with 8 and schedules the first bind.
        invalidateAll()
    }

    /**
     * The field is stored before the flag is set, so the rebind reads the new item. Bit 1 triggers
     * both the content block (mask 9) and the button block (mask 0xb).
     */
    override fun setAssignment(assignment: AssignmentItem?) {
        this.assignment = assignment
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1L
        }
        notifyPropertyChanged(19)
        requestRebind()
    }

    /**
     * Bit 2 reaches only the button block, since guardian status changes only the button label.
     */
    override fun setUser(user: AuthServiceUser?) {
        this.user = user
        synchronized(this) {
            dirtyFlags = dirtyFlags or 2L
        }
        notifyPropertyChanged(44)
        requestRebind()
    }

    /**
     * Bit 4 is in none of executeBindings' masks, so a new view model redraws nothing. It is read
     * only when the button is clicked.
     */
    override fun setViewModel(viewModel: StreamsViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 4L
        }
        notifyPropertyChanged(46)
        requestRebind()
    }

    /**
     * Submission ordinals 0, 1 and 2 open the submit screen; ordinal 3, or any guardian, opens
     * the view screen.
     */
    override fun onCallbackClick(sourceId: Int) {
        val assignment = this.assignment
        val viewModel = this.viewModel
        if (viewModel != null) {
            val item = assignment!!
            val ordinal = item.submission.state.ordinal
            val id = item.id
            val isGuardian = (this.user?.isGuardian).orFalse()
            // For non-guardians, ordinals above 3 navigate nowhere. When a view model is present,
            // assignment must be non-null for the !! to pass.
            if (isGuardian || (ordinal != 0 && ordinal != 1 && ordinal != 2)) {
                if (isGuardian || ordinal == 3) {
                    viewModel.navigate(ViewAssignmentDirections(id))
                }
            } else {
                viewModel.navigate(SubmitAssignmentDirections(id))
            }
        }
    }

    /**
     * dirtyFlags is copied and zeroed under the lock, so changes arriving mid-bind set fresh bits
     * for the next pass.
     */
    override fun executeBindings() {
        var dirty: Long
        synchronized(this) {
            dirty = dirtyFlags
            dirtyFlags = 0L
        }
        val assignment = this.assignment
        val user = this.user
        // Read when bit 1, 2 or 8 is set so the button block, which uses the same 0xb mask, has
        // it; otherwise it stays null.
        val submission = if ((dirty and 0xbL) != 0L) assignment?.submission else null
        var createdDate: String? = null
        var showChip = false
        var hasAttachments = false
        var iconVisibility = 0
        var hasPoints = false
        var avatarUrl: String? = null
        var authorName: String? = null
        // Mask 9 is bits 1 and 8, so only a new assignment or a full invalidation redraws the card
        // content.
        if ((dirty and 9L) != 0L) {
            val postedBy = assignment?.postedBy
            val attachments = assignment?.attachments
            val showIcon = assignment?.showIcon ?: false
            createdDate = assignment?.createdDate
            showChip = assignment?.showChip ?: false
            val points = assignment?.points
            avatarUrl = postedBy?.avatarUrl
            authorName = postedBy?.name
            val attachmentsEmpty = attachments?.isEmpty() ?: false
            dirty = dirty or if (showIcon) 32L else 16L
            // Null points give pointsEmpty false and hasPoints true, just as null attachments
            // leave hasAttachments true. Only a non-null empty value hides the view.
            val pointsEmpty = points?.isEmpty() ?: false
            hasAttachments = !attachmentsEmpty
            iconVisibility = if (showIcon) View.VISIBLE else View.GONE
            hasPoints = !pointsEmpty
        }
        if ((dirty and 9L) != 0L) {
            i0_2.k(attachmentList, hasAttachments)
            i0_2.k(labelChip, showChip)
            i0_2.n(avatarImage, avatarUrl, authorName, null, null, null)
            iconView.visibility = iconVisibility
            TextViewBindingAdapter.setText(authorNameText, authorName)
            TextViewBindingAdapter.setText(dateText, createdDate)
            val item = assignment!!
            dueDateText.text = dueDateText.resources.getString(
                R.string.due_date,
                formatDate(item.dueDate),
                formatTime(item.dueDate)
            )
            // The visibility is applied from hasPoints even when the text below is left unchanged
            // because points is empty.
            i0_2.k(pointsText, hasPoints)
            if (item.points.length > 0) {
                val builder = SpannableStringBuilder()
                val points = item.points
                // points that do not parse as an integer use quantity 0 for the plural lookup; only
                // the number itself is bold.
                builder.append(pointsText.resources.getQuantityString(R.plurals.points, points.toIntOrNull() ?: 0, points))
                builder.setSpan(StyleSpan(Typeface.BOLD), 0, points.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                val spanned = SpannedString.valueOf(builder)
                pointsText.text = spanned
                // A plain copy of the styled text is used so accessibility reads it without spans.
                pointsText.contentDescription = spanned.toString()
            }
            if (android.os.Build.VERSION.SDK_INT >= 4) {
                avatarImage.contentDescription = authorName
                authorNameText.contentDescription = authorName
                dateText.contentDescription = createdDate
            }
        }
        // In this code, bit 8 comes only from invalidateAll and the initial -1, so the listener is
        // attached once per full invalidation.
        if ((dirty and 8L) != 0L) {
            actionButton.setOnClickListener(clickListener)
        }
        if ((dirty and 0xbL) != 0L) {
            val button = actionButton
            val current = submission!!
            // Guardians always get the view label. Otherwise ordinal 0 shows submit, 1 and 2 show
            // resubmit, 3 shows view submission, and any other ordinal throws
            // NoWhenBranchMatchedException.
            val text: CharSequence = if ((user?.isGuardian).orFalse()) {
                button.resources.getText(R.string.view)
            } else {
                when (current.state.ordinal) {
                    0 -> button.resources.getText(R.string.submit)
                    1, 2 -> button.resources.getText(R.string.resubmit)
                    3 -> button.resources.getText(R.string.view_submission)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            button.text = text
            // The label also serves as the button's content description.
            button.contentDescription = text
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    /**
     * Overwriting with 8 is enough because bit 8 is part of every mask executeBindings tests (9, 8
     * and 0xb).
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 8L
        }
        requestRebind()
    }

    /**
     * No observables are registered here, so field changes never mark anything dirty.
     */
    override fun onFieldChange(localFieldId: Int, sender: Any?, fieldId: Int): Boolean {
        return false
    }

    companion object {

        // Binding indexes of the views that carry ids but no bound expressions
        @JvmField
        val viewIdMap = SparseIntArray()

        /**
         * Slots 10, 12, 17 and 18 are only cast in init, while 11, 13, 14, 15 and 16 feed the base
         * constructor.
         */
        init {
            viewIdMap.put(
                R.id.b_collapse,
                12
            )
            viewIdMap.put(
                R.id.b_options,
                11
            )
            viewIdMap.put(
                R.id.chip4,
                10
            )
            viewIdMap.put(
                R.id.cl_date,
                17
            )
            viewIdMap.put(
                R.id.imageView,
                18
            )
            viewIdMap.put(
                R.id.tv_google_classroom,
                16
            )
            viewIdMap.put(
                R.id.tv_title,
                13
            )
            viewIdMap.put(
                R.id.tv_see_more,
                15
            )
            viewIdMap.put(
                R.id.tv_instructions,
                14
            )
        }
    }
}
