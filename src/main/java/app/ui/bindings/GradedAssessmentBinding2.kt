/*
 * Data binding for a graded assessment screen. It fills a toolbar with the assessment title and a
 * subtitle holding the score, points and question count, with bold prefixes. It also passes the
 * view model's contentVisible live data on to the content layout and sends toolbar navigation
 * clicks back to the view model. Changes are recorded as bits in dirtyFlags under a lock, and
 * executeBindings takes and clears them, then reruns only the groups whose bits are set. The live
 * data is registered as local field 0, so onFieldChange turns its updates into bit 1 and the next
 * pass rereads the value.
 */
package app.ui.bindings

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StyleSpan
import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.progress.BindingClickListener
import com.branelor.palmsc.R
import com.google.android.material.appbar.MaterialToolbar
import com.launchdarkly.sdk.android.i0_2
import app.listeners.BindingListener

/**
 * bindings holds the views that mapBindings found, indexed by slot; slot 6 becomes the superclass
 * RecyclerView and slot 1 the toolbar.
 */
class GradedAssessmentBindingImpl private constructor(view: View, bindings: Array<out Any?>) :
    GradedAssessmentBinding(null, view, bindings[6] as RecyclerView, bindings[1] as MaterialToolbar),
    BindingListener {

    // Dirty bits: 1 = live data value, 2 = view model, 4 = assessment, 8 = full rebind
    var dirtyFlags = -1L
    val contentLayout: ConstraintLayout
    val navigationClickListener: BindingClickListener

    /**
     * Eight slots: slots 3 to 7 are the ids listed in viewsWithIds.
     */
    constructor(view: View) : this(view, mapBindings(null, view, 8, null, viewsWithIds))

    init {
        (bindings[0] as LinearLayoutCompat).tag = null
        contentLayout = bindings[2] as ConstraintLayout
        contentLayout.tag = null
        toolbar.tag = null
        view.setTag(R.id.dataBinding, this)
        // Source id 1 is the id that onCallbackClick receives for toolbar navigation.
        navigationClickListener = BindingClickListener(1, 15, this)
        // Bit 8 falls in both the 0xb and 0xc masks, so the first pass binds every group.
        invalidateAll()
    }

    override fun executeBindings() {
        // The bits are copied and cleared under the lock, so a change flagged while this pass runs
        // stays set for the next pass instead of being lost.
        val flags = synchronized(this) {
            val current = dirtyFlags
            dirtyFlags = 0L
            current
        }
        val viewModel = this.viewModel
        val assessment = this.assessment
        // 0xb is bits 1, 2 and 8: a new live data value, a new view model, or a full rebind.
        val viewModelChanged = 0xbL and flags
        var title: String? = null
        var contentVisible: Boolean? = null
        if (viewModelChanged != 0L) {
            val contentVisibleData = viewModel?.contentVisible
            // Registering as local field 0 is what lets onFieldChange hear later updates of this
            // live data.
            updateLiveDataRegistration(0, contentVisibleData)
            contentVisible = contentVisibleData?.value
        }
        // 0xc is bits 4 and 8: a new assessment, or a full rebind.
        val assessmentChanged = 0xcL and flags
        if (assessmentChanged != 0L && assessment != null) {
            title = assessment.title
        }
        if (viewModelChanged != 0L) {
            i0_2.k(contentLayout, contentVisible)
        }
        if (assessmentChanged != 0L) {
            val state = assessment!!
            val questionCount = state.questionCount
            val questions = SpannableStringBuilder().append(
                toolbar.resources.getQuantityString(
                    R.plurals.questions,
                    questionCount.toInt(),
                    questionCount
                )
            )
            // Bolds the first questionCount.length characters. With questionCount "12" that is the
            // first two characters, which are the number when the plural text starts with it.
            questions.setSpan(StyleSpan(Typeface.BOLD), 0, questionCount.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            val subtitle = SpannableStringBuilder()
            val points = state.points
            subtitle.append(state.score).append("/")
                .append(
                    toolbar.resources.getQuantityString(
                        R.plurals.points_capital_first_letter,
                        points.toInt(),
                        points
                    )
                )
                .append(" | ")
                .append(SpannedString.valueOf(questions))
            // Bold runs up to the first space. For example, a score of "8" and a points text of
            // "10 Points" give "8/10 Points | ...", so "8/10" is bold.
            subtitle.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                subtitle.toString().indexOf(" "),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            toolbar.subtitle = SpannedString.valueOf(subtitle)
            toolbar.title = title
        }
        // The listener is attached only on a full rebind, because it is fixed at construction.
        if ((flags and 8L) != 0L) {
            toolbar.setNavigationOnClickListener(navigationClickListener)
        }
    }

    /** The toolbar's navigation (source 1) leaves the screen. */
    override fun onCallbackClick(sourceId: Int) {
        viewModel?.navigateBack()
    }

    /**
     * True while any bit is left over from the last executeBindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 8L
        }
        requestRebind()
    }

    /**
     * Only local field 0, the contentVisible live data, is tracked, and only its fieldId 0 change
     * marks bit 1; every other call returns false.
     */
    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        var changed = false
        if (localFieldId != 0) {
            return false
        }
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1L
                changed = true
            }
        }
        return changed
    }

    companion object {
        @JvmField
        val viewsWithIds = SparseIntArray().apply {
            put(R.id.include, 3)
            put(R.id.include2, 4)
            put(R.id.appBarLayout, 5)
            put(R.id.rv_results, 6)
            put(R.id.materialTextView, 7)
        }
    }
}
