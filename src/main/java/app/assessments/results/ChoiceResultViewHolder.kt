package app.assessments.results

import androidx.recyclerview.widget.RecyclerView
import app.assessments.items.ChoiceItem
import app.ui.bindings.AssessmentItemBinding

/**
 * Hands the whole item to the data binding; the layout does all of the rendering.
 */
class ChoiceResultViewHolder(private val binding: AssessmentItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ChoiceItem) {
        binding.assessmentState = item
        // The state is a plain field: a reused row is marked for a rebind by hand.
        binding.invalidateAll()
    }
}
