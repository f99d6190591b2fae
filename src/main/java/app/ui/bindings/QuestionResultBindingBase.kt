package app.ui.bindings

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.material.chip.Chip
import com.google.android.material.textview.MaterialTextView

/**
 * Binding of choice_question_result_list_item: a choice answer's result row (the results list
 * inflates it as an [AssessmentItemBinding]); the chip and the grader's avatar under their row
 * names.
 */
abstract class QuestionResultBinding(
    bindingComponent: Any?,
    root: View,
    chip: Chip,
    icon: AppCompatImageView,
    title: MaterialTextView,
    subtitle: MaterialTextView,
    due: MaterialTextView,
    status: MaterialTextView,
    author: MaterialTextView,
    date: MaterialTextView,
) : AssessmentItemBinding(bindingComponent, root, chip, icon, title, subtitle, due, status, author, date) {
    val chipView: Chip get() = dueChip
    val iconView: AppCompatImageView get() = authorImage

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (variable == null || variable is models.AssessmentItemState) {
            assessmentState = variable as models.AssessmentItemState?
            invalidateAll()
            return true
        }
        return false
    }
}
