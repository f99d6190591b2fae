/*
 * Shows a text question that opens only after an e-signature has been accepted. The holder tints
 * its counter, input box and button with the adapter's error color when it is built. On bind it
 * finds the cached acceptance for the question and records the holder's position on it. If the
 * acceptance is accepted, the holder swaps the button for the input and puts an approve icon
 * before the label. It then wires the input watcher and the button click, and shows the error
 * border when the view model lists this question as required.
 */
package app.forms.details

import android.graphics.Color
import android.text.SpannableString
import android.text.style.ImageSpan
import android.view.View
import app.attachments.dialog.SwitchingTextWatcher
import app.binding.ButtonTextInputBinding
import app.chat.actions.ClickListener
import app.model.ESignatureAcceptance
import app.model.TextQuestion
import app.prefs.isNotBlank
import com.branelor.palmsc.R

class ApprovedQuestionViewHolder(
    private val adapter: FormQuestionsAdapter,
    val binding: ButtonTextInputBinding
) : QuestionCounterViewHolder(adapter, binding) {

    /**
     * Runs once per holder, and only when the error color is non-blank; a non-blank value must be
     * a color string that Color.parseColor accepts, or the constructor throws.
     */
    init {
        when {
            adapter.errorColor.isNotBlank() -> {
                binding.counter.setTextColor(Color.parseColor(adapter.errorColor))
                binding.inputLayout.setBoxStrokeColor(Color.parseColor(adapter.errorColor))
                binding.button.setBackgroundColor(Color.parseColor(adapter.errorColor))
            }
        }
    }

    fun bindQuestion(question: TextQuestion) {
        updateCounter()
        // The first cache entry with the same questionId wins; without one, a fresh acceptance is
        // used for this bind only.
        var signatureAcceptance =
            adapter.viewModel.cache.firstOrNull { it.questionId == question.questionId }
                ?: ESignatureAcceptance()
        // For a cached entry this writes onto the object held in viewModel.cache, so the stored
        // position follows the holder's current place in the list.
        signatureAcceptance.apply {
            this.questionPosition = questionPosition()
        }
        binding.question = question
        val errorHolder = adapter.viewModel
        if (signatureAcceptance.accepted) {
            binding.button.visibility = View.GONE
            binding.inputLayout.visibility = View.VISIBLE
            // The label gets two leading spaces; the ImageSpan covers index 0 to 1, so the first
            // space is drawn as the approve icon and the second keeps it apart from the text.
            binding.label.text = "  ${binding.label.text}".let {
                val spannableString = SpannableString(it)
                val imageSpan = ImageSpan(
                    binding.root.context,
                    R.drawable.ic_approve
                )
                spannableString.setSpan(imageSpan, 0, 1, 0)
                spannableString
            }
        }
        question.notes = signatureAcceptance.acceptedAt
        binding.input.run {
            addTextChangedListener(
                SwitchingTextWatcher(
                    7, this@ApprovedQuestionViewHolder
                )
            )
        }
        binding.button.setOnClickListener(
            ClickListener(
                7, adapter,
                question,
                this
            )
        )

        // Nothing changes when title holds no value; otherwise the question is marked only if the
        // list holds a RequiredQuestion equal to one built from this question and its current
        // bindingAdapterPosition.
        errorHolder.title.value?.apply {
            if (contains(RequiredQuestion(question, bindingAdapterPosition))) {
                binding.divider.show()
                binding.layout.background =
                    binding.root.context.getDrawable(R.drawable.question_error_border)
            } else {
                binding.divider.hide()
                binding.layout.background = null
            }
        }
    }

    companion object {
        const val TYPE = 0
    }
}
