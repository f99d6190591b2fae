/*
 * Binds one free-text question row. The constructor wires the answer field once with theme colors,
 * text-change, touch and editor-action listeners, and in-field scrolling. bindQuestion runs on
 * each bind of a possibly recycled row. It clears the error look, sets the question and its input
 * length limit, and then styles errors once the view model's required-question list exists.
 */
package app.forms.details

import android.graphics.Color
import android.text.InputFilter
import android.text.method.ScrollingMovementMethod
import android.view.View
import com.branelor.palmsc.R
import drawables.DrawableHelper
import extensions.isPositive
import extensions.isValidColor
import formbindings.TextAnswerQuestionBinding
import questions.TextQuestion
import textwatchers.TextChangedListener

class QuestionViewHolder(
    val item: FormQuestionsAdapter, @JvmField val binding: TextAnswerQuestionBinding
) : QuestionHolder(item, binding) {

    init {

        // The theme color is applied only when isValidColor passes, because Color.parseColor
        // throws on an unparseable string.
        if (item.themeColor.isValidColor()) {
            binding.tvQuestion.setTextColor(Color.parseColor(item.themeColor))
            binding.tilAnswerResponse.setBoxStrokeColor(Color.parseColor(item.themeColor))
        }

        binding.etAnswerResponse.addTextChangedListener(TextChangedListener(2, this, item))
        binding.etAnswerResponse.setOnTouchListener(TouchListener(2))
        // Lets a long answer scroll inside the field.
        binding.etAnswerResponse.movementMethod = ScrollingMovementMethod()
        binding.etAnswerResponse.setOnEditorActionListener(
            OnEditorActionListener(
                this, 1
            )
        )
    }

    /** Clears the error look a recycled row may still carry. */
    fun resetView() {
        binding.tvError.visibility = View.GONE
        binding.clQuestionContainer.background = null
    }

    fun bindQuestion(question: TextQuestion) {
        resetView()
        binding.setQuestion(question)

        // A length filter is set only for a positive maxLength; otherwise the filters are
        // cleared.
        if (question.maxLength.isPositive()) binding.etAnswerResponse.filters =
            arrayOf(InputFilter.LengthFilter(question.maxLength))
        else binding.etAnswerResponse.filters = emptyArray<InputFilter>()

        // Until requiredQuestions has a value, no error is shown, and resetView above has already
        // cleared any error left from an earlier bind.
        if (item.viewModel.requiredQuestions.value != null) {
            if (question.hasError()) {
                if (item.themeColor.isValidColor()) {
                    binding.tvQuestion.setTextColor(Color.parseColor(item.themeColor))
                    binding.tilAnswerResponse.setBoxStrokeColor(Color.parseColor(item.themeColor))
                }
                // An erroring question shows its error text and a bordered background, and the
                // theme colors are applied again.
                binding.tvError.visibility = View.VISIBLE
                binding.clQuestionContainer.background = DrawableHelper.getDrawable(
                    binding.root.context, R.drawable.question_error_border
                )
            } else {
                binding.tvError.visibility = View.GONE
                binding.clQuestionContainer.background = null
            }
        }
    }
}
