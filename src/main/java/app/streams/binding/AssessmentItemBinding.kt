/*
 * Binds one assessment card in the streams list. The card's views come from a slot-indexed
 * mapBindings array: bound views go to StreamsBinding, and views found only by id are listed in
 * viewIdMap. invalidateAll and onFieldChange OR bits into dirtyFlags and request a rebind.
 * executeBindings then takes and clears the flags under the lock and refreshes only the view
 * groups whose mask bits are set. The view model's userState flow is registered in slot 0, so its
 * emissions return through onFieldChange as bit 1, and a click on the action button reaches
 * onCallbackClick to navigate by status.
 */
package app.streams.binding

import androidx.databinding.ViewDataBindingKtx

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
import app.progress.BindingClickListener
import assessment.StartAssessmentDirections
import app.listeners.BindingListener
import com.branelor.attachments.expandable.list.ExpandableAttachmentList
import com.branelor.core.ui.customviews.ExpandableTextView
import com.branelor.palmsc.R

import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.chip.Chip
import com.google.android.material.textview.MaterialTextView
import com.launchdarkly.sdk.android.i0_2
import kotlinx.coroutines.flow.StateFlow
import app.streams.model.LayoutType as AssessmentStatus
import app.assessments.results.ViewGradedAssessment

/**
 * The positional casts must match the slot indexes in the inflated layout, so a wrong index or an
 * absent view fails at construction rather than at bind time.
 */
class AssessmentItemBinding private constructor(
    view: View,
    bindings: Array<Any?>
) : StreamsBinding(
    null,
    view,
    bindings[5] as ExpandableAttachmentList,
    bindings[12] as MaterialButton,
    bindings[9] as MaterialButton,
    bindings[1] as Chip,
    bindings[2] as ImageView,
    bindings[3] as TextView,
    bindings[4] as TextView,
    bindings[8] as MaterialTextView,
    bindings[14] as ExpandableTextView,
    bindings[6] as MaterialTextView,
    bindings[7] as MaterialTextView,
    bindings[15] as TextView,
    bindings[13] as ExpandableTextView
), BindingListener {

    // Bit 1 tracks the user state flow, bit 8 a full invalidation
    @JvmField
    var dirtyFlags: Long = -1L
    /**
     * Slot 10. It is VISIBLE when the assessment's showIcon is true and GONE otherwise, including
     * when showIcon is null.
     */
    @JvmField
    val iconView: ImageView
    /**
     * It is attached to actionButton only when bit 8 is processed. It is built with this binding
     * as its listener argument, so clicks can come back to onCallbackClick.
     */
    @JvmField
    val clickListener: BindingClickListener

    /**
     * mapBindings walks the inflated view into an 18-slot array (indexes 0 to 17), using viewIdMap
     * to place views that are found by id.
     */
    constructor(view: View) : this(
        view,
        mapBindings(null, view,
            18,
            null,
            AssessmentItemBinding.viewIdMap
        )
    )

    init {
        val chip4 = bindings[11] as Chip
        val clDate = bindings[16] as ConstraintLayout
        val imageView = bindings[17] as ImageView
        // Once the views sit in the array, their layout tags are cleared. The root card at slot 0
        // is cleared as well.
        attachmentList.setTag(null)
        actionButton.setTag(null)
        labelChip.setTag(null)
        avatarImage.setTag(null)
        val root = bindings[0] as MaterialCardView
        root.setTag(null)
        iconView = bindings[10] as ImageView
        iconView.setTag(null)
        authorNameText.setTag(null)
        dateText.setTag(null)
        dueDateText.setTag(null)
        pointsText.setTag(null)
        questionsText.setTag(null)
        // Registering this binding under R.id.dataBinding on the root lets the binding be looked
        // up from the view later.
        view.setTag(R.id.dataBinding, this)
        // It is created before invalidateAll, so it already exists when the first executeBindings
        // attaches it.
        clickListener = BindingClickListener(1, 17, this)
        // This replaces the initial all-ones flags with 8 alone and schedules the first bind.
        invalidateAll()
    }

    /**
     * Nothing happens without a view model; with one, assessment must be non-null for the !! to
     * pass. GRADED items send id, title, score, points and question count to the results screen.
     * Every other status opens the start screen with only id and title.
     */
    override fun onCallbackClick(sourceId: Int) {
        val assessment = this.assessment
        val viewModel = this.viewModel
        if (viewModel != null) {
            val item = assessment!!
            if (item.status == AssessmentStatus.GRADED) {
                viewModel.navigate(
                    ViewGradedAssessment(item.id, item.title, item.score, item.points, item.questionCount)
                )
            } else {
                viewModel.navigate(StartAssessmentDirections(item.id, item.title))
            }
        }
    }

    /**
     * dirtyFlags is copied and zeroed under the lock, so changes that arrive during the bind set
     * fresh bits for the next pass. Locals keep their defaults when their block is skipped.
     */
    override fun executeBindings() {
        var dirty: Long
        synchronized(this) {
            dirty = dirtyFlags
            dirtyFlags = 0L
        }
        val assessment = this.assessment
        val viewModel = this.viewModel
        var createdDate: String? = null
        var showChip = false
        var hasAttachments = false
        var iconVisibility = 0
        var avatarUrl: String? = null
        var authorName: String? = null
        var isGuardian = false
        // 0xf covers bits 1, 2, 4 and 8, and 0xa covers bits 2 and 8. After invalidateAll, dirty
        // is 8, so every block below runs. A userState emission alone sets 1, which passes 0xf but
        // not 0xa, so only userState and the action button are refreshed.
        if ((dirty and 0xfL) != 0L) {
            if ((dirty and 0xaL) != 0L) {
                val postedBy = assessment?.postedBy
                val attachments = assessment?.attachments
                val showIcon = assessment?.showIcon ?: false
                createdDate = assessment?.createdDate
                showChip = assessment?.showChip ?: false
                avatarUrl = postedBy?.avatarUrl
                authorName = postedBy?.name
                // A null attachment list gives attachmentsEmpty false, so hasAttachments is true.
                // Only a non-null empty list yields false.
                val attachmentsEmpty = attachments?.isEmpty() ?: false
                dirty = dirty or if (showIcon) 32L else 16L
                hasAttachments = !attachmentsEmpty
                iconVisibility = if (showIcon) View.VISIBLE else View.GONE
            }
            // Observe the user state so that its changes trigger a rebind
            val userState = viewModel?.userState
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, userState)
            // A null view model or a null state value counts as not a guardian.
            isGuardian = userState?.value?.isGuardian ?: false
        }
        if ((dirty and 0xaL) != 0L) {
            i0_2.k(attachmentList, hasAttachments)
            i0_2.k(labelChip, showChip)
            i0_2.n(avatarImage, avatarUrl, authorName, null, null, null)
            iconView.visibility = iconVisibility
            TextViewBindingAdapter.setText(authorNameText, authorName)
            TextViewBindingAdapter.setText(dateText, createdDate)
            val item = assessment!!
            val resources = dueDateText.resources
            // GRADED shows the graded timestamp, TURNED_IN the submission timestamp, and any other
            // status the due timestamp. Each is formatted as a date and a time into its own string
            // resource.
            val statusDate = if (item.status == AssessmentStatus.GRADED) {
                val gradedDate = item.gradedDate
                resources.getString(R.string.graded_date, formatDate(gradedDate), formatTime(gradedDate))
            } else if (item.status == AssessmentStatus.TURNED_IN) {
                val submittedDate = item.submittedDate
                resources.getString(R.string.submitted_date, formatDate(submittedDate), formatTime(submittedDate))
            } else {
                val dueDate = item.dueDate
                resources.getString(R.string.due_date, formatDate(dueDate), formatTime(dueDate))
            }
            dueDateText.text = statusDate
            // Example: a graded item with score "8" and points "10" builds "8/" followed by the
            // points plural for quantity 10, and the bold span covers only "8". When ungraded, the
            // span covers the first 2 characters of the plural text. Points that do not parse use
            // quantity 0.
            if (item.points.length > 0) {
                val builder = SpannableStringBuilder()
                val graded = item.status == AssessmentStatus.GRADED
                val score = item.score
                if (graded) {
                    builder.append(score).append("/")
                }
                val points = item.points
                builder.append(pointsText.resources.getQuantityString(R.plurals.points, points.toIntOrNull() ?: 0, points))
                builder.setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    if (graded) score.length else points.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                val spanned = SpannedString.valueOf(builder)
                pointsText.text = spanned
                // A plain copy of the styled text is stored so accessibility services read it
                // without spans.
                pointsText.contentDescription = spanned.toString()
            }
            // The count is bolded over its own length, for example the first 2 characters when
            // questionCount is "12".
            if (item.questionCount.length > 0) {
                val builder = SpannableStringBuilder()
                val questionCount = item.questionCount
                builder.append(
                    questionsText.resources.getQuantityString(R.plurals.questions, questionCount.toInt(), questionCount)
                )
                builder.setSpan(StyleSpan(Typeface.BOLD), 0, questionCount.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                questionsText.text = SpannedString.valueOf(builder)
            }
            // Content descriptions are only set when android.os.Build.VERSION.SDK_INT is 4 or higher.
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
        // This block runs on any of bits 1, 2, 4 and 8 because guardian status can change without
        // the assessment changing. INVISIBLE, rather than GONE, keeps the button's space in the
        // card when it is hidden for TURNED_IN items or guardians.
        if ((dirty and 0xfL) != 0L) {
            val button = actionButton
            val item = assessment!!
            button.visibility =
                if (item.status == AssessmentStatus.TURNED_IN || isGuardian) View.INVISIBLE else View.VISIBLE
            // Ordinal 1 shows resume, ordinal 3 shows view, and every other ordinal shows start.
            val ordinal = item.status.ordinal
            button.text = if (ordinal != 1) {
                if (ordinal != 3) {
                    button.resources.getText(R.string.start)
                } else {
                    button.resources.getText(R.string.view)
                }
            } else {
                button.resources.getText(R.string.resume)
            }
        }
    }

    /**
     * Returns true while any dirty bit remains set.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    /**
     * Overwriting instead of OR-ing is enough because every mask tested in executeBindings
     * includes bit 8.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 8L
        }
        requestRebind()
    }

    /**
     * Only slot 0, the userState registration, is handled. fieldId 0 marks bit 1 and returns true
     * so a rebind follows; any other id returns false. The cast expects slot 0 to hold a
     * StateFlow.
     */
    override fun onFieldChange(localFieldId: Int, sender: Any?, fieldId: Int): Boolean {
        var changed = false
        if (localFieldId != 0) {
            return false
        }
        val userState = sender as StateFlow<*>
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1L
                changed = true
            }
        }
        return changed
    }

    companion object {

        // Binding indexes of the views that carry ids but no bound expressions
        @JvmField
        val viewIdMap = SparseIntArray()

        /**
         * Slots 11, 16 and 17 are only cast to locals in init, while 12, 13, 14 and 15 feed the
         * base constructor.
         */
        init {
            viewIdMap.put(
                R.id.b_options,
                12
            )
            viewIdMap.put(
                R.id.chip4,
                11
            )
            viewIdMap.put(
                R.id.cl_date,
                16
            )
            viewIdMap.put(
                R.id.imageView,
                17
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
