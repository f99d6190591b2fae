package app.forms.details

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import app.ui.adapter.LifecycleViewHolder
import app.model.StatementQuestion
import com.branelor.palmsc.R

/**
 * Subclasses' layouts must contain content, questionsCounter and sectionIndicatorView, since those
 * views are looked up on construction.
 */
abstract class QuestionCounterViewHolder(
    val questionsAdapter: FormQuestionsAdapter,
    binding: ViewDataBinding,
) : LifecycleViewHolder(binding) {

    private val content: View = binding.root.findViewById(R.id.content)
    val questionsCounter: AppCompatTextView = binding.root.findViewById(R.id.questionsCounter)
    val sectionIndicator: View = binding.root.findViewById(R.id.sectionIndicatorView)

    private val adapter get() = questionsAdapter

    /** The row of this holder in the adapter. */
    fun bindingPosition() = bindingAdapterPosition

    /** The row of this holder, as the e-signature acceptance keeps it. */
    fun questionPosition() = bindingAdapterPosition

    fun updateCounter() {
        val item = adapter.getItem(bindingPosition())
        // section elements are not counted as questions
        val stepCount = adapter.viewModel.validations.value?.filter { it !is StatementQuestion }?.size
        questionsCounter.text = String.format(itemView.resources.getString(R.string.question_counter), item.questionNumber, stepCount)

        sectionIndicator.isVisible = !item.hidden
    }
}
