/*
 * Forwards every slider value change to the holder's invoke with the question, whether the user or
 * code made the change.
 */
package app.forms.details

import com.google.android.material.slider.Slider
import questions.SliderQuestion

class QuestionSliderListener(
    val owner: SliderQuestionViewHolder, val question: SliderQuestion
) : Slider.OnChangeListener {
    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) = onSliderChanged(slider, value)

    fun onSliderChanged(slider: Slider?, value: Float) {
        owner.invoke(question, value)
        // After that, the slider takes focus, even in touch mode.
        owner.binding.slider.requestFocusFromTouch()
    }
}
