/*
 * Binds a question that takes a date and a time, each chosen through a Material picker. A stored
 * date is shown in the date field, and the date picker is preselected with it. A stored time such
 * as "3:45 PM" is split into hour and minute to preset the time picker, which uses the 24-hour
 * clock only for the GB region. Both pickers are rebuilt on every bind and open when their field
 * is clicked, and a confirmed choice is written back into the field. Last, if the view model lists
 * the question as required, each empty field gets a required error and the content gets the error
 * border.
 */
package app.forms.details

import android.graphics.Color
import app.binding.DateQuestionBinding
import app.datetime.format.TimeFormat
import app.model.DateQuestion
import app.prefs.isNotBlank
import com.branelor.palmsc.R
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.timepicker.MaterialTimePicker
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class DateTimeQuestionViewHolder(
    private val adapter: FormQuestionsAdapter,
    val binding: DateQuestionBinding
) : QuestionCounterViewHolder(adapter, binding) {

    init {
        when {
            adapter.errorColor.isNotBlank() -> {
                binding.requiredLabel.setTextColor(Color.parseColor(adapter.errorColor))
            }
        }
    }

    fun bindQuestion(question: DateQuestion) {
        updateCounter()
        binding.apply {
            this.question = question
        }

        val currentTime: Long = if (question.dateText.isNotBlank()) {
            question.dateText.dateMilliseconds().also { millis ->
                binding.dateInput.setText(
                    SimpleDateFormat("MMM d, yyyy", Locale.getDefault()).apply {
                        // Formatting in UTC keeps the shown day in line with the picker's
                        // selection, which MaterialDatePicker treats as UTC milliseconds;
                        // formatting in a zone west of UTC would show the day before.
                        timeZone = TimeZone.getTimeZone("UTC")
                    }.format(millis)
                )
            }
        } else {
            Calendar.getInstance().timeInMillis
        }

        val hour: Int
        val minute: Int

        if (question.timeText.isNotBlank()) {
            // Parses text like "3:45 PM" into hour 15 and minute 45. "12 PM" yields 24 and "12 AM"
            // yields 12 here, so the last step takes noon back to 12 and midnight to 0.
            hour = question.timeText.substringBefore(":").toInt().run {
                if (question.timeText.substringAfter(" ") == "PM") plus(12) else this - 0
            }.let { if (it % 12 == 0) it - 12 else it }

            // The minute is the text between ":" and the first space, so "3:45 PM" gives 45; any
            // text not shaped like that makes toInt throw NumberFormatException.
            minute = question.timeText.substringAfter(":")
                .substringBefore(" ").toInt()
        } else {
            // Both vals must be assigned on every path; when no time is stored, these zeros are
            // never passed to the picker.
            hour = 0
            minute = 0
        }

        MaterialDatePicker.Builder.datePicker()
            .setTitleText(binding.root.context.getString(R.string.date_picker_title))
            .setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR)
            .also {
                // Only a stored date is preselected; a blank question opens the picker at its
                // default month.
                if (question.dateText.isNotBlank())
                    it.setSelection(currentTime)
            }
            .build()
            .also { datePicker ->
                datePicker.addOnPositiveButtonClickListener { millisecondsSelected ->
                    binding.dateInput.setText(millisecondsSelected.monthDayYearFormat())
                }
                // The listener is replaced on each bind, so a click always shows the picker built
                // for the question now bound.
                binding.dateInput.setOnClickListener {
                    datePicker.show(adapter.fragmentManager, ONSITE__DATE_PICKER)
                }
            }

        // country is the region code of the default locale, so "GB" matches only a locale with
        // that region; an empty or other code falls through to the 12-hour clock.
        val locale = Locale.getDefault().country
        // Only the UK locale uses the 24-hour clock
        val timeFormat: TimeFormat = when (locale) {
            "GB" -> TimeFormat(true)
            "MX" -> TimeFormat(false)
            else -> TimeFormat(false)
        }

        MaterialTimePicker.Builder()
            .setTimeFormat(
                if (timeFormat.is24Hour) com.google.android.material.timepicker.TimeFormat.CLOCK_24H
                else com.google.android.material.timepicker.TimeFormat.CLOCK_12H
            )
            .apply {
                // The parsed hour and minute are applied only for a stored time; otherwise the
                // picker keeps its own defaults.
                if (question.timeText.isNotBlank()) {
                    setHour(hour).setMinute(minute)
                }
            }
            .setTitleText(binding.root.context.getString(R.string.time_picker_title))
            .build()
            .also { timePicker ->
                timePicker.addOnPositiveButtonClickListener {
                    binding.timeInput.setText(
                        it.timePickerFormat(
                            timePicker.hour,
                            timePicker.minute
                        )
                    )
                }
                binding.timeInput.setOnClickListener {
                    timePicker.show(adapter.fragmentManager, ONSITE_TIME_PICKER)
                }
            }

        // The two fields are checked on their own, so a filled date with an empty time shows the
        // error only under the time field; the divider and border appear whenever the question is
        // listed, even if both fields are filled.
        adapter.viewModel.title.value?.run {
            if (contains(RequiredQuestion(question, bindingAdapterPosition))) {
                if (binding.dateInput.text.isNullOrEmpty()) {
                    if (adapter.errorColor.isNotBlank()) {
                        binding.requiredLabel.setTextColor(Color.parseColor(adapter.errorColor))
                        binding.dateInputLayout.setBoxStrokeColor(Color.parseColor(adapter.errorColor))
                    }
                    binding.dateInputLayout.error = binding.root.context.getString(
                        R.string.field_required_label
                    )
                }
                if (binding.timeInput.text.isNullOrEmpty()) {
                    if (adapter.errorColor.isNotBlank()) {
                        binding.requiredLabel.setTextColor(Color.parseColor(adapter.errorColor))
                        binding.dateInputLayout.setBoxStrokeColor(Color.parseColor(adapter.errorColor))
                    }
                    binding.timeInputLayout.error = binding.root.context.getString(
                        R.string.field_required_label
                    )
                }
                binding.divider.show()
                binding.contentLayout.background =
                    binding.root.context.getDrawable(R.drawable.question_error_border)
            } else {
                // Only the field errors are cleared here.
                binding.dateInputLayout.error = null
                binding.timeInputLayout.error = null
            }
        }
    }

    companion object {
        const val TYPE = 0
    }
}
