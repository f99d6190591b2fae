/*
 * Binds a question whose options show as a nested list. It refreshes the counter and builds a
 * FormQuestionAdapter over the options, with first argument 3 and a callback that calls
 * updateCounter. It shows the error divider and border when the view model's validation errors
 * hold a required-question entry at this position.
 */
package app.forms.details

import android.graphics.Color
import android.view.View
import com.branelor.palmsc.R
import app.binding.RecyclerRowBinding
import drawables.getDrawableCompat
import app.model.SelectableQuestion
import app.prefs.isNotBlank

class NestedQuestionViewHolder(
    val adapter: FormQuestionsAdapter,
    val binding: RecyclerRowBinding
) : QuestionCounterViewHolder(adapter, binding) {
    /**
     * Here the error color tints the title rather than the counter, both at creation and on error
     * in bind.
     */
    init {
        if (adapter.errorColor.isNotBlank()) {
            binding.title.setTextColor(Color.parseColor(adapter.errorColor))
        }
    }

    fun bind(question: SelectableQuestion) {
        updateCounter()
        binding.question = question

        binding.list.adapter = FormQuestionAdapter(
            3,
            question,
            adapter.errorColor,
            adapter.viewModel,
            { updateCounter() }
        ).also {
            it.submitList(question.options)
        }
        adapter.viewModel.validationErrors.value?.let { errors ->
            if (errors.contains(
                    RequiredQuestion(question, position)
                )
            ) {
                if (adapter.errorColor.isNotBlank()) {
                    binding.title.setTextColor(Color.parseColor(adapter.errorColor))
                }
                binding.divider.visibility = View.VISIBLE
                binding.layout.background = binding.root.context.getDrawableCompat(R.drawable.question_error_border)
            } else {
                binding.divider.visibility = View.GONE
                binding.layout.background = null
            }
        }
    }
}
