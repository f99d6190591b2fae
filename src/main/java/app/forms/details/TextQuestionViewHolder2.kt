/*
 * Binds a RatingQuestion into a free-text input with a counter. When the holder is built, it
 * applies the error tint and attaches the text watcher. It also lets the input scroll inside the
 * list and makes the Done key clear focus. On each bind the input length is capped by choiceCount.
 * The error border and divider are switched on or off by whether the view model lists the question
 * as required.
 */
package app.forms.details

import android.graphics.Color
import android.text.InputFilter
import android.text.method.ScrollingMovementMethod
import android.view.inputmethod.EditorInfo
import app.binding.TextQuestionBinding
import app.model.RatingQuestion
import app.prefs.isNotBlank
import app.prefs.isPositive
import attachment.ui.TextWatcherAdapter
import com.branelor.palmsc.R

class TextQuestionViewHolder2(
    private val adapter: FormQuestionsAdapter,
    @JvmField val binding: TextQuestionBinding
) : QuestionCounterViewHolder(adapter, binding) {

    init {
        if (adapter.errorColor.isNotBlank()) {
            binding.label.setTextColor(Color.parseColor(adapter.errorColor))
            binding.textInputLayout.setBoxStrokeColor(Color.parseColor(adapter.errorColor))
        }
        binding.textInput.addTextChangedListener(TextWatcherAdapter(this, adapter))
        // Asking the parent not to intercept lets a long multi-line input scroll by itself instead
        // of the list taking the drag; returning false leaves the touch to the EditText.
        binding.textInput.setOnTouchListener { v, event -> v.parent.requestDisallowInterceptTouchEvent(true)
            false
        }
        binding.textInput.movementMethod = ScrollingMovementMethod()
        // Done clears focus and returns true to consume the action; any other action returns false
        // and gets the default handling.
        binding.textInput.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    binding.textInput.clearFocus()
                    true
                }
                else -> {
                    false
                }
            }
        }
    }

    fun bindQuestion(question: RatingQuestion) {
        updateCounter()
        binding.apply {
            this.question = question
        }
        // The length filter is only set for a positive count. Otherwise any previous filter is
        // cleared.
        if (question.choiceCount.isPositive()) {
            // With choiceCount 200, typing stops at 200 characters.
            binding.textInput.filters = arrayOf(InputFilter.LengthFilter(question.choiceCount))
        } else {
            binding.textInput.filters = arrayOf()
        }
        // Nothing changes when title holds no value; a match needs a RequiredQuestion equal to
        // this question at its current bindingAdapterPosition.
        adapter.viewModel.title.value?.run {
            if (contains(RequiredQuestion(question, bindingAdapterPosition))) {
                if (adapter.errorColor.isNotBlank()) {
                    binding.label.setTextColor(Color.parseColor(adapter.errorColor))
                    binding.textInputLayout.setBoxStrokeColor(Color.parseColor(adapter.errorColor))
                }
                binding.divider.show()
                binding.contentLayout.background =
                    binding.root.context.getDrawable(R.drawable.question_error_border)
            } else {
                binding.divider.hide()
                binding.contentLayout.background = null
            }
        }
    }

    companion object {
        const val TYPE = 0
    }
}
