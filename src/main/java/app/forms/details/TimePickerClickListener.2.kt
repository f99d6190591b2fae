package app.forms.details

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.attachments.AttachmentDialogs
import com.google.android.material.timepicker.MaterialTimePicker
import dagger.hilt.android.internal.managers.ViewComponentManager
import app.model.DateQuestion

class TimePickerClickListener(
    val timePicker: MaterialTimePicker,
    val viewHolder: DateTimeQuestionViewHolder,
    val callbackType: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // callbackType 0 writes the picked time into the field. Any other value opens the picker.
        when (callbackType) {
            0 -> {
                val time = AttachmentDialogs.formatTime(timePicker.hour, timePicker.minute)

                viewHolder.binding.apply {
                    // Clears any required-field error once a time is chosen.
                    timeInputLayout.error = null
                    timeInput.setText(time)
                    (viewModel as DateQuestion).timeText = time
                }
            }
            else -> {
                // Uses the same Hilt context unwrapping as the date picker, and throws the same
                // way if the context differs.
                val context = viewHolder.binding.root.context as ViewComponentManager.FragmentContextWrapper
                timePicker.show((context.baseContext as FragmentActivity).supportFragmentManager, null)
            }
        }
    }
}
