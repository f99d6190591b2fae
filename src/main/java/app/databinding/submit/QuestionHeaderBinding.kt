/*
 * Fills a question header from a QuestionItem summary and an integer score: description, points
 * line, title, and a heading built from the position plus one and the score. The heading is styled
 * up to its first slash. setSummary sets bit 0x1, setScore bit 0x2 and invalidateAll bit 0x4.
 * executeBindings takes and clears these bits under the lock, rewrites the summary-driven views
 * when bit 0x1 or 0x4 is set, and rewrites the heading when any bit is set.
 */
package app.databinding.submit

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.TextAppearanceSpan
import android.util.SparseIntArray
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import ui.questions.QuestionItem
import com.branelor.palmsc.R
import com.google.android.material.textview.MaterialTextView
import com.launchdarkly.sdk.android.i0_2

/**
 * Slots 0 to 4 feed the base class's root layout and four text views in argument order. Slot 5
 * holds the divider named in sViewsWithIds.
 */
class QuestionHeaderBinding private constructor(view: View, bindings: Array<out Any?>) :
    AssessmentResultBinding(null, view, bindings[0] as ConstraintLayout, bindings[4] as MaterialTextView,
        bindings[2] as MaterialTextView, bindings[1] as MaterialTextView, bindings[3] as MaterialTextView) {
    /**
     * Starts with every bit set, then init replaces it with 0x4 through invalidateAll.
     */
    var mDirtyFlags: Long = -1

    /**
     * Six slots, with sViewsWithIds placing the divider in slot 5.
     */
    constructor(view: View) : this(view, mapBindings(
        view, 6, null, sViewsWithIds))

    override fun setSummary(summary: QuestionItem?) {
        mSummary = summary
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(19)
        requestRebind()
    }

    override fun setScore(score: Int?) {
        mScore = score
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(28)
        requestRebind()
    }

    override fun executeBindings() {
        var localFieldSummaryTitle: String? = null
        var dirtyFlagsLocal: Long = 0
        synchronized(this) {
            dirtyFlagsLocal = mDirtyFlags
            mDirtyFlags = 0
        }
        var score = 0
        var localFieldSummaryPoints: String? = null
        var localFieldSummaryDescription: String? = null
        var localFieldSummaryPosition: String? = null
        val summary = mSummary
        val score1 = mScore
        var androidUiViewViewGONEAndroidUiViewViewVISIBLESummaryDescriptio = false
        // 0x7 matches any input. 0x5 matches the summary or invalidate bits, so a score change
        // alone leaves the description, points and title untouched.
        val dirtyFlags1stCheck = dirtyFlagsLocal and 0x7L
        val dirtyFlags2ndCheck = dirtyFlagsLocal and 0x5L
        if (dirtyFlags1stCheck != 0L) {
            if (dirtyFlags2ndCheck != 0L) {
                if (summary != null) {
                    // read summary.title
                    localFieldSummaryTitle = summary.title
                    // read summary.description
                    localFieldSummaryDescription = summary.description
                    // read summary.points
                    localFieldSummaryPoints = summary.points
                }


                // True when the description is null or non-empty, false only for an empty string.
                // For example, null gives true and "" gives false.
                androidUiViewViewGONEAndroidUiViewViewVISIBLESummaryDescriptio =
                    localFieldSummaryDescription?.isEmpty() != true
            }
            if (summary != null) {
                // read summary.position
                localFieldSummaryPosition = summary.position
            }

            // A null score becomes 0.
            score = safeUnbox(score1)
        }
        if (dirtyFlags2ndCheck != 0L) {
            // Content descriptions are set only when the build SDK level is 4 or higher.
            if (getBuildSdkInt() >= 4) {
                this.firstText.setContentDescription(localFieldSummaryDescription)
                this.fourthText.setContentDescription(localFieldSummaryTitle)
            }

            i0_2.k(this.firstText, androidUiViewViewGONEAndroidUiViewViewVISIBLESummaryDescriptio)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(firstText, localFieldSummaryDescription)
            // Expects the summary and its points to be non-null. Empty points leave secondText
            // with whatever text it already had.
            val totalPoints = localFieldSummaryPoints!!
            if (totalPoints.length > 0) {
                // Points must parse as an integer. "3" selects the plural form for 3 and passes
                // "3" as the format argument.
                this.secondText.setText(this.secondText.getResources()
                    .getQuantityString(R.plurals.points, totalPoints.toInt(), totalPoints))
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(fourthText, localFieldSummaryTitle)
        }
        if (dirtyFlags1stCheck != 0L) {
            // Position is a zero-based numeric string, and the summary must be set. Position "0"
            // with score 10 formats the heading with "1" and "10"; a null score gives "0".
            val string = this.thirdText.resources.getString(R.string.question_header,
                    (localFieldSummaryPosition!!.toInt() + 1).toString(),
                    score.toString())
            val builder = SpannableStringBuilder(string)
            // Only the question number before the slash is styled
            val slashIndex = builder.toString().indexOf("/")
            val context: Context = this.thirdText.getContext()
            // Three spans share the range from 0 to the slash: text appearance, purple colour and
            // bold.
            builder.setSpan(TextAppearanceSpan(context, R.style.TextAppearance_Branelor_Subtitle2),
                0, slashIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            val context1: Context = this.thirdText.getContext()
            val color = ContextCompat.getColor(context1, R.color.purple50)
            builder.setSpan(ForegroundColorSpan(color), 0, slashIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.setSpan(StyleSpan(Typeface.BOLD), 0, slashIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The view's colour state list is read before setText and set again right after it.
            // The purple span still colours the number part.
            val textColors: ColorStateList = this.thirdText.getTextColors()
            this.thirdText.setText(builder)
            this.thirdText.setTextColor(textColors)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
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
            sViewsWithIds.put(R.id.v_divider, 5)
        }
    }

    init {
        val divider = bindings[5] as View
        this.rootLayout.setTag(null)
        this.firstText.setTag(null)
        this.secondText.setTag(null)
        this.thirdText.setTag(null)
        this.fourthText.setTag(null)
        setRootTag(view)
        invalidateAll()
    }
}
