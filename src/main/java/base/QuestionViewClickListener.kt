package base

import android.view.View
import com.branelor.core.ui.HaveQuestionView

/**
 * Clicks of the question card: the arrow (kind 0) and the label (kind 1) expand or collapse it,
 * the submit button (kind 2) sends the question.
 */
class QuestionViewClickListener(private val view: HaveQuestionView, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0, 1 -> view.toggleExpanded()
            else -> view.sendQuestion()
        }
    }
}
