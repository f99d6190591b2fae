/*
 * Binds a single-choice question shown as a text field over a hidden list of radio rows. Tapping
 * the field or its end icon flips the question's isValidated flag and tells the adapter, and that
 * flag decides on each bind whether the rows are shown. Picking a row writes the choice into the
 * question's options, puts its title in the field and hides the rows. The view model's title list
 * holds the questions still required but unanswered; bindQuestion marks this row with a label and
 * error border when it is in that list, and updateQuestion takes an answered question out of it.
 */
package app.forms.details

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import app.binding.DropdownQuestionBinding
import app.binding.RadioButtonBinding
import app.prefs.isNotBlank
import app.resources.getCompatDrawable
import app.model.OptionQuestion
import com.branelor.palmsc.R

class ChoiceQuestionViewHolder(
    val adapter: FormQuestionsAdapter,
    val binding: DropdownQuestionBinding
) : QuestionCounterViewHolder(adapter, binding) {

    init {
        // The title is tinted once, when the holder is built; Color.parseColor throws
        // IllegalArgumentException if the adapter's color string cannot be parsed.
        if (adapter.errorColor.isNotBlank()) {
            binding.titleText.setTextColor(Color.parseColor(adapter.errorColor))
        }
    }

    fun bindQuestion(question: OptionQuestion) {
        updateCounter()
        with(binding) {
            this.question = question
            // The field and the end icon share one handler, so either of them opens or closes the
            // option rows.
            inputEdit.setOnClickListener {
                toggleRequired(question)
            }
            endIcon.setEndIconOnClickListener {
                toggleRequired(question)
            }
            // The field shows the title of the first selected option, or nothing when no option is
            // selected.
            inputEdit.text = question.options.firstOrNull { it.isSelected }?.title
            // Option rows are rebuilt on every bind so a reused holder shows and edits the options
            // of the question currently bound.
            radioGroup.removeAllViews()
            if(radioGroup.childCount == 0) {
                question.options.forEach { option ->
                    val optionView = RadioButtonBinding.inflate(
                        LayoutInflater.from(radioGroup.context),
                        radioGroup,
                        false
                    ).apply {
                        // A generated id keeps each inflated row distinct inside the group.
                        root.id = View.generateViewId()
                        button.text = option.title
                        button.setOnClickListener {
                            // Flips this option's flag and clears every other option's flag.
                            val selected = !option.isSelected
                            question.options.forEach { it.isSelected = false }
                            option.isSelected = selected
                            // For example, tapping the selected option again leaves no option
                            // selected and empties the field, while tapping another option selects
                            // only that one.
                            inputEdit.text = if (selected) option.title else null
                            // Any tap hides the rows but leaves isValidated as it was, so a later
                            // bind with the flag still true shows them again.
                            radioGroup.visibility = View.GONE
                        }
                    }.root
                    radioGroup.addView(optionView)
                }
            }

            // The rows are shown only while isValidated is true, and toggleRequired flips that
            // flag.
            radioGroup.visibility = if(question.isValidated) View.VISIBLE else View.GONE
            // contains relies on RequiredQuestion equality, so the match uses this question and
            // the holder's current adapter position.
            val isTitleContains = adapter.viewModel.title.value?.contains(
                RequiredQuestion(
                    question,
                    bindingAdapterPosition
                )
            )
            // While the view model has no list yet, the label and border keep whatever state they
            // already had.
            if (isTitleContains != null) {
                if (isTitleContains) {
                    requiredLabel.visibility = View.VISIBLE
                    rootLayout.background = root.context.getCompatDrawable(
                        R.drawable.question_error_border
                    )
                } else {
                    requiredLabel.visibility = View.GONE
                    rootLayout.background = null
                }
            }
        }
    }

    /** An option was picked or cleared: an answered question leaves the unanswered list. */
    fun updateQuestion(question: OptionQuestion) {
        // If the list is not set, nothing happens, and an unanswered question always stays in the
        // list.
        val unanswered = adapter.viewModel.title.value ?: return
        if (question.isAnswered) {
            // Every entry for this question is removed, whatever position it was stored with.
            adapter.viewModel.mutableTitle.value = unanswered.filter { it.question != question }
        }
    }

    fun toggleRequired(question: OptionQuestion) {
        // The flag is flipped before the adapter is told, so the adapter gets the same value that
        // bindQuestion reads for row visibility.
        question.isValidated = !question.isValidated
        adapter.toggleRequired(bindingAdapterPosition, question.isValidated)
    }

    companion object {
        const val viewType = 0
    }

}
