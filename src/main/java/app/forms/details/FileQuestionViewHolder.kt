/*
 * Binds an attachment question row in the form questions list. It refreshes the counter, shows the
 * file count and size limits from the shared view model, and routes the add button to the adapter.
 * The row gets an error border when the current validation errors hold a required-question entry
 * for this question at its position.
 */
package app.forms.details

import android.graphics.Color
import android.view.View
import com.branelor.palmsc.R
import app.binding.RecyclerFormBinding
import drawables.getDrawableCompat
import app.model.AttachmentQuestion
import app.prefs.isNotBlank

class FileQuestionViewHolder(
    val adapter: FormQuestionsAdapter,
    val binding: RecyclerFormBinding
) : QuestionCounterViewHolder(adapter, binding) {
    /**
     * The counter is tinted once at creation when an error color is set, and bind never resets
     * that tint on the non-error branch.
     */
    init {
        if (adapter.errorColor.isNotBlank()) {
            binding.counter.setTextColor(Color.parseColor(adapter.errorColor))
        }
    }

    fun bind(question: AttachmentQuestion) {
        updateCounter()
        binding.question = question

        binding.title.text = binding.root.context.getString(
            R.string.max_files,
            adapter.viewModel.maxFileCount,
            adapter.viewModel.maxFileSize,
        )

        binding.button.setOnClickListener { adapter.onAddAttachmentClick(this) }

        // When validationErrors holds no value yet, the divider and background keep whatever state
        // an earlier bind of this recycled holder left.
        adapter.viewModel.validationErrors.value?.let { errors ->
            if (errors.contains(
                    RequiredQuestion(question, position)
                )
            ) {
                if (adapter.errorColor.isNotBlank()) {
                    binding.counter.setTextColor(Color.parseColor(adapter.errorColor))
                }
                binding.divider.visibility = View.VISIBLE
                binding.layout.background = binding.root.context.getDrawableCompat(R.drawable.question_error_border)
            } else {
                binding.divider.visibility = View.GONE
                binding.layout.background = null
            }
        }
    }

    companion object {
        const val viewType = 0
    }
}
