/*
 * Binds a multi-select dropdown question. It shows how many options are selected, tints the box
 * and counter with the adapter's error color, and fills a nested options list through
 * FormQuestionAdapter. Clicks on the dropdown or its end icon go to OptionsToggleClickListener,
 * which reaches back into this holder's binding to toggle that list. Error styling follows the
 * view model's current validation errors.
 */
package app.forms.details

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import com.branelor.palmsc.R
import app.binding.DropdownBinding
import drawables.getDrawableCompat
import app.model.AnswerOption
import app.model.MultiSelectQuestion
import app.prefs.isNotBlank

class MultiSelectQuestionViewHolder(
    val adapter: FormQuestionsAdapter,
    val binding: DropdownBinding
) : QuestionCounterViewHolder(adapter, binding) {
    /**
     * Holds the selected options of the bound question; it is refilled on each bind of an answered
     * question.
     */
    val selectedItems = arrayListOf<AnswerOption>()

    /** The same list, as the option-toggle callback names it. */
    val selectedOptions get() = selectedItems

    init {
        if (adapter.errorColor.isNotBlank()) {
            val errorColor = Color.parseColor(adapter.errorColor)
            binding.counter.setTextColor(errorColor)
        }
    }

    fun bind(question: MultiSelectQuestion) {
        updateCounter()
        // For an unanswered question, selectedItems and the dropdown text keep their values from
        // the previous bind of this recycled holder.
        if (question.isAnswered) {
            question.options.filter { it.selected }.let { selected ->
                selectedItems.clear()
                selectedItems.addAll(selected)
                // The label uses the count from this bind while the emptiness check uses the
                // refilled list; with nothing selected the text becomes empty.
                binding.dropdown.setText(binding.root.context.getString(R.string.items_selected, selected.size).takeIf { selectedItems.isNotEmpty() }.orEmpty())
            }
        }
        binding.question = question

        // The activated and non-activated states get the same error color, so the box stroke shows
        // that color in either state.
        if (adapter.errorColor.isNotBlank()) {
            val colorState = ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_activated), // activated state
                    intArrayOf(-android.R.attr.state_activated) // not activated state
                ),
                intArrayOf(
                    Color.parseColor(adapter.errorColor),
                    Color.parseColor(adapter.errorColor)
                )
            )
            binding.inputLayout.setBoxStrokeColorStateList(colorState)
        }

        // Mode 0, from the dropdown, also clears the input layout's error before toggling; mode 1,
        // from the end icon, only toggles the list.
        binding.dropdown.setOnClickListener(OptionsToggleClickListener(this, 0))

        binding.inputLayout.setEndIconOnClickListener(OptionsToggleClickListener(this, 1))

        // A new FormQuestionAdapter is built on every bind, with first argument 1 and a callback
        // that calls updateCounter on this holder.
        binding.list.adapter = FormQuestionAdapter(
            1,
            question,
            adapter.errorColor,
            adapter.viewModel,
            { updateCounter() }
        ).also {
            it.submitList(question.options)
        }

        // On a required-question error at this position, the counter and stroke are tinted again
        // and the container gets the error border. Otherwise the divider is hidden and the
        // background cleared, but the stroke tint set above stays.
        adapter.viewModel.validationErrors.value?.let { errors ->
            if (errors.contains(RequiredQuestion(question, position))) {
                if (adapter.errorColor.isNotBlank()) {

                    binding.counter.setTextColor(Color.parseColor(adapter.errorColor))
                    val colorState = ColorStateList(
                        arrayOf(
                            intArrayOf(android.R.attr.state_activated), // activated state
                            intArrayOf(-android.R.attr.state_activated) // not activated state
                        ),
                        intArrayOf(
                            Color.parseColor(adapter.errorColor),
                            Color.parseColor(adapter.errorColor)
                        )
                    )
                    binding.inputLayout.setBoxStrokeColorStateList(colorState)
                }
                binding.divider.visibility = View.VISIBLE
                binding.container.background = binding.root.context.getDrawableCompat(R.drawable.question_error_border)
            } else {
                binding.divider.visibility = View.GONE
                binding.container.background = null
            }
        }
    }
}
