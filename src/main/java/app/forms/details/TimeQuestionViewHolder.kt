/*
 * Binds a time question row by attaching the question state, wiring a material time picker, and
 * marking the row as an error when the question is listed as required. Two TimePickerClickListener
 * instances share the picker and this holder: index 0 is on the picker's positive button and index
 * 1 is on the input field click.
 */
package app.forms.details

import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.timepicker.MaterialTimePicker
import app.model.DateQuestion
import com.branelor.palmsc.R
import app.binding.TimeInputBinding
import app.prefs.isNotBlank

class TimeQuestionViewHolder(
    val adapter: FormQuestionsAdapter,
    val binding: TimeInputBinding,
) :
    QuestionCounterViewHolder(adapter, binding) {

    /**
     * When the adapter has an error color, the title takes that color as soon as the holder is
     * created, before any question is bound.
     */
    init {
        if (adapter.errorColor.isNotBlank()) {
            binding.titleView.setTextColor(
                Color.parseColor(adapter.errorColor)
            )
        }
    }

    fun bindQuestion(question: DateQuestion) {

        updateCounter()
        binding.state = question

        val textContext = binding.root.context.getString(R.string.time_picker_title)
        val timePicker = MaterialTimePicker.Builder()
            .setTitleText(textContext)
            .build()


        val timePickerListener = TimePickerClickListener(timePicker, this, 0)


        timePicker.addOnPositiveButtonClickListener(timePickerListener)

        val listener = TimePickerClickListener(timePicker, this, 1)


        binding.inputEdit.setOnClickListener(
            listener
        )

        val questions = adapter.viewModel.title.value

        questions?.let {

            // The row is flagged when the view model's title list contains a RequiredQuestion for
            // this question and position. The field error and error colors appear only while the
            // input is empty, but the border and divider appear either way.
            if (questions.contains(RequiredQuestion(question, adapterPosition))) {
                if (binding.inputEdit.text.isNullOrEmpty()) {
                    if (adapter.errorColor.isNotBlank()) {
                        binding.titleView.setTextColor(
                            Color.parseColor(adapter.errorColor)
                        )
                        binding.inputLayout.setBoxStrokeColor(
                            Color.parseColor(adapter.errorColor)
                        )
                    }
                    binding.inputLayout.error =
                        binding.root.context.getString(R.string.field_required_label)
                }
                binding.divider.visibility = View.VISIBLE
                binding.rootLayout.background =
                    ContextCompat.getDrawable(binding.root.context, R.drawable.question_error_border)
            } else {
                // Resetting the divider and background clears error styling left by an earlier
                // bind.
                binding.divider.visibility = View.GONE
                binding.rootLayout.background = null
            }

        }


    }

}
