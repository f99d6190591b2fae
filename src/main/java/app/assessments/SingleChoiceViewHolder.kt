/*
 * Holds a single-choice row whose list and dropdown adapters are made once and attached in init;
 * QuestionsAdapter fills one and hides the other.
 */
package app.assessments

import androidx.recyclerview.widget.RecyclerView
import app.databinding.submit.SubmitChoicesListBinding
import rd.ChoicesAdapter
import rd.DropdownChoicesAdapter

/**
 * View holder for multiple choice questions with a single selectable answer
 */
class SingleChoiceViewHolder(val adapter: QuestionsAdapter, val binding: SubmitChoicesListBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Requires the binding's viewModel to be set before construction.
     */
    val choicesAdapter = ChoicesAdapter(binding.viewModel!!)
    val dropdownAdapter = DropdownChoicesAdapter(binding.viewModel!!)

    init {
        binding.choicesList.adapter = choicesAdapter
        binding.spinner.adapter = dropdownAdapter
        binding.root.viewTreeObserver.addOnGlobalLayoutListener {
        }
    }

}
