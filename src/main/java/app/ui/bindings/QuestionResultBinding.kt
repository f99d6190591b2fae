/*
 * Data binding for one question result row. From assessmentState it fills a due chip and
 * background, an author icon, an explanation, points, a correct-answer line and a your-answer
 * line. The two answer lines get a grey prefix up to and including their colon. Bits 1 and 2 of
 * dirtyFlags both lead to the same full pass, so every view is rebound whenever anything is
 * flagged. No observable fields are watched, so updates never arrive through onFieldChange.
 */
package app.ui.bindings

import adapters.BindingAdapters
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import com.branelor.palmsc.R
import com.google.android.material.chip.Chip
import com.google.android.material.textview.MaterialTextView
import com.launchdarkly.sdk.android.i0_2
import models.ItemDueDetails
import textadapters.bindText

/**
 * Slots 1 and 3 to 9 go to the superclass views, while slots 0, 2 and 10 become this class's own
 * fields.
 */
class QuestionResultBindingImpl private constructor(view: View, bindings: Array<out Any?>) :
    QuestionResultBinding(
        null,
        view,
        bindings[1] as Chip,
        bindings[8] as AppCompatImageView,
        bindings[7] as MaterialTextView,
        bindings[9] as MaterialTextView,
        bindings[4] as MaterialTextView,
        bindings[3] as MaterialTextView,
        bindings[5] as MaterialTextView,
        bindings[6] as MaterialTextView
    ) {
    // Dirty bits: 1 = result changed, 2 = full rebind
    var dirtyFlags = -1L
    val rootLayout: ConstraintLayout
    val explanationText: MaterialTextView
    val pointsText: MaterialTextView

    /**
     * No id table is passed, so all eleven slots are filled from tagged views.
     */
    constructor(view: View) : this(view, mapBindings(null, view, 11, null, null))

    init {
        chipView.tag = null
        iconView.tag = null
        rootLayout = bindings[0] as ConstraintLayout
        rootLayout.tag = null
        explanationText = bindings[10] as MaterialTextView
        explanationText.tag = null
        pointsText = bindings[2] as MaterialTextView
        pointsText.tag = null
        titleView.tag = null
        subtitleView.tag = null
        dueView.tag = null
        statusView.tag = null
        authorView.tag = null
        dateView.tag = null
        view.setTag(R.id.dataBinding, this)
        // Replaces the initial -1 with bit 2, which still falls in mask 3, so the first pass binds
        // everything.
        invalidateAll()
    }

    override fun executeBindings() {
        val flags = synchronized(this) {
            val current = dirtyFlags
            dirtyFlags = 0L
            current
        }
        val result = assessmentState
        // Mask 3 covers both bits, so a result change and a full rebind run the same code.
        val resultChanged = flags and 3L
        var authorRole: String? = null
        var dueDetails: ItemDueDetails? = null
        var status: String? = null
        var dueText: String? = null
        var authorName: String? = null
        var explanation: String? = null
        var hasAnswers = false
        var hasDueText = false
        var hasExplanation = false
        if (resultChanged != 0L) {
            val author = result?.author
            val yourAnswers = result?.yourAnswers
            status = result?.status
            dueText = result?.dueText
            dueDetails = result?.dueDetails
            explanation = result?.explanation
            authorName = author?.authorName
            authorRole = author?.authorRole
            // A null text counts as present here: null?.isEmpty() gives null, the elvis turns it
            // into false, and the negation makes it true. Only an empty string clears each of
            // these three flags.
            hasDueText = !(dueText?.isEmpty() ?: false)
            hasExplanation = !(explanation?.isEmpty() ?: false)
            hasAnswers = !(yourAnswers?.isEmpty() ?: false)
        }
        if (resultChanged != 0L) {
            // The chip and the background both take dueDetails, which stays null when the result
            // is null.
            BindingAdapters.bindDueChip(chipView, dueDetails)
            i0_2.k(iconView, hasExplanation)
            i0_2.n(iconView, authorRole, authorName, null, null, null)
            BindingAdapters.bindDueBackground(rootLayout, dueDetails)
            i0_2.k(explanationText, hasExplanation)
            bindText(explanationText, explanation)
            BindingAdapters.bindPoints(pointsText, result)
            i0_2.k(titleView, hasAnswers)

            // joinToString uses its default separator, so answers A and B appear as "A, B" in the
            // formatted string.
            val correctAnswer = SpannableString(
                titleView.context.getString(
                    R.string.correct_answer,
                    result!!.correctAnswers.joinToString { it.descriptionText }
                )
            ).apply {
                // Greys everything up to and including the first colon. In "Answer: A, B" the
                // colon is at index 6, so the span covers 0 to 7, which is "Answer:".
                setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            titleView.context,
                            R.color.grey60
                        )
                    ),
                    0, indexOf(":") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            titleView.text = SpannedString.valueOf(correctAnswer)
            // The content description gets the plain text, without the colour span.
            titleView.contentDescription = correctAnswer.toString()

            i0_2.k(subtitleView, hasExplanation)
            bindText(subtitleView, authorName)
            i0_2.k(dueView, hasDueText)
            bindText(dueView, dueText)
            bindText(statusView, status)

            BindingAdapters.bindAnswerVisibility(authorView, hasAnswers)
            i0_2.k(dateView, hasAnswers)
            val yourAnswer = SpannableString(
                dateView.context.getString(
                    R.string.your_answer_template,
                    result.yourAnswers.joinToString { it.descriptionTextAlt }
                )
            ).apply {
                setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(dateView.context, R.color.grey60)),
                    0, indexOf(":") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            dateView.text = SpannedString.valueOf(yourAnswer)
            dateView.contentDescription = yourAnswer.toString()

            // bindDate runs after the your-answer text has been set on the same view.
            BindingAdapters.bindDate(dateView, result.dueDetails)

            // These content descriptions are assigned only when android.os.Build.VERSION.SDK_INT is at least 4.
            if (android.os.Build.VERSION.SDK_INT >= 4) {
                iconView.contentDescription = authorName
                explanationText.contentDescription = explanation
                subtitleView.contentDescription = authorName
                dueView.contentDescription = dueText
                statusView.contentDescription = status
            }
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

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2L
        }
        requestRebind()
    }

    /**
     * Returning false reports that no tracked field changed.
     */
    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        return false
    }
}
