/*
 * On each layout change, sends the slider's current answer to its holder. The slider value is read
 * as a 1-based option position, so a value of 3 sends options[2].value as a float, and the value
 * must lie between 1 and the option count.
 */
package app.forms.details

import android.view.View
import questions.SliderQuestion

class QuestionLayoutListener(
    val owner: SliderQuestionViewHolder, val question: SliderQuestion
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        owner.invoke(
            question, question.options[owner.binding.slider.value.toInt() - 1].value.toFloat()
        )
    }
}
