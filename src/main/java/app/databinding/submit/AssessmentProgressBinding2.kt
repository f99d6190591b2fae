/*
 * Binds a progress bar, a title and a styled subtitle to two nullable counts: the answered count
 * in progressValue and the total in mProgress. Setters and invalidateAll record changed inputs as
 * bits in dirtyFlags and request a rebind. executeBindings then takes and clears those bits under
 * the lock and updates only the views whose inputs are marked. The title depends on whether the
 * two counts are equal, and the subtitle's leading count text gets emphasis spans.
 */
package app.databinding.submit

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.text.style.TextAppearanceSpan
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import com.branelor.palmsc.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.android.material.textview.MaterialTextView

/**
 * The bindings indices must match the slots mapBindings fills: 5 and 6 are the buttons, 3 the
 * progress bar, 1 and 2 the text views. A mismatch fails a cast during construction.
 */
class AssessmentProgressBinding2 private constructor(view: View, bindings: Array<out Any?>) :
    AssessmentProgressBinding(null, view, bindings[5] as MaterialButton, bindings[6] as MaterialButton,
        bindings[3] as LinearProgressIndicator, bindings[1] as MaterialTextView,
        bindings[2] as MaterialTextView) {
    /**
     * Starts with every bit set, then init replaces it with 0x4 through invalidateAll, so the
     * first executeBindings updates every view.
     */
    var dirtyFlags: Long = -1

    /**
     * Seven slots, with sViewsWithIds placing the title and the two buttons at slots 4 to 6.
     */
    constructor(view: View) : this(view, mapBindings(
        view, 7, null, sViewsWithIds))

    override fun setProgress(progress: Int?) {
        mProgress = progress
        synchronized(this) {
            // Bit 0x2 marks the total as changed. It is ORed in so that bits set by other calls
            // survive until executeBindings clears them.
            dirtyFlags = dirtyFlags or 0x2L
        }
        notifyPropertyChanged(43)
        requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlagsLocal: Long = 0
        // Copying and clearing in one locked step means a setter that races with this pass sets
        // fresh bits for the next rebind instead of losing them.
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags
            dirtyFlags = 0
        }
        val progressValue = this.progressValue
        val progress = mProgress
        var progressValueMaxBoolean = false
        var progressMaxInt = 0
        var progressValueMaxInt = 0
        val progressValueMaxLong = dirtyFlagsLocal and 0x7L
        if (progressValueMaxLong != 0L) {



            // safeUnbox turns null into 0. With 3 answered of 5, the bar gets max 5 and progress
            // 3, and 3 != 5 picks the unanswered title. Kotlin == on Int? compares values, so two
            // nulls count as equal and show the all-answered title.
            progressValueMaxInt = safeUnbox(progressValue)
            // read progressValue.equals(progress)
            progressValueMaxBoolean = progressValue == progress
            // read progress.safeUnbox()
            progressMaxInt = safeUnbox(progress)
                }
        // Mask 0x6 is the total bit 0x2 or the invalidate bit 0x4.
        if (dirtyFlagsLocal and 0x6L != 0L) {
            this.progressBar.setMax(progressMaxInt)
        }
        // Mask 0x5 is bit 0x1 or the invalidate bit 0x4.
        if (dirtyFlagsLocal and 0x5L != 0L) {
            this.progressBar.setProgress(progressValueMaxInt)
        }
        if (progressValueMaxLong != 0L) {
            this.titleText.setText(
                if (progressValueMaxBoolean)
                    this.titleText.getResources().getText(R.string.all_questions_have_been_answered)
                else
                    this.titleText.getResources()
                            .getText(R.string.some_questions_have_been_left_unanswered))
            // The total picks the plural form. With 3 of 5, the formatted text is expected to
            // begin with "3/5" so the spans cover exactly the counts.
            val builder = SpannableStringBuilder(this.subtitleText.getResources()
                .getQuantityString(R.plurals.questions_answered, progressMaxInt, progressValueMaxInt,
                    progressMaxInt))
            // The leading "answered/total" part gets the emphasised style
            val length = "$progressValueMaxInt/$progressMaxInt".length
            builder.setSpan(TextAppearanceSpan(this.subtitleText.getContext(),
                R.style.TextAppearance_Branelor_FootnoteMedium), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.setSpan(StyleSpan(Typeface.BOLD), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            this.subtitleText.setText(builder)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs. 0x4 lies inside every mask executeBindings checks, so
            // all three blocks run.
            dirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // No observable fields are registered here, so no change is handled.
        return false
    }

    companion object {
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.tv_title, 4)
            sViewsWithIds.put(R.id.b_resume, 5)
            sViewsWithIds.put(R.id.b_submit, 6)
        }
    }

    init {
        val titleView = bindings[4] as MaterialTextView
        (bindings[0] as FrameLayout).setTag(null)
        this.progressBar.setTag(null)
        this.titleText.setTag(null)
        this.subtitleText.setTag(null)
        setRootTag(view)
        invalidateAll()
    }
}
