/*
 * Binds a single-select question as a radio group. When the adapter has an error color, the title
 * and buttons are tinted with it. A question found in the view model's list of required but
 * unanswered questions gets a divider and an error border. The buttons are rebuilt from the
 * options on each bind. A click selects that option, removes the question from the list and
 * notifies the adapter. At the end of binding, the group checks the button whose tag matches the
 * selected option id, or clears its check.
 */
package app.forms.details

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import androidx.core.view.children
import app.binding.RadioButtonRowBinding
import app.binding.RadioQuestionBinding
import app.prefs.isNotBlank
import app.resources.getCompatDrawable
import app.model.SingleSelectQuestion
import com.branelor.palmsc.R
import com.google.android.material.radiobutton.MaterialRadioButton

class SelectionQuestionViewHolder(
    val adapter: FormQuestionsAdapter,
    val binding: RadioQuestionBinding
) : QuestionCounterViewHolder(adapter, binding) {

    init {
        // The title is tinted once at construction; an unparsable color string makes
        // Color.parseColor throw IllegalArgumentException.
        if (adapter.errorColor.isNotBlank()) {
            binding.titleView.setTextColor(
                Color.parseColor(adapter.errorColor)
            )
        }
    }

    fun bindQuestion(question: SingleSelectQuestion) {
        updateCounter()
        with(binding) {
            this.question = question
            // The match uses RequiredQuestion equality, so both the question and the current
            // adapter position count.
            val isTitleContains = adapter.viewModel.title.value?.contains(
                RequiredQuestion(
                    question,
                    bindingAdapterPosition
                )
            )
            // With no list in the view model, the divider and border keep their earlier state.
            isTitleContains?.let { isTitleContain ->
                if (isTitleContain) {
                    if (adapter.errorColor.isNotBlank()) {
                        binding.titleView.setTextColor(
                            Color.parseColor(adapter.errorColor)
                        )
                        // ColorStateList uses the first spec that matches, so a checked or
                        // activated button takes the error color and a button that is neither gets
                        // primaryBlack.
                        val states = arrayOf(
                            intArrayOf(android.R.attr.state_checked),
                            intArrayOf(android.R.attr.state_activated),
                            intArrayOf(-android.R.attr.state_activated)
                        )
                        val colors = intArrayOf(
                            Color.parseColor(adapter.errorColor),
                            Color.parseColor(adapter.errorColor),
                            ContextCompat.getColor(binding.root.context, R.color.primaryBlack)
                        )
                        radioGroup.children.forEach { radioButton ->
                            if (radioButton is MaterialRadioButton) {
                                radioButton.compoundDrawableTintList = ColorStateList(states, colors)
                                radioButton.backgroundTintList = ColorStateList(states, colors)
                                val background = radioButton.background
                                val outlinedBackground =
                                    ContextCompat.getDrawable(binding.root.context, R.drawable.forms_v2_outline_background_color)
                                background.setTint(Color.parseColor(adapter.errorColor))
                                radioButton.setTextColor(ColorStateList(states, colors))
                            }
                        }
                    }
                    // The visible divider and the error border mark the question as still
                    // required.
                    divider.visibility = View.VISIBLE
                    inputLayout.background = binding.root.context.getCompatDrawable(
                        R.drawable.question_error_border
                    )
                } else {
                    // Outside the list, both markers are removed, which resets a reused holder.
                    divider.visibility = View.GONE
                    inputLayout.background = null
                }
            }

            // Buttons are rebuilt on every bind so reused holders drop their earlier buttons
            // and listeners.
            radioGroup.removeAllViews()
            if (radioGroup.childCount == 0) {
                question.options.forEach { option ->
                    val radioButton = RadioButtonRowBinding.inflate(
                        LayoutInflater.from(radioGroup.context),
                        radioGroup,
                        false
                    ).apply {
                        // radioGroup.check works by view id, so every inflated row needs its own
                        // id for the final check step.
                        root.id = View.generateViewId()
                        if (adapter.errorColor.isNotBlank()) {
                            // These are the same state and color arrays as in the error branch
                            // above, applied to each new button as it is inflated.
                            val states = arrayOf(
                                intArrayOf(android.R.attr.state_checked),
                                intArrayOf(android.R.attr.state_activated),
                                intArrayOf(-android.R.attr.state_activated)
                            )
                            val colors = intArrayOf(
                                Color.parseColor(adapter.errorColor),
                                Color.parseColor(adapter.errorColor),
                                ContextCompat.getColor(binding.root.context, R.color.primaryBlack)
                            )
                            button.compoundDrawableTintList = ColorStateList(states, colors)
                            button.backgroundTintList = ColorStateList(states, colors)
                            val background = button.background
                            val outlinedBackground =
                                ContextCompat.getDrawable(binding.root.context, R.drawable.forms_v2_outline_background_color)
                            background.setTint(Color.parseColor(adapter.errorColor))
                            button.setTextColor(ColorStateList(states, colors))
                        }
                        button.text = option.title
                        // findViewWithTag compares tags with equals, so the final lookup finds
                        // this button only if optionId has the same value and type as the Int that
                        // is searched for.
                        button.tag = option.optionId
                        button.setOnClickListener {
                            // For example, with options A, B and C, tapping B leaves only B
                            // selected, and tapping B again keeps it selected.
                            question.options.forEach { choice -> choice.isSelected = choice == option }
                            // The list is copied and then published as a new value, so the view
                            // model's current list is not edited in place.
                            val all = adapter.viewModel.title.value?.toList()
                            if(all != null) {
                                val list = all.toMutableList()
                                // Removal happens only when an entry with this exact position
                                // exists; find then drops the first entry for this question.
                                if (list.contains(RequiredQuestion(question, bindingAdapterPosition))) {
                                    list -= list.find {
                                        it.question == question
                                    }!!
                                    adapter.viewModel.mutableTitle.value = list
                                }
                                // Whenever the list exists, the adapter is notified on each tap
                                // with the question's current isValidated flag, which the tap does
                                // not change.
                                adapter.toggleRequired(bindingAdapterPosition, question.isValidated)
                            }
                        }
                    }.root
                    radioGroup.addView(radioButton)
                }
            }

            // Clearing the check when nothing is selected stops a reused holder from showing the
            // previous question's choice.
            question.selectedId()?.let {
                radioGroup.check(radioGroup.findViewWithTag<RadioButton>(it.toInt()).id)
            } ?: radioGroup.clearCheck()
        }
    }

    companion object {
        const val viewType = 0
    }
}
