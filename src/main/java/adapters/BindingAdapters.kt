package adapters

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.branelor.palmsc.R
import com.google.android.material.chip.Chip
import models.AssessmentItemState
import models.AssignmentItemState
import models.ItemDueDetails

/** The binding adapters of the graded assessment's result rows. */
object BindingAdapters {

    private fun label(details: ItemDueDetails): Int = when (details) {
        ItemDueDetails.CORRECT -> R.string.result_correct
        ItemDueDetails.PARTIAL_CREDIT -> R.string.result_partial_credit
        ItemDueDetails.INCORRECT -> R.string.result_incorrect
    }

    /** The chip names how the answer came out; no chip without a grade. */
    @JvmStatic
    fun bindDueChip(chip: Chip, details: ItemDueDetails?) {
        chip.visibility = if (details == null) View.GONE else View.VISIBLE
        if (details != null) chip.setText(label(details))
    }

    /** The row's background tells correct, partly correct and wrong answers apart. */
    @JvmStatic
    fun bindDueBackground(view: View, details: ItemDueDetails?) {
        if (details == null) return
        val color = when (details) {
            ItemDueDetails.CORRECT -> R.color.result_correct_background
            ItemDueDetails.PARTIAL_CREDIT -> R.color.result_partial_background
            ItemDueDetails.INCORRECT -> R.color.result_incorrect_background
        }
        view.setBackgroundColor(ContextCompat.getColor(view.context, color))
    }

    /** The points a text answer got out of the question's, e.g. "1/2 points". */
    @JvmStatic
    fun bindItemState(view: TextView, state: AssignmentItemState?) {
        view.text = if (state == null) "" else points(view, state.givenPoints, state.maxPoints)
    }

    /** The points a choice answer got out of the question's. */
    @JvmStatic
    fun bindPoints(view: TextView, state: AssessmentItemState?) {
        view.text = if (state == null) "" else points(view, state.givenPoints, state.maxPoints)
    }

    private fun points(view: TextView, given: Int, max: Int): String =
        "$given/" + view.resources.getQuantityString(R.plurals.points, max, max.toString())

    @JvmStatic
    fun bindDueText(view: TextView, details: ItemDueDetails?) {
        view.text = if (details == null) "" else view.context.getString(label(details))
    }

    @JvmStatic
    fun bindShown(view: View, shown: Boolean) {
        view.visibility = if (shown) View.VISIBLE else View.GONE
    }

    @JvmStatic
    fun bindAnswerVisibility(view: View, shown: Boolean) {
        view.visibility = if (shown) View.VISIBLE else View.GONE
    }

    /** The student's answer is marked activated when it was right. */
    @JvmStatic
    fun bindDate(view: TextView, details: ItemDueDetails?) {
        view.isActivated = details == ItemDueDetails.CORRECT
    }
}
