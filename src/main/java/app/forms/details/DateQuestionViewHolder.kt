/*
 * Binds a date question row in the form list. The title and box take the adapter's error color,
 * and the row gets an error border, when the view model's required-question list holds this
 * question at this position. Tapping the input opens a Material date picker, and the chosen date
 * goes to a CallbackDispatcher.
 */
package app.forms.details

import android.graphics.Color
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import assessment.AssessmentBindingAdapter
import app.binding.EmailInputBinding
import app.pririlor.coroutines.CallbackDispatcher
import com.branelor.palmsc.R
import com.google.android.material.datepicker.MaterialDatePicker
import dagger.hilt.android.internal.managers.ViewComponentManager
import app.model.DateQuestion
import app.prefs.isNotBlank

class DateQuestionViewHolder(
    val adapter: FormQuestionsAdapter,
    val binding: EmailInputBinding
) :
    QuestionCounterViewHolder(adapter, binding) {

    /**
     * At construction the title already takes the error color whenever the adapter has one, before
     * any validation runs.
     */
    init {
        if (adapter.errorColor.isNotBlank())
            binding.titleView.setTextColor(Color.parseColor(adapter.errorColor))
    }

    fun bindDateQuestion(question: DateQuestion) {
        // The counter is refreshed before the fields so it matches the current position.
        updateCounter()
        binding.apply {
            item = question

            // Each bind builds a new picker, so its listener always targets this holder.
            val datePicker = initDatePicker()

            // Shows the picker on the hosting activity's fragment manager
            inputEdit.setOnClickListener {
                // The view's context must be a Hilt fragment context wrapper whose base context is
                // a FragmentActivity; otherwise these casts throw ClassCastException.
                val context = root.context as ViewComponentManager.FragmentContextWrapper
                datePicker.show((context.baseContext as FragmentActivity).supportFragmentManager, null)
            }

            (adapter.viewModel.title.value as List<RequiredQuestion>?)?.let {
                // The check pairs the question with adapterPosition at bind time, so the marking
                // depends on where the row currently sits.
                if (it.contains(
                        RequiredQuestion(question, adapterPosition)
                    )
                ) {
                    // Error text and colors apply only while the input is empty, but the border
                    // and divider show either way.
                    if (inputEdit.text.isNullOrEmpty()) {
                        if (adapter.errorColor.isNotBlank()) {
                            titleView.setTextColor(Color.parseColor(adapter.errorColor))
                            inputLayout.setBoxStrokeColor(Color.parseColor(adapter.errorColor))
                        }
                        inputLayout.error = root.context.getString(R.string.field_required_label)
                    }
                    divider.isVisible = true
                    rootLayout.background = AssessmentBindingAdapter.getDrawable(
                        root.context, R.drawable.question_error_border
                    )
                } else {
                    // Holders are recycled, so the error styling has to be cleared when the
                    // question is not flagged.
                    divider.isVisible = false
                    rootLayout.background = null
                }
            }
        }
    }

    private fun initDatePicker() = MaterialDatePicker
        .Builder.datePicker().apply {
            setTitleText(binding.root.context.getString(R.string.date_picker_title))
        }.build().apply {
            // The positive button passes the picked selection to this dispatcher.
            val onDatePicked = CallbackDispatcher(4, this@DateQuestionViewHolder)
            addOnPositiveButtonClickListener { onDatePicked(it) }
        }
}
