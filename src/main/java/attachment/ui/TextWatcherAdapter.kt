/*
 * One TextWatcher whose type code picks the work done after each edit. Type 0 refreshes a
 * FirebaseAutoInitController's send icon. Types 1 to 3 serve form question rows: they drop the
 * row's divider and background on the first edit and flag an error at the character limit. Any
 * other type hands the text and limit to AssessmentBindingAdapter.bindText. target and owner are
 * untyped, so each type needs specific classes, and a mismatch throws ClassCastException.
 */
package attachment.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.view.isVisible
import assessment.AssessmentBindingAdapter
import app.model.DateQuestion2
import app.model.MultipleChoiceQuestion
import app.model.RatingQuestion
import com.branelor.palmsc.R
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import extensions.isPositive
import extensions.isZero
import extensions.unboxInt
import app.forms.details.FormQuestionsAdapter
import app.forms.details.QuestionViewHolder
import app.forms.details.TextAnswerViewHolder
import app.forms.details.TextQuestionViewHolder2
import ui.questions.QuestionTextUI

/**
 * type selects the branch in afterTextChanged; target is the layout, holder or view acted on, and
 * owner supplies the data or receives the update.
 */
class TextWatcherAdapter(val type: Int,
                         val target: Any,
                         val owner: Any?) : TextWatcher {

    /** The e-mail row's watcher (type 1). */
    constructor(target: TextQuestionViewHolder2, owner: FormQuestionsAdapter) : this(1, target, owner)

    override fun afterTextChanged(editable: Editable?) {
        when (type) {
        // Skipped when the editable is null or the layout shows suffix text.
        0 -> if (editable != null && (target as TextInputLayout)
                .suffixText == null
        ) {
            (owner as FirebaseAutoInitController).updateEndIconVisibility()
        }

        // Only the first edit restyles the row, because once the divider is gone this check fails.
        1 -> {
            val binding = (target as TextQuestionViewHolder2).binding
            if(binding.divider.isVisible) {
                binding.divider.visibility = View.GONE
                binding.contentLayout.background = null
            }

            // Reads the question at the holder's current adapter position. The length checked
            // below comes from this model's answer, not from the editable.
            val question = (owner as FormQuestionsAdapter).getItem(target.bindingAdapterPosition) as RatingQuestion
            question.apply {
                if (choiceCount.isPositive()){
                    // Remaining is the limit minus the answer length, e.g. 10 − 7 = 3. The error
                    // is enabled with the limit message only when isZero holds for that
                    // difference; otherwise it is disabled with an empty message.
                    val remainingCharacters = choiceCount - answerValue.length.unboxInt()
                    val isLimitReached = remainingCharacters.isZero()
                    binding.textInputLayout.isErrorEnabled = isLimitReached
                    binding.textInputLayout.error =
                        if(isLimitReached) binding.root.context.getString(R.string.char_limit_reached) else ""
                }
            }
        }

        // Same steps as type 1, for a QuestionViewHolder row whose item is a DateQuestion2.
        2 -> {
            val binding = (target as QuestionViewHolder).binding
            if(binding.divider.isVisible) {
                binding.divider.visibility = View.GONE
                binding.rootLayout.background = null
            }

            val question = (owner as FormQuestionsAdapter).getItem(target.bindingAdapterPosition) as DateQuestion2
            question.apply {
                if (choiceCount.isPositive()){
                    val remainingCharacters = choiceCount - answerValue.length.unboxInt()
                    val isLimitReached = remainingCharacters.isZero()
                    binding.inputLayout.isErrorEnabled = isLimitReached
                    binding.inputLayout.error =
                        if(isLimitReached) binding.root.context.getString(R.string.char_limit_reached) else ""
                }
            }
        }

        // Same steps again, for a TextAnswerViewHolder row whose item is a MultipleChoiceQuestion.
        3 -> {
            val binding = (target as TextAnswerViewHolder).binding
            if(binding.divider.isVisible) {
                binding.divider.visibility = View.GONE
                binding.rootLayout.background = null
            }

            val question = (owner as FormQuestionsAdapter).getItem(target.bindingAdapterPosition) as MultipleChoiceQuestion
            question.apply {
                if (choiceCount.isPositive()){
                    val remainingCharacters = choiceCount - answerValue.length.unboxInt()
                    val isLimitReached = remainingCharacters.isZero()
                    binding.inputLayout.isErrorEnabled = isLimitReached
                    binding.inputLayout.error =
                        if(isLimitReached) binding.root.context.getString(R.string.char_limit_reached) else ""
                }
            }
        }

        else -> {
            // A null editable is passed on as an empty string.
            AssessmentBindingAdapter.bindText(
                target as MaterialTextView,
                (owner as QuestionTextUI)
                    .charLimit,
                editable?.toString()
                    ?: ""
            )
        }
        }
    }

    /**
     * Only afterTextChanged does any work.
     */
    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
    }

    override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
    }
}
